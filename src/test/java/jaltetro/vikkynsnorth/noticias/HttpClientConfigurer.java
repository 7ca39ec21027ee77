/*
 * Extends Robolectric's default sandbox set-up by one class-loading rule.
 */
package jaltetro.vikkynsnorth.noticias;

import javax.inject.Inject;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Lets the sandbox take org.apache.http from httpclient/httpcore rather than android-all's stale
 * copies, whose SSLSocketFactory breaks https (IncompatibleClassChangeError). Named in
 * META-INF/services/org.robolectric.config.AndroidConfigurer.
 */
public class HttpClientConfigurer extends AndroidConfigurer {

    /**
     * Robolectric creates configurers through its injector, which supplies ShadowProviders to this
     * constructor.
     */
    @Inject
    public HttpClientConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        // The default rules come first, and the exclusion is added on top of them.
        super.configure(builder, interceptors);
        // The trailing dot limits the rule to that package and its subpackages.
        builder.doNotAcquirePackage("org.apache.http.");
    }
}

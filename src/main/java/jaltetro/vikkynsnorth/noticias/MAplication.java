/*
 * Application subclass that starts the Mobile Ads SDK and creates the app-open ad manager when the
 * process starts. It also exposes itself through a static instance.
 */
package jaltetro.vikkynsnorth.noticias;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MAplication extends Application {

    public static String defaultValue = "";
    public static String appState;
    private static MAplication instance;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static MAplication getInstance() {return instance;}

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion listener is empty, so nothing waits for initialization before
        // AppOpenManager is created.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        appOpenManager = new AppOpenManager(this);

        // instance is set only after the manager is built, so getInstance returns null until this
        // line runs.
        instance = this;
        appState = "";
    }
}

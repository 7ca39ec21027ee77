/*
 * Key that lets a context element be found both by its own key and by a base key. A cast function
 * then decides whether the element it finds really has the subtype.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    /**
     * Take a key C whose base is B, where B's base is A: both B and C store A here, so matching
     * always compares against the top base key.
     */
    private final CoroutineContext.Key<?> rootKey;
    private final Function1<CoroutineContext.Element, E> safeCast;

    public ElementKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Nested keys share the root key of their base key
        this.rootKey = key instanceof ElementKey ? ((ElementKey) key).rootKey : key;
    }

    public final boolean matchesKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.rootKey == key;
    }

    public final E castElement(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.safeCast.invoke(element);
    }
}

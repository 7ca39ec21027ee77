/*
 * Checks the coroutine context types of the app.coroutines package and
 * CoroutineStartKt.startCoroutine against the Kotlin interfaces they implement. Base and Sub form
 * a two-level element hierarchy, and two distinct keys let lookups miss. subKey builds an
 * ElementKey over a base key whose cast keeps only Sub. Each test pins one rule: the empty context
 * is neutral, an element is a context holding only itself, keys match by identity up to their
 * root, and a coroutine that never suspends hands its result or exception to the completion at
 * once.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class CoroutinesTest {
    /**
     * An element filed under whatever key it is given, so one class can stand in for elements of
     * several keys.
     */
    static class Base extends ContextElement {
        Base(CoroutineContext.Key<?> key) { super(key); }
    }

    static class Sub extends Base {
        Sub(CoroutineContext.Key<?> key) { super(key); }
    }

    /**
     * Two separate anonymous objects with the default identity equals, so BASE and OTHER never
     * match each other.
     */
    static final CoroutineContext.Key<Base> BASE = new CoroutineContext.Key<Base>() { };
    static final CoroutineContext.Key<Base> OTHER = new CoroutineContext.Key<Base>() { };

    static ElementKey<Base, Sub> subKey(CoroutineContext.Key<Base> base) {
        // Every call returns a new key object, which the identity checks below rely on.
        return new ElementKey<Base, Sub>(base, e -> e instanceof Sub ? (Sub) e : null) { };
    }

    @Test
    public void emptyContextHoldsNothing() {
        // Unqualified, this is the package's own EmptyCoroutineContext, not the Kotlin one used
        // further down.
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        Base element = new Base(BASE);
        assertNull(empty.get(BASE));
        // With no elements, fold returns the initial value untouched.
        assertEquals("start", empty.fold("start", (acc, e) -> acc + e));
        assertSame(empty, empty.minusKey(BASE));
        // Adding an element to the empty context returns that same element object, not a wrapper.
        assertSame(element, empty.plus(element));
    }

    @Test
    public void elementIsAOneElementContext() {
        Base element = new Base(BASE);
        Base other = new Base(OTHER);
        assertSame(element, element.get(BASE));
        assertNull(element.get(OTHER));
        // Removing an element's own key leaves Kotlin's empty context object.
        assertSame(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, element.minusKey(BASE));
        CoroutineContext both = element.plus(other);
        assertSame(element, both.get(BASE));
        assertSame(other, both.get(OTHER));
        // Adding an empty context returns the element itself.
        assertSame(element, element.plus(EmptyCoroutineContext.INSTANCE));
    }

    @Test
    public void elementKeyMatchesByIdentityAlongItsRoot() {
        ElementKey<Base, Sub> sub = subKey(BASE);
        ElementKey<Sub, Sub> nested = new ElementKey<Sub, Sub>(sub, e -> null) { };
        CoroutineContext.Key<Base> equalToAll = new CoroutineContext.Key<Base>() {
            // Equal to everything and hashing like BASE, so only an identity comparison tells it
            // apart from BASE.
            @Override public boolean equals(Object o) { return true; }
            @Override public int hashCode() { return BASE.hashCode(); }
        };
        assertTrue(sub.matchesKey(sub));
        assertTrue(sub.matchesKey(BASE));
        assertTrue(nested.matchesKey(BASE));
        // nested sits on sub, which sits on BASE. It matches the root BASE but not the key in
        // between.
        assertFalse(nested.matchesKey(sub));
        assertFalse(sub.matchesKey(equalToAll));
        // A fresh ElementKey on the same base is a different key.
        assertFalse(sub.matchesKey(subKey(BASE)));
        Sub s = new Sub(sub);
        assertSame(s, sub.castElement(s));
        // castElement goes through the cast function, which gives null for a plain Base.
        assertNull(sub.castElement(new Base(BASE)));
    }

    /**
     * A completion that records every resumeWith value in order and runs in the package's empty
     * context.
     */
    static Continuation<String> completion(List<Object> results) {
        return new Continuation<String>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { results.add(result); }
        };
    }

    @Test
    public void startCoroutineRunsAtOnceAndCompletes() {
        List<Object> results = new ArrayList<>();
        // The block never uses cont and never suspends, so its return value is the coroutine's
        // result.
        Function2<String, Continuation<? super String>, Object> block = (receiver, cont) -> receiver + "!";
        CoroutineStartKt.startCoroutine(block, "ran", completion(results));
        // No dispatcher or looper is involved: the raw value is already recorded when
        // startCoroutine returns, because a success result is passed unwrapped.
        assertEquals(List.of("ran!"), results);

        List<Object> failures = new ArrayList<>();
        IllegalStateException boom = new IllegalStateException("boom");
        Function2<String, Continuation<? super String>, Object> failing = (receiver, cont) -> { throw boom; };
        CoroutineStartKt.startCoroutine(failing, "x", completion(failures));
        assertEquals(1, failures.size());
        try {
            // A failed coroutine resumes with a failure result; throwOnFailure rethrows the very
            // exception object.
            ResultKt.throwOnFailure(failures.get(0));
            // Reached only if the recorded result was a success.
            throw new AssertionError("expected a failure result");
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
    }
}

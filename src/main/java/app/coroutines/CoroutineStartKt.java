/*
 * Starts a coroutine from a block that takes a receiver, and reports the block's outcome to the
 * given completion.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class CoroutineStartKt {
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds the coroutine without interception, then wraps it with the interceptor from the
        // completion's context, so the first resume runs wherever that interceptor dispatches it.
        Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation));
        // Resumes the new coroutine with a successful Unit result
        intercepted.resumeWith(Unit.INSTANCE);
    }
}

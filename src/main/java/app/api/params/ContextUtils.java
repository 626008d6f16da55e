/*
 * Static helpers tied to an Android Context. runInBackground wraps an action in an AsyncInvokeTask
 * and starts it, so the call returns at once while the action runs on AsyncTask's background
 * executor. getService builds a bound reference to Context.getSystemService on the application
 * context. It then calls RuntimeChecks.failUnsupportedCall and throws, so it gives back no
 * service.
 */
package app.api.params;

import android.content.Context;

import declarations.DeclarationContainer;

import functions.Action;
import functions.UnaryFunction;

import references.BoundReference;
import references.ClassReferences;

import runtime.RuntimeChecks;

import types.EmptyResult;

public final class ContextUtils {
    public static final void runInBackground(Action<EmptyResult> action) {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once. The empty Void array fills the varargs parameter.
        new AsyncInvokeTask(action).execute(new Void[0]);
    }

    // Never returns normally.
    public static final <T> T getService(Context context) {
        // Local reference type: getOwner reports Context as the declaring class, and invoke
        // forwards the name to getSystemService on the bound receiver.
        final class SystemServiceReference extends BoundReference implements UnaryFunction<String, Object> {
            public SystemServiceReference(Context target) {
                super(1, target);
            }

            @Override
            public final String getName() {
                return StringDecoder.decodeWithTwoKeys("", (char) (XorKeyB.xorValue() ^ 0x26bf27c0), (char) (XorKeyC.xorValue() ^ 0x6e682fe0));
            }

            @Override
            public final DeclarationContainer getOwner() {
                return ClassReferences.of(Context.class);
            }

            @Override
            public final String getSignature() {
                return StringDecoder.decodeWithThreeKeys("", (char) (XorKeyA.xorValue() ^ 0x4199d297), (char) (XorKeyA.xorValue() ^ 0x4199d215), (char) (XorKeyC.xorValue() ^ 0x6e682fe5));
            }

            @Override
            public final Object invoke(String name) {
                return ((Context) receiver).getSystemService(name);
            }
        }
        // The application context, not the context passed in, becomes the receiver that invoke
        // uses.
        new SystemServiceReference(context.getApplicationContext());
        StringDecoder.decodeWithTwoKeys("", (char) (XorKeyB.xorValue() ^ 0x26bf2711), (char) (XorKeyC.xorValue() ^ 0x6e682fef));
        RuntimeChecks.failUnsupportedCall();
        // throw null raises a NullPointerException if the call above ever returns, and it gives
        // the compiler an exit path for this generic method.
        throw null;
    }
}

/*
 * Defers one call that passes the stored ShareSaveData to the stored callback, so it can be used
 * where a no-argument action is expected.
 */
package app.ui.compose;

import app.data.ShareSaveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ShareSaveData data;

    public InvokeCallbackAction(Function1 callback, ShareSaveData data, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.data);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.data);
                return Unit.INSTANCE;
        }
    }
}

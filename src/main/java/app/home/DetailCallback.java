/*
 * Click callback that hands a JigsawDetail to a one-argument callback, either as is or wrapped in
 * a ShareSaveData whose boolean is chosen by kind.
 */
package app.home;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.data.ShareSaveData;

/**
 * Wraps detail callback
 */
public final class DetailCallback implements Function0 {
    public final int kind;
    public final JigsawDetail detail;
    public final Function1 callback;

    public DetailCallback(JigsawDetail detail, Function1 callback, int kind) {
        this.kind = kind;
        this.detail = detail;
        this.callback = callback;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: {
                callback.invoke(detail);
                return Unit.INSTANCE;
            }
            // Kind 1 wraps the detail with false; every other kind except 0 wraps it with true.
            case 1: {
                ShareSaveData data = new ShareSaveData(detail, false);
                callback.invoke(data);
                return Unit.INSTANCE;
            }
            default: {
                ShareSaveData data = new ShareSaveData(detail, true);
                callback.invoke(data);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This two-argument form fixes kind 0, so the callback receives the bare detail; its argument
     * order is the reverse of the three-argument constructor.
     */
    public DetailCallback(Function1 callback, JigsawDetail detail) {
        this.kind = 0;
        this.callback = callback;
        this.detail = detail;
    }
}

package app.jigsaw.action;

import androidx.compose.runtime.DisposableEffectResult;

import effect.EffectHandle;
import app.guide.ui2.GuideController;
import indicator.IndicatorShape;

/** Releases the held target when the effect is disposed; {@code kind} selects the target's type. */
public final class ReleaseWrapper implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public ReleaseWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        // Kind 0 casts target to GuideController and any other kind to EffectHandle. A mismatched
        // target throws ClassCastException, while a null one is skipped.
        switch (this.kind) {
            case 0:
                GuideController guideController = (GuideController) this.target;
                if (guideController != null) {
                    guideController.dismiss();
                }
                // The sound coroutine is emitted even when there was no controller to dismiss.
                IndicatorShape.emit(new PlaySoundCoroutine(2, null));
                return;
            default:
                EffectHandle effectHandle = (EffectHandle) this.target;
                if (effectHandle != null) {
                    effectHandle.release();
                    return;
                }
                return;
        }
    }
}

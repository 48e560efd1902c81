package app.jigsaw.action;

import androidx.compose.runtime.DisposableEffectResult;

import app.guide.ui2.GuideController;
import app.tasks.TaskRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Kind 0 casts target to GuideController; a mismatched target throws ClassCastException,
        // while a null one is skipped.
        switch (this.kind) {
            case 0:
                GuideController guideController = (GuideController) this.target;
                if (guideController != null) {
                    guideController.dismiss();
                }
                // The sound coroutine is emitted even when there was no controller to dismiss.
                BuildersKt.launch(TaskRunner.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaySoundCoroutine(2, null));
                return;
        }
    }
}

/*
 * Guide step whose resume() runs the base step's resume and then launches one animation coroutine,
 * chosen by variant, in the guide controller's coroutine scope. Variant 0 starts a finger
 * coroutine, variant 1 a move from 70% to 50% of the controller's span, variant 2 the reverse move
 * from 50% to 70%, and every other variant an auto-advance coroutine. Each launch uses the default
 * start and no extra context, so the coroutine is scheduled at once as a child of that scope and
 * is cancelled with it.
 */
package app.guide;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import zaltavo.GuideController;

public final class PressAnimationJob extends GuideStep {
    // Selects which coroutine resume() launches
    public final int variant;

    public PressAnimationJob(GuideController guideController, boolean primaryFlag, boolean secondaryFlag, int variant) {
        super(guideController, primaryFlag, secondaryFlag);
        this.variant = variant;
    }

    @Override // app.guide.GuideStep
    public final void resume() {
        switch (this.variant) {
            case 0:
                super.resume();
                GuideFingerCoroutine fingerCoroutine = new GuideFingerCoroutine(this);
                BuildersKt.launch(((GuideController) this.guideState).getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fingerCoroutine.invoke(continuation));
                break;
            case 1: {
                super.resume();
                GuideController guideController = (GuideController) this.guideState;
                float startX = guideController.getStartX();
                float endX = guideController.getEndX();
                // endX and endY are scaled and added to the start point, so they act as a span
                // rather than an absolute end; with startX 10 and endX 200, fromX is 150 and toX
                // is 110, giving a delta of -40.
                float scaledX = 0.7f * endX;
                float fromX = startX + scaledX;
                float startY = guideController.getStartY();
                float endY = guideController.getEndY();
                float fromY = (0.7f * endY) + startY;
                float toX = startX + (endX * 0.5f);
                float toY = (endY * 0.5f) + startY;
                // The arguments after the job are the target point, then each axis's start and its
                // signed distance to the target.
                AnimateGuideCoroutine animateGuideCoroutine = new AnimateGuideCoroutine(this, toX, toY, fromX, toX - fromX, fromY, toY - fromY);
                BuildersKt.launch(guideController.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> animateGuideCoroutine.invoke(continuation));
                break;
            }
            case 2: {
                super.resume();
                GuideController guideController2 = (GuideController) this.guideState;
                float startX = guideController2.getStartX();
                float endX = guideController2.getEndX();
                float scaledX = 0.5f * endX;
                float fromX = startX + scaledX;
                float startY = guideController2.getStartY();
                float endY = guideController2.getEndY();
                float fromY = (0.5f * endY) + startY;
                // Here the fractions swap: with startX 10 and endX 200, fromX is 110 and toX is
                // 150, so the delta is +40.
                float toX = startX + (endX * 0.7f);
                float toY = (endY * 0.7f) + startY;
                PulseGuideCoroutine pulseGuideCoroutine = new PulseGuideCoroutine(this, toX, toY, fromX, toX - fromX, fromY, toY - fromY);
                BuildersKt.launch(guideController2.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> pulseGuideCoroutine.invoke(continuation));
                break;
            }
            default:
                super.resume();
                AutoAdvanceCoroutine advanceCoroutine = new AutoAdvanceCoroutine(this);
                BuildersKt.launch(((GuideController) this.guideState).getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> advanceCoroutine.invoke(continuation));
                break;
        }
    }
}

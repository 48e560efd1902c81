package app.guide;


import kotlinx.coroutines.BuildersKt;
import zaltavo.GuideController;

/**
 * Guide step whose resume first runs the base resume, then launches one coroutine on the
 * controller's scope. The variant selects which coroutine.
 */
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
                BuildersKt.launch$default(((GuideController) this.guideState).coroutineScope, null, null, new GuideFingerCoroutine(this, null), 3, null);
                break;
            case 1: {
                super.resume();
                GuideController guideController = (GuideController) this.guideState;
                float startX = guideController.startX;
                float endX = guideController.endX;
                // Moves from 70% to 50% of endX, offset by startX. For example, startX 100 and
                // endX 200 give fromX 240, toX 200 and a delta of -40.
                float scaledX = 0.7f * endX;
                float fromX = startX + scaledX;
                float startY = guideController.startY;
                float endY = guideController.endY;
                float fromY = (0.7f * endY) + startY;
                float toX = startX + (endX * 0.5f);
                float toY = (endY * 0.5f) + startY;
                AnimateGuideCoroutine animateGuideCoroutine = new AnimateGuideCoroutine(this, toX, toY, fromX, toX - fromX, fromY, toY - fromY, null);
                BuildersKt.launch$default(guideController.coroutineScope, null, null, animateGuideCoroutine, 3, null);
                break;
            }
            case 2: {
                super.resume();
                GuideController guideController2 = (GuideController) this.guideState;
                float startX = guideController2.startX;
                float endX = guideController2.endX;
                // Reverse of case 1: moves from 50% to 70%. The coroutine receives the target, the
                // origin and the delta for each axis.
                float scaledX = 0.5f * endX;
                float fromX = startX + scaledX;
                float startY = guideController2.startY;
                float endY = guideController2.endY;
                float fromY = (0.5f * endY) + startY;
                float toX = startX + (endX * 0.7f);
                float toY = (endY * 0.7f) + startY;
                PulseGuideCoroutine pulseGuideCoroutine = new PulseGuideCoroutine(this, toX, toY, fromX, toX - fromX, fromY, toY - fromY, null);
                BuildersKt.launch$default(guideController2.coroutineScope, null, null, pulseGuideCoroutine, 3, null);
                break;
            }
            // Covers 3 and any other value, including negatives.
            default:
                super.resume();
                BuildersKt.launch$default(((GuideController) this.guideState).coroutineScope, null, null, new AutoAdvanceCoroutine(this, null), 3, null);
                break;
        }
    }
}

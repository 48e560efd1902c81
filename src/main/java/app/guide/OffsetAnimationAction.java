/*
 * Snaps a guide finger to a fixed point with fixed scale and alpha, then lets the owning animation
 * go on. invoke() writes the finger scale, offset and alpha through the target's state holder,
 * then calls resumeNext on guide steps or requestAnimate on a ReorderItem. The variant picks both
 * the cast and the value set, so a target whose type does not match its variant fails with
 * ClassCastException. Variants 0 and 1 reach their values through the getters of
 * zaltavo.GuideController, variants 2 to 5 through the params fields of
 * app.guide.ui2.GuideController, and 6 onward through ReorderItem.item.
 */
package app.guide;

import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeInterop;
import androidx.compose.ui.geometry.OffsetKt;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zaltavo.GuideController;

import beltavik.ReorderItem;


public final class OffsetAnimationAction implements Function0 {
    // Selects the target type and the finger values that invoke() applies
    public final int variant;
    /**
     * Finger position that every variant writes unchanged as the finger offset.
     */
    public final float startX;
    public final float startY;
    public final Object target;

    /**
     * The constructor takes the point first and the variant third, unlike the field order.
     */
    public OffsetAnimationAction(float startX, float startY, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.startX = startX;
        this.startY = startY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 expect a PressAnimationJob, 2 to 5 a GestureGuideStep, and 6 or
                // any other value a ReorderItem. These pairs equal the fraction-1
                // values of OffsetUpdateAction's rising form (scale 1.0, alpha 2.0) and the
                // fraction-0 values of the same form (scale 1.2, alpha 0.0).
                PressAnimationJob pressAnimationJob = (PressAnimationJob) this.target;
                ((GuideController) pressAnimationJob.guideState).getParams().getFingerScale().setValue(Float.valueOf(1.0f));
                ((GuideController) pressAnimationJob.guideState).getParams().getFingerOffset().setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                ((GuideController) pressAnimationJob.guideState).getParams().getFingerAlpha().setValue(Float.valueOf(2.0f));
                // resumeNext runs only after all three values are written, so any code it reaches
                // sees the snapped state.
                pressAnimationJob.resumeNext();
                return Unit.INSTANCE;
            case 1:
                PressAnimationJob pressAnimationJob2 = (PressAnimationJob) this.target;
                ((GuideController) pressAnimationJob2.guideState).getParams().getFingerScale().setValue(Float.valueOf(1.2f));
                ((GuideController) pressAnimationJob2.guideState).getParams().getFingerOffset().setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                ((GuideController) pressAnimationJob2.guideState).getParams().getFingerAlpha().setValue(Float.valueOf(0.0f));
                pressAnimationJob2.resumeNext();
                return Unit.INSTANCE;
            // Cases 2 and 3 mirror cases 0 and 1 for a guide.GuideStep target.
            case 2:
                guide.GuideStep guideStep = (guide.GuideStep) this.target;
                ((app.guide.ui2.GuideController) guideStep.guideState).params.fingerScale.setValue(Float.valueOf(1.0f));
                ((app.guide.ui2.GuideController) guideStep.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                ((app.guide.ui2.GuideController) guideStep.guideState).params.fingerAlpha.setValue(Float.valueOf(2.0f));
                guideStep.resumeNext();
                return Unit.INSTANCE;
            case 3:
                guide.GuideStep guideStep2 = (guide.GuideStep) this.target;
                ((app.guide.ui2.GuideController) guideStep2.guideState).params.fingerScale.setValue(Float.valueOf(1.2f));
                ((app.guide.ui2.GuideController) guideStep2.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                ((app.guide.ui2.GuideController) guideStep2.guideState).params.fingerAlpha.setValue(Float.valueOf(0.0f));
                guideStep2.resumeNext();
                return Unit.INSTANCE;
            // Variant 4 moves the finger only; scale and alpha keep their previous values.
            case 4:
                guide.GuideStep guideStep3 = (guide.GuideStep) this.target;
                ((app.guide.ui2.GuideController) guideStep3.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                guideStep3.resumeNext();
                return Unit.INSTANCE;
            // Variant 5 repeats variant 2 exactly: scale 1.0, alpha 2.0, then resumeNext.
            case 5:
                guide.GuideStep guideStep4 = (guide.GuideStep) this.target;
                ((app.guide.ui2.GuideController) guideStep4.guideState).params.fingerScale.setValue(Float.valueOf(1.0f));
                ((app.guide.ui2.GuideController) guideStep4.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                ((app.guide.ui2.GuideController) guideStep4.guideState).params.fingerAlpha.setValue(Float.valueOf(2.0f));
                guideStep4.resumeNext();
                return Unit.INSTANCE;
            // The ReorderItem cases write to the item's finger fields directly and advance with
            // requestAnimate instead of resumeNext.
            case 6:
                ReorderItem reorderAnimation = (ReorderItem) this.target;
                reorderAnimation.item.fingerScale.setValue(Float.valueOf(1.0f));
                reorderAnimation.item.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                reorderAnimation.item.fingerAlpha.setValue(Float.valueOf(2.0f));
                reorderAnimation.requestAnimate();
                return Unit.INSTANCE;
            // Any variant above 6 lands here and gets the fading-start values for a ReorderItem.
            default:
                ReorderItem reorderAnimation2 = (ReorderItem) this.target;
                reorderAnimation2.item.fingerScale.setValue(Float.valueOf(1.2f));
                reorderAnimation2.item.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset(this.startX, this.startY)));
                reorderAnimation2.item.fingerAlpha.setValue(Float.valueOf(0.0f));
                reorderAnimation2.requestAnimate();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Per-frame update for a guide finger animation. invoke receives the animated fraction and moves
 * the finger along a straight line from the origin by the delta scaled by that fraction. Depending
 * on the variant, it also fades and scales the finger. Each case first checks a stop flag on its
 * target (paused on guide steps, settled on a ReorderItem) and returns without writing when it is
 * set, so the finger keeps the last values written. Two value forms repeat across target types: a
 * rising form, with alpha growing from 0 to 2 and scale shrinking from 1.2 to about 1.0, and a
 * fading form, with alpha falling from 1 to 0 and scale growing from 1.0 to about 1.2.
 */
package app.guide;

import androidx.compose.ui.geometry.Offset;
import app.ui.compose.ComposeInterop;
import androidx.compose.ui.geometry.OffsetKt;



import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zaltavo.GuideController;

import beltavik.ReorderItem;


public final class OffsetUpdateAction implements Function1 {
    // Selects the target type and how the animated fraction is applied
    public final int variant;
    /**
     * Distance travelled on each axis as the fraction goes from 0 to 1; it is added onto originX
     * and originY.
     */
    public final float deltaX;
    public final float deltaY;
    public final float originX;
    public final float originY;
    public final Object target;

    /**
     * Arguments come as x origin, x delta, y origin, y delta, not in field order.
     */
    public OffsetUpdateAction(Object target, float originX, float deltaX, float originY, float deltaY, int variant) {
        this.variant = variant;
        this.target = target;
        this.originX = originX;
        this.deltaX = deltaX;
        this.originY = originY;
        this.deltaY = deltaY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // The fraction arrives boxed as any Number and is read as a float; nothing clamps
                // it, so values outside 0..1 carry the line, alpha and scale past their end
                // values.
                float fraction = ((Number) value).floatValue();
                PressAnimationJob pressAnimationJob = (PressAnimationJob) this.target;
                Unit unit = Unit.INSTANCE;
                // A paused job gets no writes for this frame, but the callback still completes
                // normally.
                if (pressAnimationJob.paused) {
                    return unit;
                }
                ((GuideController) pressAnimationJob.guideState).getParams().getFingerOffset().setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction) + this.originX, (this.deltaY * fraction) + this.originY)));
                ((GuideController) pressAnimationJob.guideState).getParams().getFingerAlpha().setValue(Float.valueOf((2.0f * fraction) + 0.0f));
                ((GuideController) pressAnimationJob.guideState).getParams().getFingerScale().setValue(Float.valueOf((-0.20000005f * fraction) + 1.2f));
                return unit;
            case 1:
                float fraction2 = ((Number) value).floatValue();
                PressAnimationJob pressAnimationJob2 = (PressAnimationJob) this.target;
                Unit unit2 = Unit.INSTANCE;
                if (pressAnimationJob2.paused) {
                    return unit2;
                }
                ((GuideController) pressAnimationJob2.guideState).getParams().getFingerOffset().setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction2) + this.originX, (this.deltaY * fraction2) + this.originY)));
                ((GuideController) pressAnimationJob2.guideState).getParams().getFingerAlpha().setValue(Float.valueOf((-1.0f * fraction2) + 1.0f));
                ((GuideController) pressAnimationJob2.guideState).getParams().getFingerScale().setValue(Float.valueOf((0.20000005f * fraction2) + 1.0f));
                return unit2;
            // Cases 2 and 3 repeat the rising and fading forms of cases 0 and 1 for a
            // guide.GuideStep, reading params as fields rather than through getters.
            case 2:
                float fraction3 = ((Number) value).floatValue();
                guide.GuideStep guideStep = (guide.GuideStep) this.target;
                Unit unit3 = Unit.INSTANCE;
                if (guideStep.paused) {
                    return unit3;
                }
                ((app.guide.ui2.GuideController) guideStep.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction3) + this.originX, (this.deltaY * fraction3) + this.originY)));
                ((app.guide.ui2.GuideController) guideStep.guideState).params.fingerAlpha.setValue(Float.valueOf((2.0f * fraction3) + 0.0f));
                ((app.guide.ui2.GuideController) guideStep.guideState).params.fingerScale.setValue(Float.valueOf((-0.20000005f * fraction3) + 1.2f));
                return unit3;
            case 3:
                float fraction4 = ((Number) value).floatValue();
                guide.GuideStep guideStep2 = (guide.GuideStep) this.target;
                Unit unit4 = Unit.INSTANCE;
                if (guideStep2.paused) {
                    return unit4;
                }
                ((app.guide.ui2.GuideController) guideStep2.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction4) + this.originX, (this.deltaY * fraction4) + this.originY)));
                ((app.guide.ui2.GuideController) guideStep2.guideState).params.fingerAlpha.setValue(Float.valueOf((-1.0f * fraction4) + 1.0f));
                ((app.guide.ui2.GuideController) guideStep2.guideState).params.fingerScale.setValue(Float.valueOf((0.20000005f * fraction4) + 1.0f));
                return unit4;
            // Variant 4 only moves the finger; alpha and scale are left to whatever set them last.
            case 4:
                float fraction5 = ((Number) value).floatValue();
                guide.GuideStep guideStep3 = (guide.GuideStep) this.target;
                Unit unit5 = Unit.INSTANCE;
                if (guideStep3.paused) {
                    return unit5;
                }
                ((app.guide.ui2.GuideController) guideStep3.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction5) + this.originX, (this.deltaY * fraction5) + this.originY)));
                return unit5;
            // Variant 5 is the rising form again, identical to variant 2.
            case 5:
                float fraction6 = ((Number) value).floatValue();
                guide.GuideStep guideStep4 = (guide.GuideStep) this.target;
                Unit unit6 = Unit.INSTANCE;
                if (guideStep4.paused) {
                    return unit6;
                }
                ((app.guide.ui2.GuideController) guideStep4.guideState).params.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction6) + this.originX, (this.deltaY * fraction6) + this.originY)));
                ((app.guide.ui2.GuideController) guideStep4.guideState).params.fingerAlpha.setValue(Float.valueOf((2.0f * fraction6) + 0.0f));
                ((app.guide.ui2.GuideController) guideStep4.guideState).params.fingerScale.setValue(Float.valueOf((-0.20000005f * fraction6) + 1.2f));
                return unit6;
            case 6:
                // Case 6 and the default repeat the rising and fading forms for a
                // ReorderItem, gated on settled instead of paused. The default also
                // catches any unlisted variant.
                float fraction7 = ((Number) value).floatValue();
                ReorderItem reorderAnimation = (ReorderItem) this.target;
                Unit unit7 = Unit.INSTANCE;
                if (reorderAnimation.settled) {
                    return unit7;
                }
                reorderAnimation.item.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction7) + this.originX, (this.deltaY * fraction7) + this.originY)));
                reorderAnimation.item.fingerAlpha.setValue(Float.valueOf((2.0f * fraction7) + 0.0f));
                reorderAnimation.item.fingerScale.setValue(Float.valueOf((-0.20000005f * fraction7) + 1.2f));
                return unit7;
            default:
                float fraction8 = ((Number) value).floatValue();
                ReorderItem reorderAnimation2 = (ReorderItem) this.target;
                Unit unit8 = Unit.INSTANCE;
                if (reorderAnimation2.settled) {
                    return unit8;
                }
                reorderAnimation2.item.fingerOffset.setValue(ComposeInterop.boxOffset(OffsetKt.Offset((this.deltaX * fraction8) + this.originX, (this.deltaY * fraction8) + this.originY)));
                reorderAnimation2.item.fingerAlpha.setValue(Float.valueOf((-1.0f * fraction8) + 1.0f));
                reorderAnimation2.item.fingerScale.setValue(Float.valueOf((0.20000005f * fraction8) + 1.0f));
                return unit8;
        }
    }
}

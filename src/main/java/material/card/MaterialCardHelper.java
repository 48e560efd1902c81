/*
 * Builds and keeps the drawables and padding of a MaterialCardView. The constructor makes the
 * background shape from styled attributes, and the card's corner radius attribute overrides the
 * builder. setShapeAppearance then pushes one shape model into the background, content and ripple
 * drawables. updatePadding and createInsetDrawable turn the four corner treatments into pixel
 * insets through getMaxCornerInset, depending on the card's corner-overlap and compat-padding
 * flags. getCheckedLayer lazily stacks ripple, content and checked-icon layers, and setCheckedIcon
 * swaps the icon layer in place. updateBackground wraps the background and foreground in inset
 * drawables and hands them to the card.
 */
package material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import app.res.Ids;
import app.res.Styleable;
import app.res.Styles;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.shape.CornerTreatment;

import shape.BannerEvents;
import shape.ButtonContentLambda;
import shape.ButtonRecomposeLambda;
import shape.GridScrollEffectLambda;

public final class MaterialCardHelper {
    /**
     * cos 45° ≈ 0.7071, so (1 − cos45) × size ≈ 0.2929 × size is the inset used for such corners.
     */
    public static final double cos45Degrees = Math.cos(Math.toRadians(45.0d));

    public final MaterialCardView cardView;
    public boolean checkable;
    public int checkedIconMargin;
    public int checkedIconSize;
    /**
     * Base padding that updatePadding grows by the same corner inset on all four sides before
     * passing it to the card.
     */
    public final Rect contentPadding = new Rect();
    public final MaterialShapeDrawable backgroundShapeDrawable;
    public final MaterialShapeDrawable contentShapeDrawable;
    public MaterialShapeDrawable rippleShapeDrawable;
    public Drawable checkedIcon;
    public LayerDrawable checkedLayer;
    public Drawable foregroundDrawable;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;
    public GridScrollEffectLambda shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    /**
     * When true, updateBackground leaves the card's background untouched and replaces only the
     * foreground.
     */
    public boolean backgroundInternalApplied = false;
    public ColorStateList checkedIconTint;

    /**
     * i and i2 go to the background MaterialShapeDrawable as its style arguments; only i is reused
     * when reading the CardView attributes, with Styles.CardView as the default style resource.
     */
    public MaterialCardHelper(MaterialCardView materialCardView, AttributeSet attributeSet, int i, int i2) {
        this.cardView = materialCardView;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, i, i2);
        this.backgroundShapeDrawable = materialShapeDrawable;
        materialShapeDrawable.pj3yl(materialCardView.getContext());
        materialShapeDrawable.z6eag();
        ButtonContentLambda builder = materialShapeDrawable.oumyh4nn.tdp0.toBuilder();
        int defStyle = Styles.CardView;
        Context context = materialCardView.getContext();
        int[] cardViewAttrs = Styleable.CardView;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, cardViewAttrs, i, defStyle);
        int cornerRadiusIndex = Styleable.CardView_cardCornerRadius;
        // The radius is applied only if the attribute is set; otherwise the builder keeps the
        // corners of the background drawable's own model.
        if (attributes.hasValue(cornerRadiusIndex)) {
            builder.setCornerRadius(attributes.getDimension(cornerRadiusIndex, 0.0f));
        }
        // Created before setShapeAppearance so that call gives it the same model;
        // rippleShapeDrawable is still null here and takes the model when getCheckedLayer builds
        // it.
        this.contentShapeDrawable = new MaterialShapeDrawable();
        setShapeAppearance(builder.build());
        // Recycled only after the last read, since a TypedArray must not be used after recycle().
        attributes.recycle();
    }

    // Inset that keeps content clear of a corner of the given treatment and size.
    public static float computeCornerInset(CornerTreatment appContextHolder, float f) {
        // Example: size 16 gives (1 − 0.7071) × 16 ≈ 4.69.
        if (appContextHolder instanceof ButtonRecomposeLambda) {
            return (float) ((1.0d - cos45Degrees) * f);
        }
        // Example: size 16 gives 8.
        if (appContextHolder instanceof BannerEvents) {
            return f / 2.0f;
        }
        // Any other treatment, including null, adds no inset.
        return 0.0f;
    }

    /**
     * Combines the largest corner inset with a compat correction and applies the result to every
     * side of contentPadding.
     */
    public final void updatePadding() {
        boolean overlapPrevented = false;
        MaterialCardView materialCardView = this.cardView;
        // Overlap is prevented here only when the card asks for it and ccjpvt3g() on the
        // background is false; shouldAddCompatPadding covers the case where it is true.
        if (materialCardView.getPreventCornerOverlap() && !backgroundShapeDrawable.ccjpvt3g()) {
            overlapPrevented = true;
        }
        float compatInset = 0.0f;
        float cornerInset = overlapPrevented || shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f;
        if (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()) {
            // Example: radius 16 gives ≈ 4.69, which cancels a 4.69 corner inset so the net
            // padding change is 0.
            compatInset = (float) ((1.0d - cos45Degrees) * materialCardView.getCardViewRadius());
        }
        // The cast truncates toward zero, so 4.9 becomes 4 and −0.5 becomes 0.
        int i = (int) (cornerInset - compatInset);
        Rect rect = this.contentPadding;
        materialCardView.p2mn0ns(rect.left + i, rect.top + i, rect.right + i, rect.bottom + i);
    }

    public static final int[] checkedStateSet = {16842912};

    /**
     * Built lazily and cached; the ripple is created first because it is layer 0 of the stack.
     */
    public final LayerDrawable getCheckedLayer() {
        // The ripple uses rippleColor and shapeAppearance as they are on this first call.
        if (rippleDrawable == null) {
            this.rippleShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleShapeDrawable);
        }
        if (this.checkedLayer == null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable drawable = this.checkedIcon;
            // With no icon the state-list layer stays empty, and setCheckedIcon can fill it later.
            if (drawable != null) {
                stateListDrawable.addState(checkedStateSet, drawable);
            }
            this.checkedLayer = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.contentShapeDrawable, stateListDrawable});
            // Index 2 is the state-list layer; the id lets setCheckedIcon replace it without
            // rebuilding the stack.
            this.checkedLayer.setId(2, Ids.mtrl_card_checked_layer_id);
        }
        return this.checkedLayer;
    }

    public final void setCheckedIcon(Drawable drawable) {
        this.checkedIcon = drawable;
        if (drawable != null) {
            // mutate() keeps the tint from spreading to other drawables that share this one's
            // constant state.
            Drawable mutate = drawable.mutate();
            this.checkedIcon = mutate;
            mutate.setTintList(this.checkedIconTint);
        }
        // If the layer has not been built yet, the icon is only stored, and getCheckedLayer uses
        // it when it builds the layer.
        if (this.checkedLayer != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable drawable2 = this.checkedIcon;
            if (drawable2 != null) {
                stateListDrawable.addState(checkedStateSet, drawable2);
            }
            this.checkedLayer.setDrawableByLayerId(Ids.mtrl_card_checked_layer_id, stateListDrawable);
        }
    }

    public final void setShapeAppearance(GridScrollEffectLambda shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShapeDrawable;
        materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // Recomputed after the new model is set, so it reflects the new shape's ccjpvt3g() result.
        materialShapeDrawable.l1dvlfh = !materialShapeDrawable.ccjpvt3g();
        MaterialShapeDrawable materialShapeDrawable2 = this.contentShapeDrawable;
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        MaterialShapeDrawable materialShapeDrawable3 = this.rippleShapeDrawable;
        // Null until getCheckedLayer first runs.
        if (materialShapeDrawable3 != null) {
            materialShapeDrawable3.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Holds only when overlap prevention, ccjpvt3g() on the background and compat padding are all
     * true.
     */
    public final boolean shouldAddCompatPadding() {
        MaterialCardView materialCardView = this.cardView;
        return materialCardView.getPreventCornerOverlap() && this.backgroundShapeDrawable.ccjpvt3g() && materialCardView.getUseCompatPadding();
    }

    /**
     * Takes the largest of the four corner insets. The top-left size comes from dt22njyh(), and
     * each other size is its corner size evaluated with p2mn0ns(). Example: three corners at 16
     * under the cos45 treatment give ≈ 4.69 each, and a fourth at 12 under the halving treatment
     * gives 6, so the result is 6. shapeAppearance must be non-null, which the constructor
     * ensures.
     */
    public final float getMaxCornerInset() {
        GridScrollEffectLambda model = this.shapeAppearance;
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShapeDrawable;
        return Math.max(Math.max(computeCornerInset(model.topLeftCorner, materialShapeDrawable.dt22njyh()), computeCornerInset(this.shapeAppearance.topRightCorner, materialShapeDrawable.oumyh4nn.tdp0.topRightCornerSize.getCornerSize(materialShapeDrawable.p2mn0ns()))), Math.max(computeCornerInset(this.shapeAppearance.bottomRightCorner, materialShapeDrawable.oumyh4nn.tdp0.bottomRightCornerSize.getCornerSize(materialShapeDrawable.p2mn0ns())), computeCornerInset(this.shapeAppearance.bottomLeftCorner, materialShapeDrawable.oumyh4nn.tdp0.bottomLeftCornerSize.getCornerSize(materialShapeDrawable.p2mn0ns()))));
    }

    /**
     * Example with compat padding, max elevation 4 and no corner inset: vertical 4 × 1.5 = 6 and
     * horizontal 4, each rounded up by ceil.
     */
    public final NoMinimumInsetDrawable createInsetDrawable(Drawable drawable) {
        int i;
        int i2;
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.getUseCompatPadding()) {
            float verticalInset = (materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f);
            float horizontalInset = materialCardView.getMaxCardElevation() + (shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f);
            i2 = (int) Math.ceil(verticalInset);
            i = (int) Math.ceil(horizontalInset);
        } else {
            // Without compat padding the drawable is wrapped with zero insets.
            i = 0;
            i2 = 0;
        }
        // InsetDrawable takes left, top, right, bottom, so the horizontal inset goes to the sides
        // and the vertical inset to the top and bottom.
        return new NoMinimumInsetDrawable(drawable, i, i2, i, i2);
    }

    public final void updateBackground() {
        boolean applied = this.backgroundInternalApplied;
        MaterialCardView materialCardView = this.cardView;
        if (!applied) {
            materialCardView.setBackgroundInternal(createInsetDrawable(this.backgroundShapeDrawable));
        }
        // The foreground is replaced on every call, whatever backgroundInternalApplied says.
        materialCardView.setForeground(createInsetDrawable(this.foregroundDrawable));
    }
}

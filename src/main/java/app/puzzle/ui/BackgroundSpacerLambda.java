/*
 * Composable content that fills its available space with a Spacer painted in the app background
 * color, with an Animatable supplying that color's alpha so the fill fades as the value animates.
 */
package app.puzzle.ui;

import app.ui.compose.ComposeInterop;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;

import theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundSpacerLambda implements Function2 {
    public final Animatable colorAnimatable;

    public BackgroundSpacerLambda(Animatable animatable) {
        this.colorAnimatable = animatable;
    }

    /**
     * When the low two bits of changed equal 2 and the composer reports it may skip, the previous
     * output is kept by skipping to the group end; otherwise the Spacer is emitted again.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The animatable's value must be a Number; reading it during composition makes this
            // content recompose when the animation updates it.
            Animatable animatable = this.colorAnimatable;
            // The animated value is used as the alpha of the background color.
            SpacerKt.Spacer(ComposeInterop.background(fillElement, ComposeInterop.colorWithAlpha(((Number) animatable.getValue()).floatValue(), AppColors.getBackground()), RectangleShapeKt.getRectangleShape()), composer, 0);
        }
        return Unit.INSTANCE;
    }
}

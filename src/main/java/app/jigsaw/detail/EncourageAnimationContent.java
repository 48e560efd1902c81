/*
 * Draws the encourage Lottie animation at full size with a bottom inset, and hands it a remembered
 * callback built from closeController.
 */
package app.jigsaw.detail;

import app.ui.compose.ComposeInterop;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.ui.compose.LottieAssetComponents;
import app.window.WindowUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EncourageAnimationContent implements Function2 {
    public final MutableState closeController;

    public EncourageAnimationContent(MutableState closeController) {
        this.closeController = closeController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // Only when the low two changed bits equal 2 and the composer is skipping is the body
        // skipped, which keeps the previous output.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The fourth padding argument is 100 on tablets and 60 otherwise; fillMaxSize(1.0f) then
        // takes all the space that is left.
        Modifier modifier$iv = ComposeInterop.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, WindowUtils.INSTANCE.isTablet() ? 100 : 60).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
        MutableState mutableState$iv = this.closeController;
        $composer.startReplaceGroup(-1837474731);
        Object value$iv$iv = $composer.rememberedValue();
        // BannerEvents is built only while the slot is empty, so recompositions reuse the same
        // callback object, which keeps the closeController seen on the first pass.
        if (value$iv$iv == Composer.Companion.getEmpty()) {
            value$iv$iv = new BannerEvents(mutableState$iv, 3);
            $composer.updateRememberedValue(value$iv$iv);
        }
        $composer.endReplaceGroup();
        LottieAssetComponents.LottieAnimation(modifier$iv, "lottie/encourage.lottie", null, 0, (Function0) value$iv$iv, $composer, 196656, 28);
        return Unit.INSTANCE;
    }
}

package app.host;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activity's root content: the splash host (Splash), which then hosts the app's screens. */
public final class CollectionGridKeyLambda implements Function2<Composer, Integer, Unit> {
    public static final CollectionGridKeyLambda INSTANCE = new CollectionGridKeyLambda();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Nothing changed since the last composition: skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SplashScreenContentKt.Splash(composer, 0);
        }
        return Unit.INSTANCE;
    }
}

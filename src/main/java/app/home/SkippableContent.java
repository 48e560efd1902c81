/*
 * Empty composable body shared as a singleton: it draws nothing and, when the low two changed bits
 * equal 2 and the composer can skip, skips to the group end.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda without content
 */
public final class SkippableContent implements Function2 {

    public static final SkippableContent INSTANCE = new SkippableContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package app.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The settings screen's capture-free card body: the privacy and terms section, composed in the
 * card's column (ComposeLambdas wraps it once for every use).
 */
public final class SettingsComposableLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public static final SettingsComposableLambda instance = new SettingsComposableLambda();

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        PrivacyServiceSection.INSTANCE.invoke(scope, composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Maps an integer kind to one no-argument composable screen or preview, and replays it from a
 * Function2 of composer and flags. Kinds 0 to 16 each name a fixed target, and any other value
 * calls idq2.idq2. Every branch ignores the incoming flag value and passes the stored changed
 * mask, with its lowest bit set, through updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.achievements.AchievementsScreenKt;
import app.coins.CoinScreenKt;
import app.events.EventsScreenKt;
import app.gallery.GalleryScreenKt;
import zaldelio.HomeTabTitleKt;
import app.intro.IntroScreenKt;
import teltemex.PagerScreen;
import app.previews.PreviewsKt;
import app.profile.ProfileScreenKt;
import app.rank.RankScreenKt;
import app.settings.SettingsScreenKt;
import app.shop.ShopScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteComposableLambda implements Function2 {
    /**
     * Selects the target in invoke; every value outside 0 to 16 goes to the default branch.
     */
    public final int kind;
    /**
     * The mask forwarded to every target once its lowest bit is set.
     */
    public final int changed;

    /**
     * The parameters come in the order changed then kind, the reverse of the field order.
     */
    public RouteComposableLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The unboxing in each branch dereferences this value, so a null second argument throws a
        // NullPointerException before any screen is drawn.
        Integer integer = (Integer) obj2;
        switch (kind) {
            case 0:
                integer.intValue();
                // Targets differ in parameter order: RootScreen and most of the others take the
                // mask first and the composer second.
                RootScreenKt.RootScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                // SettingsScreen takes the composer first and the mask second, as do HomeTabTitle,
                // CoinScreen, PagerScreen.Content and the default target.
                SettingsScreenKt.SettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                IntroScreenKt.IntroScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 3:
                integer.intValue();
                HomeTabTitleKt.HomeTabTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                integer.intValue();
                PreviewsKt.TitlePreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 5:
                integer.intValue();
                PreviewsKt.ContentPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 6:
                // getClass has the same effect here as intValue in the other branches: it only
                // dereferences the argument.
                integer.getClass();
                PreviewsKt.ListPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 7:
                integer.intValue();
                PreviewsKt.CardPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 8:
                integer.intValue();
                PreviewsKt.FooterPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 9:
                integer.intValue();
                ProfileScreenKt.ProfileScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 10:
                integer.intValue();
                ShopScreenKt.ShopScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 11:
                integer.intValue();
                CoinScreenKt.CoinScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                integer.intValue();
                EventsScreenKt.EventsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 13:
                integer.intValue();
                GalleryScreenKt.GalleryScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 14:
                integer.intValue();
                PagerScreen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                integer.intValue();
                RankScreenKt.RankScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 16:
                integer.intValue();
                AchievementsScreenKt.AchievementsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                // Reached for any kind other than 0 to 16, including negative values.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2.idq2(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

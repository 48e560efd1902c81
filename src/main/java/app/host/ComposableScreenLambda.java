/*
 * Supplies the content of each nav-graph destination: the nav host is given one shared instance
 * per index, and invoke, called with the destination's AnimatedContentScope, back stack entry,
 * composer and changed flags, switches on index to the screen it composes. Cases 4 and 5 put the
 * play or complete content of ScreenContents inside that AnimatedContentScope, and case 1 alone
 * reads the entry's arguments. Cases 3 and 6 give their page a RouteAction callback held in the
 * composition.
 */
package app.host;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.actions.RouteAction;
import app.animation3.SharedTransitionProvidersKt;
import app.collection.CollectionDetailScreenKt;
import app.debug2.DebugScreenKt;
import app.launch.LaunchScreenKt;
import app.jigsaw.action.ResultEffectsKt;
import app.settings.SettingsScreenKt;
import app.web.WebPageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * 导航图各目的地的页面内容，按 index 分派到对应页面
 */
public final class ComposableScreenLambda implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    private final int index;

    public ComposableScreenLambda(int index) {
        this.index = index;
    }

    /**
     * index selects the destination; any value outside 0..7 falls to the default branch.
     */
    @Override
    public Unit invoke(AnimatedContentScope p1, NavBackStackEntry p2, Composer p3, Integer changed) {
        // The changed flags are only forwarded, in part, by cases 4 and 5; every other case passes
        // a fixed value to its screen.
        int p4 = changed;
        switch (index) {
            case 0:
                LaunchScreenKt.LaunchScreen(p3, 0);
                break;
            case 1: {
                // getArguments is called once per key, and each null check keeps a missing bundle
                // from throwing.
                Bundle bundle = p2.getArguments();
                String title = bundle != null ? bundle.getString("title") : null;
                Bundle bundle1 = p2.getArguments();
                String url = bundle1 != null ? bundle1.getString("url") : null;
                // Both arguments may be null when the back stack entry lacks them.
                WebPageKt.WebPage(title, url, p3, 0);
                break;
            }
            case 2:
                DebugScreenKt.DebugScreen(p3, 0);
                break;
            case 3: {
                // 记住点击回调，避免重组时重新创建
                p3.startReplaceGroup(1663953765);
                // rememberedValue returns Composer.Empty only the first time this group is
                // composed, so one RouteAction(18) is created and stored; the group key 1663953765
                // keeps this slot apart from case 6's.
                Object action = p3.rememberedValue();
                if (action == Composer.Companion.getEmpty()) {
                    action = new RouteAction(18);
                    p3.updateRememberedValue(action);
                }
                Function0 function = (Function0) action;
                p3.endReplaceGroup();
                // DetailContent gets fixed flags 6, not flags derived from the caller's changed
                // value.
                ResultEffectsKt.DetailContent(function, p3, 6);
                break;
            }
            case 4:
                // p4 and 0xe keeps bits 1 to 3, then 0x30 sets bits 4 and 5; e.g. p4 = 0x7 gives
                // 0x36.
                SharedTransitionProvidersKt.ProvideAnimatedContentScope(p1, ScreenContents.defaultContent, p3, p4 & 0xe | 0x30);
                break;
            case 5:
                // Same scope and flag mapping as case 4, with the complete-screen content in place
                // of the play screen.
                SharedTransitionProvidersKt.ProvideAnimatedContentScope(p1, ScreenContents.noAnimContent, p3, p4 & 0xe | 0x30);
                break;
            case 6: {
                p3.startReplaceGroup(611824076);
                Object action = p3.rememberedValue();
                if (action == Composer.Companion.getEmpty()) {
                    // Cached the same way as case 3, with RouteAction(22) as the page callback.
                    action = new RouteAction(22);
                    p3.updateRememberedValue(action);
                }
                Function0 function = (Function0) action;
                p3.endReplaceGroup();
                CollectionDetailScreenKt.CollectionDetailPage(function, p3, 6);
                break;
            }
            case 7:
                SettingsScreenKt.SettingsScreen(p3, 0);
                break;
            default:
                // DEFAULT_SCREEN (index 8) and any other unmatched index land here.
                app.home2.HomeScreenKt.HomeScreen(p3, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared instances, one per index; each index must match its case in invoke.
     */
    public static final ComposableScreenLambda NO_ANIM_ENTER = new ComposableScreenLambda(0);
    public static final ComposableScreenLambda TITLED_PAGE = new ComposableScreenLambda(1);
    public static final ComposableScreenLambda PLACEHOLDER_SCREEN = new ComposableScreenLambda(2);
    public static final ComposableScreenLambda BUTTON_SCREEN = new ComposableScreenLambda(3);
    /**
     * ANIMATED_CONTENT (4) and NO_ANIM_CONTENT (5) wrap ScreenContents in the scope;
     * COLLECTION_DETAIL (6) and SETTINGS (7) map to their own cases.
     */
    public static final ComposableScreenLambda ANIMATED_CONTENT = new ComposableScreenLambda(4);
    public static final ComposableScreenLambda NO_ANIM_CONTENT = new ComposableScreenLambda(5);
    public static final ComposableScreenLambda COLLECTION_DETAIL = new ComposableScreenLambda(6);
    public static final ComposableScreenLambda SETTINGS = new ComposableScreenLambda(7);
    public static final ComposableScreenLambda DEFAULT_SCREEN = new ComposableScreenLambda(8);
}

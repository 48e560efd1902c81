/*
 * Builds the nav host's shared-transition frame in two layers from one class. The default index,
 * called with PaddingValues, composes SharedTransitionLayout whose content is a new instance with
 * index 0 for the same navController. Index 0, called with the resulting SharedTransitionScope,
 * provides that scope around AppNavContent. Both branches skip their work when the composer
 * reports skipping and the flags say nothing changed.
 */
package app.host;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import app.animation3.SharedTransitionProvidersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Index 0 provides the shared transition scope to the nav host; any other index builds the
 * SharedTransitionLayout around it.
 */
public final class SharedTransitionLayoutLambda implements Function3<Object, Composer, Integer, Unit> {
    private final NavHostController navController;
    private final int index;

    public SharedTransitionLayoutLambda(NavHostController navController, int index) {
        this.navController = navController;
        this.index = index;
    }

    @Override
    public Unit invoke(Object p1, Composer p2, Integer changed) {
        int p3 = changed;
        switch (index) {
            case 0: {
                SharedTransitionScope scope = (SharedTransitionScope) p1;
                int flags = p3;
                // Bits 1-2 are filled in only when the caller left them zero; e.g. p3 = 0 becomes
                // 4 or 2.
                if ((flags & 6) == 0) {
                    // p2.changed(scope) reports whether the scope differs from the value stored at
                    // this position: 4 marks it different, 2 the same.
                    flags = flags | (p2.changed(scope) ? 4 : 2);
                }
                // Skips when flags and 0x13 equals 18 (bits 1 and 4 set, bit 0 clear) and
                // p2.skipping is true.
                if ((flags & 0x13) == 18 && p2.getSkipping()) {
                    p2.skipToGroupEnd();
                } else {
                    SharedTransitionProvidersKt.ProvideSharedTransitionScope(
                        scope,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-2048811552, true, new AppNavContent(navController), p2, 54),
                        p2,
                        flags & 0xe | 0x30
                    );
                }
                break;
            }
            default: {
                PaddingValues padding = (PaddingValues) p1;
                // Skips when p3 and 0x11 equals 16 (bit 4 set, bit 0 clear) and the composer is
                // skipping; e.g. p3 = 0x10 may skip, p3 = 0x11 never does.
                if ((p3 & 0x11) == 16 && p2.getSkipping()) {
                    p2.skipToGroupEnd();
                } else {
                    SharedTransitionScopeKt.SharedTransitionLayout(
                        null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(421433702, true, new SharedTransitionLayoutLambda(navController, 0), p2, 54),
                        p2,
                        48,
                        1
                    );
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

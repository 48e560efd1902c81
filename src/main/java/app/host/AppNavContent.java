/*
 * Renders the app's navigation host as a composable body. invoke receives the Composer and a
 * changed-flags int, and unless the group can be skipped it passes five things to AppNavHost: the
 * held NavHostController, the LaunchRoute start route, three remembered NavLambda callbacks and an
 * event flow built from JigsawRouter's channel.
 */
package app.host;

import kotlinx.coroutines.Dispatchers;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.loadstate.NavLambda;
import app.nav.NavHostComposablesKt;
import app.util.builder.ListBuilder;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that hosts the navigation graph on the given controller, starting from
 * the launch route.
 */
public final class AppNavContent implements Function2 {
    public final NavHostController navController;

    public AppNavContent(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if (((((Number) obj2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start destination always comes from the LaunchRoute singleton, whatever the
            // controller's current state.
            String startRoute = LaunchRoute.INSTANCE.route;
            // Each remember block runs in its own keyed replace group. The NavLambda is built only
            // while the slot holds Composer's empty marker, which is on first composition, and the
            // stored instance is reused afterwards.
            composer.startReplaceGroup(1912294972);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new NavLambda(3);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1912297371);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new NavLambda(4);
                composer.updateRememberedValue(remembered2);
            }
            Function1 function12 = (Function1) remembered2;
            composer.endReplaceGroup();
            ListBuilder<Object> holder = JigsawRouter.INSTANCE;
            // ensureChannel is called before array is read; a null array leaves AppNavHost with a
            // null event flow.
            holder.ensureChannel();
            Channel<Object> linkEventFlow = (Channel<Object>) holder.array;
            Flow<Object> eventFlow;
            if (linkEventFlow != null) {
                // receiveAsFlow gives each channel element to only one collector, and flowOn runs
                // the upstream receiving on the Default dispatcher.
                Flow<Object> source = FlowKt.receiveAsFlow(linkEventFlow);
                eventFlow = FlowKt.flowOn(source, Dispatchers.getDefault());
            } else {
                eventFlow = null;
            }
            composer.startReplaceGroup(1912304132);
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new NavLambda(5);
                composer.updateRememberedValue(remembered3);
            }
            Function1 function13 = (Function1) remembered3;
            composer.endReplaceGroup();
            NavHostComposablesKt.AppNavHost(null, null, this.navController, startRoute, function1, function12, null, null, eventFlow, function13, composer, 805527552, 195);
        }
        return Unit.INSTANCE;
    }
}

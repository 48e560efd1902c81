package app.host;

import kotlinx.coroutines.Dispatchers;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.dispatch.DispatcherHolder;
import app.flow.ContextFlow;
import app.flow.EventFlow;
import app.flow.FlowSupport;
import app.holder.ChannelHolder;
import app.link.LinkEventFlow;
import app.loadstate.NavLambda;
import app.nav.NavFrame;
import app.nav.NavHostComposables;
import app.runtime.DispatcherRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that hosts the navigation graph on the given controller, starting from
 * BoundsCallback's start route.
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
            String startRoute = BoundsCallback.instance.startRoute;
            composer.startReplaceGroup(1912294972);
            // Each callback is created only when the slot holds the empty marker, so later
            // compositions pass the same instance to the host.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The check is by identity against Composer's empty marker, not by equals.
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
            ChannelHolder holder = JigsawRouter.INSTANCE;
            // The channel is set up before its array is read. If the array is still null, the host
            // gets no event flow.
            holder.ensureChannel();
            LinkEventFlow linkEventFlow = (LinkEventFlow) holder.array;
            ContextFlow eventFlow;
            if (linkEventFlow != null) {
                EventFlow source = FlowSupport.fromSource(linkEventFlow);
                new NavFrame(3, null);
                DispatcherHolder dispatcherHolder = DispatcherRegistry.DEFAULT;
                // Link events reach the host with Dispatchers.DEFAULT attached as their context.
                eventFlow = FlowSupport.attachContext(source, Dispatchers.getDefault());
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
            // Host arguments left null are covered by the trailing int flags. Those flags must
            // stay in step with which arguments are supplied.
            NavHostComposables.AppNavHost(null, null, this.navController, startRoute, function1, function12, null, null, eventFlow, function13, composer, 805527552, 195);
        }
        return Unit.INSTANCE;
    }
}

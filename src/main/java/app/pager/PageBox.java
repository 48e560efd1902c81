package app.pager;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The pager's page box in lowered form, on Compose's public Box: the page lambdas (BoxedContent*,
 * ButtonRecomposeLambda, PageContentLambda) call it where they built the Box node by hand.
 */
public final class PageBox {
    private PageBox() {
    }

    /**
     * A Box (top-start, min constraints not passed on) laid out with modifier, whose content is
     * content(scope); contentChanged is the scope's changed bits in content's first slot.
     */
    public static void emit(Modifier modifier, final Object scope, final Function3 content, Composer composer, final int contentChanged) {
        BoxKt.Box(modifier, Alignment.Companion.getTopStart(), false, new Function3<BoxScope, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(BoxScope box, Composer c, Integer changed) {
                content.invoke(scope, c, contentChanged);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }

    /** The empty Box a page out of range shows. */
    public static void empty(Composer composer) {
        BoxKt.Box(Modifier.Companion, composer, 6);
    }
}

package app.host;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import androidx.navigation.NavType;

import kotlin.Unit;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrowserRoute extends PieceState {

    /**
     * Route "browser/{title}/{url}" (the placeholders JigsawRouter.openWebPage fills) declares
     * two navigation arguments, "title" then "url", each a nullable string (as NavLambda(1) and
     * (2) set them up; written here so the router core does not wait on the whole navigation
     * graph).
     */
    public static final BrowserRoute instance = new BrowserRoute(1, "browser/{title}/{url}",
            CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("title",
            builder -> { builder.setType(NavType.StringType); builder.setNullable(true); return Unit.INSTANCE; }),
            NamedNavArgumentKt.navArgument("url",
            builder -> { builder.setType(NavType.StringType); builder.setNullable(true); return Unit.INSTANCE; })}));

    public BrowserRoute(int kind, String route, List arguments) {
        super(kind, route, arguments);
    }

    /**
     * Equality ignores route and arguments: every BrowserRoute equals every other, so hashCode
     * returns a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1017719014;
    }

    @Override
    public final String toString() {
        return "Browser";
    }
}

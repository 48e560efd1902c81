package app.cache2;

import app.compose.ButtonRecomposeLambda;

public final class AppHolder {

    /**
     * Mutable process-wide slot; stays null until some caller assigns it.
     */
    public static ButtonRecomposeLambda loader;

    public static final AppHolder INSTANCE = new AppHolder();
}

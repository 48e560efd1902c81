/*
 * Holds one ComposableLambdaImpl, built at class load around SettingsComposableLambda.instance.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdas {
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(444828323, false, SettingsComposableLambda.instance);
}

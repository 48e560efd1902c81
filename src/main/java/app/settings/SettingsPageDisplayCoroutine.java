package app.settings;

import app.analytics2.Analytics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs the settings page display event on each run and finishes without
 * suspending.
 */
public final class SettingsPageDisplayCoroutine extends xxqetki.v1e2ps implements Function2 {
    public SettingsPageDisplayCoroutine(int i, xz2n4.ic2ljr4_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final xz2n4.ic2ljr4_2 create(Object value, xz2n4.ic2ljr4_2 continuation) {
        // The value argument is ignored; each call builds a fresh instance with 2 and the given
        // continuation.
        return new SettingsPageDisplayCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance through create and runs it at once with Unit as the result.
        return ((SettingsPageDisplayCoroutine) create((CoroutineScope) scope, (xz2n4.ic2ljr4_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h6jshzh.tdp0_2 coroutineSingletons = h6jshzh.tdp0_2.COROUTINE_SUSPENDED;
        wxwqm.pv8608c.yj197jl(result);
        Analytics.logEvent("settings_page_display");
        return Unit.INSTANCE;
    }
}

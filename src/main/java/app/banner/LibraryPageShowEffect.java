package app.banner;

import app.analytics2.Analytics;
import h6jshzh.tdp0_2;
import app.coroutine.pdaagp_2;
import wxwqm.pv8608c;
import xxqetki.v1e2ps;
import xz2n4.ic2ljr4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibraryPageShowEffect extends v1e2ps implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it with Unit.
        return ((LibraryPageShowEffect) create((pdaagp_2) obj, (ic2ljr4_2) obj2)).invokeSuspend(Unit.tdp0);
    }

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        // obj is ignored because this effect captures nothing. Each run is a new instance with
        // arity 2.
        return new LibraryPageShowEffect(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 suspended = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        // Logs library_page_show once per run. The body never suspends.
        Analytics.logEventDefault("library_page_show");
        return Unit.tdp0;
    }

    public LibraryPageShowEffect(int i, ic2ljr4_2 continuation) {
        super(i, continuation);
    }
}

package app.cache3;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.LocalCache$getDailyData$$inlined$getCachedData$2$1;

import java.lang.reflect.Type;

import h6jshzh.tdp0_2;
import app.coroutine.pdaagp_2;
import app.storage.MmkvPreferences;
import wxwqm.pv8608c;
import xxqetki.v1e2ps;
import xz2n4.ic2ljr4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that saves $data as JSON under "daily_cache". CacheDailyDataCoroutine writes the same
 * key, so whichever runs last wins.
 */
public final class StoreDailyDataCoroutine extends v1e2ps implements Function2 {
    public final MmkvPreferences $cache;
    public final Object $data;

    @Override
    public final ic2ljr4_2 create(Object obj, ic2ljr4_2 continuation) {
        MmkvPreferences mmkvPreferences = this.$cache;
        return new StoreDailyDataCoroutine(this.$data, mmkvPreferences, continuation);
    }

    public StoreDailyDataCoroutine(Object obj, MmkvPreferences mmkvPreferences, ic2ljr4_2 continuation) {
        super(2, continuation);
        this.$data = obj;
        this.$cache = mmkvPreferences;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke always goes through create, so every run starts from a fresh instance holding the
        // same $data and $cache.
        return ((StoreDailyDataCoroutine) create((pdaagp_2) coroutineScope, (ic2ljr4_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tdp0_2 coroutineSingletons = tdp0_2.COROUTINE_SUSPENDED;
        pv8608c.yj197jl(obj);
        try {
            Gson gson = new Gson();
            Object obj2 = this.$data;
            // The type token keeps the generic arguments that the runtime class of $data lacks.
            Type type = new LocalCache$getDailyData$$inlined$getCachedData$2$1().getType();
            String json = gson.toJson(obj2, type);
            this.$cache.putString("daily_cache", json);
        } catch (Throwable th) {
            // Caching is best effort; a failed write is ignored.
        }
        return Unit.INSTANCE;
    }
}

/*
 * Saves daily data as Gson JSON in an MmkvPreferences store under the fixed key "daily_cache",
 * serialized with the type reported by GetDailyDataToken2. It is a two-argument Kotlin suspend
 * lambda whose invoke clones it through create and runs invokeSuspend once; the body has no
 * suspension point.
 */
package app.cache3;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.GetDailyDataToken2;

import java.lang.reflect.Type;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.storage.MmkvPreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreDailyDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvPreferences $cache;
    public final Object $data;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MmkvPreferences mmkvPreferences = this.$cache;
        return new StoreDailyDataCoroutine(this.$data, mmkvPreferences, continuation);
    }

    public StoreDailyDataCoroutine(Object obj, MmkvPreferences mmkvPreferences, Continuation continuation) {
        // Arity 2 matches Function2; the continuation receives the Unit result.
        super(2, continuation);
        this.$data = obj;
        this.$cache = mmkvPreferences;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance, so the same lambda can be launched repeatedly without
        // shared state.
        return ((StoreDailyDataCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before serializing.
        ResultKt.throwOnFailure(obj);
        try {
            Gson gson = new Gson();
            Object obj2 = this.$data;
            Type type = new GetDailyDataToken2().getType();
            String json = gson.toJson(obj2, type);
            // Shares this key with CacheDailyDataCoroutine, so the later write of the two wins.
            this.$cache.putString("daily_cache", json);
        } catch (Throwable th) {
            // Caching is best effort; a failed write is ignored.
        }
        return Unit.INSTANCE;
    }
}

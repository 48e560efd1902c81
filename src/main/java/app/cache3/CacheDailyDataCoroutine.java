/*
 * Converts daily data to JSON with Gson, using the type reported by CacheDailyDataToken, and
 * stores it in an MmkvPreferences store under "daily_cache". It runs as a two-argument Kotlin
 * suspend lambda: invoke makes a fresh copy through create and calls invokeSuspend with Unit, and
 * the body finishes in one step.
 */
package app.cache3;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.CacheDailyDataToken;

import java.lang.reflect.Type;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.storage.MmkvPreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheDailyDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvPreferences $cache;
    public final Object $data;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MmkvPreferences mmkvPreferences = this.$cache;
        return new CacheDailyDataCoroutine(this.$data, mmkvPreferences, continuation);
    }

    public CacheDailyDataCoroutine(Object obj, MmkvPreferences mmkvPreferences, Continuation continuation) {
        // Arity 2 matches Function2; the continuation receives the Unit result.
        super(2, continuation);
        this.$data = obj;
        this.$cache = mmkvPreferences;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CacheDailyDataCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws at once if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        try {
            Gson gson = new Gson();
            Object obj2 = this.$data;
            Type type = new CacheDailyDataToken().getType();
            String json = gson.toJson(obj2, type);
            // The fixed key means only the latest daily payload is kept; StoreDailyDataCoroutine
            // writes this key too.
            this.$cache.putString("daily_cache", json);
        } catch (Throwable th) {
            // Caching is best effort; a failed write is ignored.
        }
        return Unit.INSTANCE;
    }
}

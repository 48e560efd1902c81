/*
 * Serializes collection detail data to JSON with Gson and saves it in an MmkvPreferences store
 * under a key chosen by the caller. It is a two-argument Kotlin suspend lambda. The coroutine
 * runtime calls invoke, which copies the captured data, store and key into a new instance through
 * create and runs invokeSuspend once without suspending.
 */
package app.cache3;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.CacheCollectionDetailToken;

import java.lang.reflect.Type;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.storage.MmkvPreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheCollectionDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvPreferences $cache;
    public final String $cacheKey;
    public final Object $data;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MmkvPreferences mmkvPreferences = this.$cache;
        String str = this.$cacheKey;
        // The scope argument is unused; the key travels with the copy, so every run writes the
        // same entry.
        return new CacheCollectionDetailCoroutine(this.$data, mmkvPreferences, str, continuation);
    }

    public CacheCollectionDetailCoroutine(Object obj, MmkvPreferences mmkvPreferences, String str, Continuation continuation) {
        super(2, continuation);
        this.$data = obj;
        this.$cache = mmkvPreferences;
        this.$cacheKey = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CacheCollectionDetailCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before anything is serialized.
        ResultKt.throwOnFailure(obj);
        try {
            Gson gson = new Gson();
            Object obj2 = this.$data;
            Type type = new CacheCollectionDetailToken().getType();
            String json = gson.toJson(obj2, type);
            // The key is whatever the constructor got, so distinct keys keep separate entries,
            // while a repeated key replaces the earlier JSON.
            this.$cache.putString(this.$cacheKey, json);
        } catch (Throwable th) {
            // Caching is best effort; a failed write is ignored.
        }
        return Unit.INSTANCE;
    }
}

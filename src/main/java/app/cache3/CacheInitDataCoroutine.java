/*
 * Writes an InitBean to an MmkvPreferences store as Gson JSON under the fixed key
 * "init_data_cache", serialized with the type reported by CacheInitDataToken. The class is a
 * two-argument Kotlin suspend lambda: invoke builds a fresh copy through create and runs
 * invokeSuspend once, which never suspends and returns Unit.
 */
package app.cache3;

import com.google.gson.Gson;
import com.renleria.puzzle.bean.InitBean;
import com.renleria.puzzle.data.cache.CacheInitDataToken;

import java.lang.reflect.Type;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.storage.MmkvPreferences;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheInitDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvPreferences $cache;
    public final InitBean $data;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MmkvPreferences mmkvPreferences = this.$cache;
        // The scope argument is ignored; the copy shares the same bean and store.
        return new CacheInitDataCoroutine(this.$data, mmkvPreferences, continuation);
    }

    public CacheInitDataCoroutine(InitBean initBean, MmkvPreferences mmkvPreferences, Continuation continuation) {
        super(2, continuation);
        this.$data = initBean;
        this.$cache = mmkvPreferences;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CacheInitDataCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            Gson gson = new Gson();
            InitBean initBean = this.$data;
            Type type = new CacheInitDataToken().getType();
            // Passing the token's type rather than the bean's runtime class makes Gson serialize
            // by that declared type.
            String json = gson.toJson(initBean, type);
            // Overwrites any earlier value; StoreInitDataCoroutine writes the same key.
            this.$cache.putString("init_data_cache", json);
        } catch (Throwable th) {
            // Caching is best effort; a failed write is ignored.
        }
        return Unit.INSTANCE;
    }
}

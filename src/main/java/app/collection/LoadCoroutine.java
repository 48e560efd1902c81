package app.collection;

import app.detail.LoadIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sends LoadIntent.LOAD to the owner once and completes without suspending.
 */
public final class LoadCoroutine extends xxqetki.v1e2ps implements Function2 {
    public final CollectionViewModel owner;

    public LoadCoroutine(CollectionViewModel collectionViewModel, xz2n4.ic2ljr4_2 completion) {
        super(2, completion);
        this.owner = collectionViewModel;
    }

    @Override
    public final xz2n4.ic2ljr4_2 create(Object value, xz2n4.ic2ljr4_2 completion) {
        return new LoadCoroutine(this.owner, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance, so no state carries over between runs.
        LoadCoroutine loadCoroutine = (LoadCoroutine) create((hf6ev.pdaagp_2) scope, (xz2n4.ic2ljr4_2) completion);
        Unit unit = Unit.INSTANCE;
        loadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h6jshzh.tdp0_2 coroutineSingletons = h6jshzh.tdp0_2.COROUTINE_SUSPENDED;
        wxwqm.pv8608c.yj197jl(result);
        this.owner.handleIntent(LoadIntent.LOAD);
        return Unit.INSTANCE;
    }
}

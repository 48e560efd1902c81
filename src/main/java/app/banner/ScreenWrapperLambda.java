/*
 * Restart lambda that recomposes one of two composables with the arguments it captured. Mode 0,
 * set by the MainViewModel constructor, calls BannerScreenKt.BannerPager; mode 1, set by the State
 * constructor, calls CoinAnimations.showCoinCounter. The fields are untyped and shared across
 * modes, so each branch casts them back to the types its constructor stored.
 */
package app.banner;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.coins.anim.CoinAnimations;
import app.host.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapperLambda implements Function2 {
    public final int mode;
    public final Object value;
    public final int key;
    /**
     * Holds the PagerState in mode 0 and the first Function1 in mode 1.
     */
    public final Object function;
    public final Object arg3;
    public final Object arg4;
    /**
     * Changed flags from the original call, replayed each time the lambda restarts the composable.
     */
    public final int changedFlags;

    public ScreenWrapperLambda(State state, int i, Function1 function1, Function1 function12, Function1 function13, int i2) {
        this.mode = 1;
        this.value = state;
        this.key = i;
        this.function = function1;
        this.arg3 = function12;
        this.arg4 = function13;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the force bit before updateChangedFlags adjusts the flags for
                // the restarted call; for example, changedFlags 0 becomes 1 first.
                int updatedFromDevices = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int i = this.key;
                BannerScreenKt.BannerPager((MainViewModel) this.value, (PagerState) this.function, i, (MutableState) this.arg3, (MutableState) this.arg4, composer, updatedFromDevices);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFromDevices2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) this.arg3;
                Function1 function12 = (Function1) this.arg4;
                CoinAnimations.showCoinCounter((State) this.value, this.key, (Function1) this.function, function1, function12, composer2, updatedFromDevices2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor: note that the PagerState goes into function and the int into key,
     * matching the casts in case 0.
     */
    public ScreenWrapperLambda(MainViewModel mainViewModel, PagerState pagerState, int i, MutableState mutableState, MutableState mutableState2, int i2) {
        this.mode = 0;
        this.value = mainViewModel;
        this.function = pagerState;
        this.key = i;
        this.arg3 = mutableState;
        this.arg4 = mutableState2;
        this.changedFlags = i2;
    }
}

/*
 * Re-runs one of two composables with the captured modifier, content and changed flags when
 * invoked with a Composer. switchId 0 calls RewardPhaseKt.ContinueButton, and any other value
 * calls CoinAnimations.animateCoinIcon. The incoming changed argument is unboxed but not used. The
 * flags captured at construction are passed on instead.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coins.anim.CoinAnimations;
import app.coins.anim.RewardPhaseKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CopyInfoContent implements Function2 {
    public final int switchId;
    public final Modifier modifier;
    public final Function0 content;
    public final int changedFlags;

    public CopyInfoContent(Modifier modifier,
Function0 content,
int changed,
int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObj,
Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.switchId) {
            case 0:
        // Setting the lowest bit marks the call as a forced re-run before updateChangedFlags
        // adjusts the stored flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RewardPhaseKt.ContinueButton(this.modifier, this.content, composer, changed);
        return Unit.INSTANCE;
    default:
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CoinAnimations.animateCoinIcon(this.modifier, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
        }
        }
        }

/*
 * Forwards each animation frame to a call chosen by opcode. Opcodes 0 and 1 call N0.a and N0.b
 * with the owner cast to s7, plus the view and animator. Any other opcode casts the owner to
 * ViewPropertyAnimatorUpdateListener and calls tdp0.
 */
package app.tasks2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.inmobi.media.N0;
import com.inmobi.media.s7;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int opcode;
    public final Object owner;
    public final View view;

    public AnimatorUpdateHandler(View view, int opcode, Object owner) {
        this.opcode = opcode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (opcode) {
            case 0 -> N0.a((s7) owner, view, animator);
            case 1 -> N0.b((s7) owner, view, animator);
            default -> ((ViewPropertyAnimatorUpdateListener) owner).tdp0();
        }
    }
}

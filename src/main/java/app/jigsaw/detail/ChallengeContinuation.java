/*
 * Holds the suspended state of PictureGameViewModel.finishLoading; when resumed, it stores the
 * resumed value, sets the sign bit of label and calls finishLoading again with itself and a null
 * second argument.
 */
package app.jigsaw.detail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import jigsaw.loader.JigsawData;

public final class ChallengeContinuation extends ContinuationImpl {
    public final PictureGameViewModel this$0;
    public int label;
    public Object result;
    public JigsawData data;
    public PictureGameViewModel viewModel;

    public ChallengeContinuation(PictureGameViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PictureGameViewModel.finishLoading(this.this$0, null, this);
    }
}

/*
 * Wraps a Function0 so that its kind decides what invoke returns. Kinds 0 to 23 call the block and
 * return Unit. Kind 24 does the same but accepts a null block. Every other kind returns the
 * block's number clamped to [0, 1].
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ScopedCallback implements Function0 {
	public final int kind;
	public final Function0 block;

	/**
	 * kind is not checked, so any int is accepted; values outside 0 to 24, negatives included,
	 * take the clamping branch.
	 */
	public ScopedCallback(int kind, Function0 block) {
		this.kind = kind;
		this.block = block;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// A null block throws NullPointerException here, unlike kind 24.
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 1: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 2: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 3: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 4: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 5: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 6: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 7: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 8: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 9: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 10: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 11: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 12: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 13: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 14: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 15: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 16: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 17: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 18: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 19: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 20: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 21: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 22: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 23: {
				this.block.invoke();
				return Unit.INSTANCE;
			}
			case 24: {
				Function0 block = this.block;
				if (block != null) {
					block.invoke();
				}
				return Unit.INSTANCE;
			}
			// A block result that is not a Number throws ClassCastException; a result of 1.4
			// becomes 1.0 and -0.2 becomes 0.0.
			default:
				// The callback yields a number, clamped to [0, 1].
				return RangesKt.coerceIn(((Number) this.block.invoke()).floatValue(), 0.0f, 1.0f);
		}
	}
}

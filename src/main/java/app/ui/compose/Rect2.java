/*
 * Holds a mutable rectangle as four float edges. It supports hit testing against packed offsets
 * and filling from an offset plus a scaled size. It has two text formats, chosen by the
 * constructor used.
 */
package app.ui.compose;

import androidx.compose.ui.geometry.Size;

/**
 * Mutable rectangle given by left, top, right and bottom edges.
 */
public final class Rect2 {
	/** 0 prints as "Rect(left:..., top:..., ...)", anything else as "[left top right bottom]". */
	public final int toStringStyle;
	public float left;
	public float top;
	public float right;
	public float bottom;

	/**
	 * The edges start at 0, and toString uses the Rect(...) form.
	 */
	public Rect2() {
		this.toStringStyle = 0;
	}

	public Rect2(float left2, float top2, float right2, float bottom2) {
		this.toStringStyle = 1;
		this.left = left2;
		this.top = top2;
		this.right = right2;
		this.bottom = bottom2;
	}

	public Rect2(Rect2 other) {
		this.toStringStyle = 1;
		this.left = other.left;
		this.top = other.top;
		this.right = other.right;
		this.bottom = other.bottom;
	}

	/**
	 * This is the sum of the two edges, not the height: top 10 and bottom 30 give 40.
	 */
	public float sumTopBottom() {
		return this.top + this.bottom;
	}

	public float sumLeftRight() {
		return this.left + this.right;
	}

	// Left and top edges are inclusive, right and bottom edges exclusive.
	public boolean contains(long offset) { return ComposeInterop.offsetX(offset) >= left && ComposeInterop.offsetX(offset) < right && ComposeInterop.offsetY(offset) >= top && ComposeInterop.offsetY(offset) < bottom; }

	@Override
	public final String toString() {
		switch (toStringStyle) {
			case 0:
				return "Rect(left:" + left + ", top:" + top + ", right:" + right + ", bottom:" + bottom + ")";
			default: {
				StringBuilder builder = new StringBuilder("[").append(left).append(" ").append(top)
						.append(" ").append(right).append(" ");
				return builder.append(bottom).append("]").toString();
			}
		}
	}

	/**
	 * The scale enlarges only the size: offset (10, 20), size 30 by 40 and scale 2 give right 70
	 * and bottom 100.
	 */
	public void setFromOffsetAndSize(long offset, long size, float scale) {
		left   = ComposeInterop.offsetX(offset);
		top    = ComposeInterop.offsetY(offset);
		right  = left + (ComposeInterop.sizeWidth(size) * scale);
		bottom = top  + (ComposeInterop.sizeHeight(size) * scale);
	}
}

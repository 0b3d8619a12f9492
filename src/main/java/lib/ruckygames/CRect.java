/*
 * A mutable rectangle. center shifts only the corner by RKLib's current margins and keeps the
 * size, because the margins move the layout without scaling it.
 */
package lib.ruckygames;

/**
 * A rectangle on the 320x480 layout: top left corner, width and height.
 */
public class CRect {
	public float x, y, w, h;

	public CRect(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/**
	 * The layout rect moved by the margins that centre the 320x480 layout in the view.
	 */
	public static CRect center(float x, float y, float w, float h) {
		return new CRect(x + RKLib.marginX(), y + RKLib.marginY(), w, h);
	}

	public static CRect center(CRect rect) {
		return center(rect.x, rect.y, rect.w, rect.h);
	}
}

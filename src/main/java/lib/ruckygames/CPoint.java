/*
 * A mutable point. center adds RKLib's current margins, which turns a layout position into the
 * view units that RKGraphic draws in. For example, (160, 240) with a top margin of 44.4 becomes
 * (160, 284.4).
 */
package lib.ruckygames;

/**
 * A point on the 320x480 layout (y down).
 */
public class CPoint {
	public float x, y;

	public CPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * The layout point moved by the margins that centre the 320x480 layout in the view.
	 */
	public static CPoint center(float x, float y) {
		return new CPoint(x + RKLib.marginX(), y + RKLib.marginY());
	}

	public static CPoint center(CPoint pos) {
		return center(pos.x, pos.y);
	}
}

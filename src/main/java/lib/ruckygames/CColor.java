/*
 * Holds a tint as four floats. The int constructor splits 0xRRGGBB into bytes and scales each by
 * 1/255, so 0xFF8000 gives r 1, g about 0.502 and b 0.
 */
package lib.ruckygames;

/**
 * A sprite tint: red, green, blue and alpha from 0 to 1.
 */
public class CColor {
	public float r, g, b, a;

	/**
	 * White at the given alpha.
	 */
	public CColor(float alpha) {
		this(0xFFFFFF, alpha);
	}

	/**
	 * The colour 0xRRGGBB at the given alpha.
	 */
	public CColor(int rgb, float alpha) {
		r = ((rgb >> 16) & 0xFF) / 255f;
		g = ((rgb >> 8) & 0xFF) / 255f;
		b = (rgb & 0xFF) / 255f;
		a = alpha;
	}
}

/*
 * Converts a pixel rectangle into 0-to-1 texture coordinates using the size of the already loaded
 * texture. For example, x 256 and width 64 on a 2048-wide texture give u1 0.125 and u2 0.15625.
 */
package androidgames.framework.gl;

/**
 * A rectangle of a texture, given in texture pixels.
 */
public class TextureRegion {
	public final Texture texture;
	public final float width, height;
	public final float u1, v1, u2, v2;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = (x + width) / texture.width;
		this.v2 = (y + height) / texture.height;
	}
}

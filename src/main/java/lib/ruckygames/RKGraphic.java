/*
 * Draws sprites in immediate mode with GL ES 1. begin sets an orthographic projection in view
 * units with y pointing down. Each draw pushes the modelview, moves and rotates it, fills one
 * shared vertex buffer with a quad and draws it as a triangle strip. Everything here is static and
 * calls GL, so it has to run on the render thread while a surface exists.
 */
package lib.ruckygames;

import androidgames.framework.gl.TextureRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws texture regions on the layout, centred on a point, scaled, tinted and rotated.
 */
public class RKGraphic {
	/** The GL of the current surface, set by RKGameActivity. */
	static GL10 gl;
	/**
	 * A direct, native-order buffer, because GL reads it outside the Java heap. Four vertices of
	 * x, y, u and v take 16 floats of 4 bytes each.
	 */
	private static final FloatBuffer verts = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder())
			.asFloatBuffer();

	/** Sets the GL state for sprites; runs on every surface creation. */
	public static void Init() {
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Blending by source alpha lets both the texture's alpha and the colour's alpha fade a
		// sprite.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos) {
		drawSprite(reg, pos, new CPoint(1, 1), new CColor(1f), 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, float alpha) {
		drawSprite(reg, pos, new CPoint(1, 1), new CColor(alpha), 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CColor col) {
		drawSprite(reg, pos, new CPoint(1, 1), col, 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CPoint scale) {
		drawSprite(reg, pos, scale, new CColor(1f), 0);
	}

	public static void drawSprite(TextureRegion reg, CPoint pos, CPoint scale, CColor col) {
		drawSprite(reg, pos, scale, col, 0);
	}

	/**
	 * The region at its pixel size times scale, centred on pos, tinted by col and turned rot
	 * degrees.
	 */
	public static void drawSprite(TextureRegion reg, CPoint pos, CPoint scale, CColor col, float rot) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, reg.texture.textureId);
		gl.glColor4f(col.r, col.g, col.b, col.a);
		// Half sizes are passed because quad spans -w to w: a 64 by 32 region at scale 1 covers
		// pos.x ± 32 and pos.y ± 16.
		quad(pos.x, pos.y, reg.width * scale.x / 2, reg.height * scale.y / 2, rot, reg.u1, reg.v1, reg.u2, reg.v2);
	}

	/** Clears the view and sets the projection for the layout. */
	static void begin() {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Putting dispH at the bottom and 0 at the top flips y, so y grows downward like the
		// layout.
		gl.glOrthof(0, RKLib.dispW, RKLib.dispH, 0, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/** Darkens the whole view by alpha. */
	static void darken(float alpha) {
		// Texturing is off so the quad is plain black at the given alpha. It is turned back on
		// afterwards because the next sprite needs it.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glColor4f(0, 0, 0, alpha);
		quad(RKLib.dispW / 2, RKLib.dispH / 2, RKLib.dispW / 2, RKLib.dispH / 2, 0, 0, 0, 0, 0);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	private static void quad(float x, float y, float w, float h, float rot, float u1, float v1, float u2, float v2) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		// Translating first and then rotating turns the quad about its own centre.
		gl.glRotatef(rot, 0, 0, 1);
		verts.clear();
		verts.put(new float[] { -w, -h, u1, v1, w, -h, u2, v1, -w, h, u1, v2, w, h, u2, v2 });
		verts.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, verts);
		// Texture coordinates start two floats into each 16-byte vertex.
		verts.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, verts);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}

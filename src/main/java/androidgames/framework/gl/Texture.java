/*
 * Decodes a PNG asset into a Bitmap, uploads it as a GL texture with linear filtering, and keeps
 * the texture id and pixel size for TextureRegion. It needs the GL that GLGame stores in
 * onSurfaceCreated, so a texture can only be made on the GL thread once a surface exists. reload
 * makes a fresh id after a new context has replaced the old one.
 */
package androidgames.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import androidgames.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A PNG asset loaded into a GL texture.
 */
public class Texture {
	private final GLGame glGame;
	private final String fileName;
	public int textureId;
	public int width;
	public int height;

	public Texture(GLGame glGame, String fileName) {
		this.glGame = glGame;
		this.fileName = fileName;
		load();
	}

	private void load() {
		GL10 gl = glGame.getGL();
		Bitmap bitmap;
		try (InputStream in = glGame.getAssets().open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// Only mip level 0 is uploaded, so the minification filter must not use mipmaps; otherwise
		// GL treats the texture as incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		bitmap.recycle();
	}

	/**
	 * Loads the file again into the current GL context, after the old one was lost.
	 */
	public void reload() {
		load();
	}

	public void dispose() {
		glGame.getGL().glDeleteTextures(1, new int[] { textureId }, 0);
	}
}

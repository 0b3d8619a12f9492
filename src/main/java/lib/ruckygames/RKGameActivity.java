/*
 * Hooks RKLib's layout and fade into GLGame's renderer callbacks, and routes the back key to
 * backPush.
 */
package lib.ruckygames;

import android.view.KeyEvent;

import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity: it fits the layout to the view, runs the fade and hands on the back key.
 */
public abstract class RKGameActivity extends GLGame {
	/** Called on the back key. */
	public abstract void backPush();

	/** Called when the fade has covered the view: the screen changes here. */
	public abstract void stateChange();

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Set before calling super, which resumes the screen, so RKGraphic already holds the new
		// GL when the screen resumes.
		RKGraphic.gl = gl;
		super.onSurfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		// The viewport covers the whole view; dispSet then picks the layout scale for that size.
		RKLib.dispSet(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Runs before super, so a screen changed by stateChange gets this frame's update and
		// present.
		if (RKLib.fadeStep()) {
			stateChange();
		}
		super.onDrawFrame(gl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPush();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

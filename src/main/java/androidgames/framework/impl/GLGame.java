/*
 * This activity is also the GL renderer and the touch listener. The GLSurfaceView's render thread
 * calls the surface and frame callbacks, while touch events arrive on the UI thread and are stored
 * in fields guarded by the object's lock. Each frame measures the seconds since the previous frame
 * and passes them to the current screen's update and then its present.
 */
package androidgames.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidgames.framework.Audio;
import androidgames.framework.Game;
import androidgames.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that owns the GL view, the audio and the current screen. Each frame the view
 * draws runs one update and one present of the screen.
 */
public abstract class GLGame extends Activity implements Game, Renderer, View.OnTouchListener {
	private GLSurfaceView glView;
	private GL10 gl;
	private Audio audio;
	protected Screen screen;
	private long startTime;
	/**
	 * touchDown latches a press until takeTouchDown reads it; touchOn follows whether a finger is
	 * down right now.
	 */
	private boolean touchDown, touchOn;
	private float touchX, touchY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		setContentView(glView);
		audio = new Audio(getAssets());
	}

	/**
	 * Creates the start screen on the first surface, and resumes the screen on every one.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.gl = gl;
		if (screen == null) {
			screen = getStartScreen();
		}
		// The screen is resumed on every new surface so it can set up GL state again for the new
		// context. The clock is reset so time spent without a surface does not count in the first
		// delta.
		screen.resume();
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Converts nanoseconds to seconds: a gap of 16,666,667 ns gives about 0.0167.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onPause() {
		// onPause can arrive before the first surface has created a screen.
		if (screen != null) {
			screen.pause();
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	public void setScreen(Screen screen) {
		this.screen.pause();
		screen.resume();
		this.screen = screen;
	}

	public GL10 getGL() {
		return gl;
	}

	public Audio getAudio() {
		return audio;
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchDown = true;
			touchOn = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchOn = false;
			break;
		}
		touchX = event.getX();
		touchY = event.getY();
		// Returning true keeps the rest of the gesture's move and up events coming to this
		// listener.
		return true;
	}

	/**
	 * True once after each time the finger went down.
	 */
	public synchronized boolean takeTouchDown() {
		boolean down = touchDown;
		touchDown = false;
		return down;
	}

	public synchronized boolean isTouchOn() {
		return touchOn;
	}

	public synchronized float getTouchX() {
		return touchX;
	}

	public synchronized float getTouchY() {
		return touchY;
	}
}

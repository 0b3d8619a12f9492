// Stand-in for the phone: it starts WooseratkActivity on Robolectric, runs its GL frames on a
// 320x480 view as a GL thread would, and feeds it touches, keys, the options menu and the life cycle.
package com.eltemex.wooseratk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidgames.framework.Music;
import androidgames.framework.impl.GLGame;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device {
	public static final int WIDTH = 320, HEIGHT = 480;
	public WooseratkActivity activity;
	private ActivityController<WooseratkActivity> controller;
	private GL10 gl;
	private Menu menu;
	private boolean finished;

	/**
	 * A freshly installed app in a new process; debug installs it as a debuggable build.
	 */
	public Device(boolean debug) {
		// A new process starts with no music tracks and on state 0.
		Assets.stopMusic();
		Arrays.fill(Assets.music_game, null);
		gDat.now_state = gDat.next_state = 0;
		// Every track here reports a length of 60000 ms whatever its file holds; a real
		// MediaPlayer reads the length from the media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		if (debug) {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
					.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		}
		start();
	}

	private void start() {
		controller = Robolectric.buildActivity(WooseratkActivity.class).setup();
		activity = controller.get();
		finished = false;
		surface();
		frames(60);
	}

	/** The GL thread creates and sizes the surface, with a new context. */
	private void surface() {
		gl = StubGL.create();
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** n frames of 1/60 s. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			activity.onDrawFrame(gl);
			// Each frame moves the main looper on by 16 ms, a little short of a real 1/60 s, so 60
			// frames pass 960 ms of looper time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	void touch(int action, float x, float y) {
		// The event has down and event times of 0 and no meta state, where a real touch carries
		// its own timestamps.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
	}

	private View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public void hold(float x, float y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(60);
	}

	public void tap(float x, float y) {
		hold(x, y, 1);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 20; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 20, y1 + (y2 - y1) * i / 20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(60);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(60);
	}

	/** Opens the options menu and gives its items. */
	public List<String> menu() {
		menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			items.add(menu.getItem(i).getTitle().toString());
		}
		return items;
	}

	public void menu(int n) {
		if (menu == null) {
			menu();
		}
		activity.onOptionsItemSelected(menu.getItem(n));
		menu = null;
		frames(60);
	}

	public void pause() {
		controller.pause();
	}

	/** The activity resumes and the GL thread creates and sizes a new surface. */
	public void resume() {
		controller.resume();
		surface();
		frames(60);
	}

	/** The activity finishes and a new one starts in the same process on the same app data. */
	public void restart() {
		activity.finish();
		controller.pause().stop().destroy();
		start();
	}

	/** Carries out one step of the start command and gives the lines it prints. */
	public List<String> step(String step) throws InterruptedException {
		String[] w = step.trim().split("\\s+");
		List<String> out = new ArrayList<>();
		switch (w[0]) {
		case "tap": tap(x(w[1]), y(w[1])); break;
		case "hold": hold(x(w[1]), y(w[1]), Integer.parseInt(w[2])); break;
		case "drag": drag(x(w[1]), y(w[1]), x(w[2]), y(w[2])); break;
		case "wait": frames(Integer.parseInt(w[1])); break;
		case "back": back(); break;
		case "menu":
			if (w.length > 1) {
				menu(Integer.parseInt(w[1]));
			} else {
				out.add("menu: " + String.join(" | ", menu()));
			}
			break;
		case "pause": pause(); break;
		case "resume": resume(); break;
		case "sleep": Thread.sleep(Long.parseLong(w[1]) * 1000); break;
		case "restart": restart(); break;
		default: throw new IllegalArgumentException("unknown step: " + step);
		}
		out.add(status(step.trim()));
		out.addAll(started());
		return out;
	}

	private static float x(String xy) {
		return Float.parseFloat(xy.split(",")[0]);
	}

	private static float y(String xy) {
		return Float.parseFloat(xy.split(",")[1]);
	}

	/** One line on the game's state after a step. */
	public String status(String step) {
		int field = 0, uniforms = 0;
		for (int i = 0; i < gDAct.CHPGET_NMAX; i++) {
			if (Settings.field_ch[i] != -1) field++;
		}
		for (int i = 0; i < gDAct.UNIFORM_NMAX; i++) {
			if (Settings.unif[i] > 0) uniforms++;
		}
		return String.format("%-16s| %-16s state=%-2d | lv=%d coin=%d ticket=%d | field=%d ctt_ch=%d truck=%d"
				+ " | area=%d open=%d clear=%d captured=%d | uniforms=%d | best=%d | se=%d bgm=%d | %s | tuto=%d,%d,%d,%d",
				step, screen().getClass().getSimpleName(), gDat.now_state, Settings.lv, Settings.coin, Settings.ticket,
				field, Settings.ctt_ch, Settings.trucknum, Settings.atknow, Settings.atkflg, Settings.atkclear,
				gDAct.atkGetNumX(), uniforms, Settings.getScore(0, 0), Settings.getOther(Settings.OTHERD_SE),
				Settings.getOther(Settings.OTHERD_BGM), music(), tuto(0), tuto(1), tuto(2), tuto(3));
	}

	private static int tuto(int no) {
		return Settings.getOther(Settings.OTHERD_TUTO_CHECK + no);
	}

	/** The playing track and its volume, as "music=N vol=V" or "music=none". */
	public static String music() {
		for (int i = 0; i < Assets.music_game.length; i++) {
			if (Assets.music_game[i] != null && Assets.music_game[i].isPlaying()) {
				return String.format("music=%d vol=%.2f", i, volume(Assets.music_game[i]));
			}
		}
		return "music=none";
	}

	public static float volume(Music music) {
		return shadowOf((android.media.MediaPlayer) field(Music.class, "mediaPlayer", music)).getLeftVolume();
	}

	/** The game's current screen. */
	public Object screen() {
		return field(GLGame.class, "screen", activity);
	}

	private static Object field(Class<?> type, String name, Object of) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(of);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A line for each activity the game started since the last call, and "finished" once. */
	public List<String> started() {
		List<String> out = new ArrayList<>();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			out.add("  started: " + intent.getAction() + " " + intent.getData() + " "
					+ intent.getStringExtra(Intent.EXTRA_TEXT));
		}
		if (activity.isFinishing() && !finished) {
			finished = true;
			out.add("  finished");
		}
		return out;
	}
}

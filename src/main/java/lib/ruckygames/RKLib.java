/*
 * Static state and helpers shared by the whole game. The fade counter is stepped once per frame by
 * RKGameActivity. The layout scale and margins are set by dispSet and read whenever a position is
 * centred or a touch is converted. Small maths, random and logging helpers sit alongside them.
 */
package lib.ruckygames;

import android.net.Uri;
import android.util.Log;

import androidgames.framework.impl.GLGame;

import java.util.Random;

/**
 * Shared helpers: the frame rate, random numbers, eased curves, the 320x480 layout in the view
 * and the fade that hides a screen change.
 */
public class RKLib {
	/** Frames per second; one game update runs per frame. */
	public static final int gfps = 60;
	public static boolean debug_flg = false;
	/** Store link to the maker's other apps. */
	public static Uri url;

	private static final Random random = new Random();
	/** The visible layout size in layout units, and view pixels per layout unit. */
	static float dispW = 320, dispH = 480, unit = 1;
	private static final int FADE_CTT = 10;
	private static int fade;
	private static boolean fadeClose;

	public static void PackageSet(String packageName, boolean debuggable) {
		debug_flg = debuggable;
		// Takes the second dot-separated segment of the package name, so the name needs at least
		// one dot.
		url = Uri.parse("market://search?q=pub:" + packageName.split("\\.")[1]);
	}

	public static void Log(String msg) {
		if (debug_flg) {
			Log.d("RKLib", msg);
		}
	}

	/** 0 to n-1. */
	public static int rand(int n) {
		// Random.nextInt requires n to be greater than 0.
		return random.nextInt(n);
	}

	public static int abs(int n) {
		return (n < 0) ? -n : n;
	}

	/** Number of decimal digits of n, at least 1. */
	public static int KetaGet(int n) {
		int keta = 1;
		// A negative n skips the loop and gives 1; 12345 gives 5.
		while (n >= 10) {
			n /= 10;
			keta++;
		}
		return keta;
	}

	/** Eases from 0 to 1 as c goes from 0 to max. */
	public static float getSinf180(float c, float max) {
		// c is clamped to 0..max. c = max/2 gives 0.5, and c = max gives 1.
		return (1f - (float) Math.cos(Math.PI * Math.max(0f, Math.min(c, max)) / max)) / 2f;
	}

	/** Goes from 0 to 1 and back to 0 as c goes from 0 to max. */
	public static float getSinf360(float c, float max) {
		return (1f - (float) Math.cos(2 * Math.PI * Math.max(0f, Math.min(c, max)) / max)) / 2f;
	}

	/** The shown count one frame closer to the target: an eighth of the gap, at least 1. */
	public static int ChgScore(int target, int shown) {
		// Integer division ends the approach once the gap is under 8 in either direction. From 0
		// toward 100 the steps are 12, 11 and so on, and a gap of 7 jumps straight to the target.
		int step = (target - shown) / 8;
		if (step == 0) {
			return target;
		}
		return shown + step;
	}

	/** A time in frames as hundredths of a second. */
	public static int gctim_chg(int frames) {
		// 90 frames at 60 fps give 150.
		return frames * 100 / gfps;
	}

	/** Starts the fade out; the screen changes when it has covered the view. */
	public static void FadeInit() {
		fadeClose = true;
	}

	/** Shows the screen with no fade. */
	public static void FadeNo() {
		fadeClose = false;
		fade = 0;
	}

	/** Advances the fade one frame; true on the frame that it covers the view, then it opens. */
	static boolean fadeStep() {
		if (fadeClose) {
			// While closing, fade climbs from 1 to 10 (alpha 0.1 to 1.0) and returns true on the
			// tenth frame; opening then counts it back down to 0. Calling FadeInit while the fade
			// is opening resumes the climb from the current value.
			if (++fade < FADE_CTT) {
				return false;
			}
			fadeClose = false;
			return true;
		}
		if (fade > 0) {
			fade--;
		}
		return false;
	}

	static boolean fadeRun() {
		return fadeClose || fade > 0;
	}

	static float fadeAlpha() {
		return (float) fade / FADE_CTT;
	}

	/** Fits the layout to a view: 320 units across when the view is taller than 2:3, else 480 down. */
	static void dispSet(int width, int height) {
		// Example: 720x1280 is taller than 2:3, so unit is 2.25, dispW is 320, dispH is about
		// 568.9, and the margins are 0 and 44.4. A wider view fixes dispH at 480 instead. In both
		// cases the margins stay at 0 or more.
		unit = (height * 2 > width * 3) ? width / 320f : height / 480f;
		dispW = width / unit;
		dispH = height / unit;
	}

	static float marginX() {
		return (dispW - 320) / 2;
	}

	static float marginY() {
		return (dispH - 480) / 2;
	}

	/** Layout y of the view's bottom edge before the centring move. */
	public static float pHD() {
		// This equals (dispH + 480) / 2, which is about 524.4 for the 720x1280 example.
		return dispH - marginY();
	}

	// Stand-ins for the maker's other-apps promotion and its server, which this game neither draws nor reads: they do nothing.
	public static void rkAppLoad(GLGame game) {
	}

	public static void rkAppReload() {
	}

	public static void serverRKLoad(GLGame game) {
	}

	public static void serverRKReload() {
	}
}

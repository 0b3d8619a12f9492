package lib.ruckygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.eltemex.wooseratk.Device;
import com.eltemex.wooseratk.OtherScreen;
import com.eltemex.wooseratk.gDat;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The layout centred in views of other shapes, the touches on it, and the waits and the fade that
 * hold back a screen's updates.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutFadeTest {
	static class Counting extends RKGameState {
		int updates;

		Counting(Device d) {
			super(d.activity);
		}

		@Override
		public void updateEx() {
			updates++;
		}

		@Override
		public void renderEx(GL10 gl) {
		}
	}

	@Test
	public void theLayoutIsCentredAndTouchesMapOntoIt() {
		Device d = new Device(false);
		Counting state = new Counting(d);
		RKLib.dispSet(480, 960);
		assertEquals(100, CPoint.center(10, 20).y, 0.001);
		assertEquals(560, RKLib.pHD(), 0.001);
		// The touch goes straight to the activity's onTouch with a null view, so tpget reads the
		// mapped point of this raw 15,150.
		d.activity.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, 150, 0));
		assertEquals(20, state.tpget().y, 0.001);
		assertTrue(state.touchCheck(CRect.center(0, 0, 20, 40)));
		assertFalse(state.touchCheck(CRect.center(0, 0, 20, 20)));
		RKLib.dispSet(960, 960);
		assertEquals(90, CPoint.center(10, 20).x, 0.001);
		assertEquals(20, CPoint.center(10, 20).y, 0.001);
		assertEquals(480, RKLib.pHD(), 0.001);
		// The touch is not repeated, yet after the resize it is expected at x -72.5, so the new
		// view size also changes how this earlier touch maps.
		assertEquals(-72.5f, state.tpget().x, 0.001);
	}

	@Test
	public void waitsAndTheFadeHoldUpdatesAndTheScreenChangesWhenCovered() {
		Device d = new Device(false);
		Counting state = new Counting(d);
		d.activity.setScreen(state);
		d.frames(3);
		assertEquals(3, state.updates);
		state.waitSet(2);
		d.frames(3);
		// waitSet(2) lets only one of the next three frames update, which takes the count from 3
		// to 4.
		assertEquals(4, state.updates);
		gDat.next_state = gDat.GST_OTHER;
		RKLib.FadeInit();
		// The fade covers the screen by 0.1 a frame: after nine frames the old screen stays at
		// alpha 0.9, the tenth switches to OtherScreen, and ten more frames end the fade with no
		// update of the old state.
		d.frames(9);
		assertSame(state, d.screen());
		assertEquals(0.9f, RKLib.fadeAlpha(), 0.001);
		d.frames(1);
		assertEquals(OtherScreen.class, d.screen().getClass());
		d.frames(9);
		assertTrue(RKLib.fadeRun());
		d.frames(1);
		assertFalse(RKLib.fadeRun());
		assertEquals(4, state.updates);
	}

	@Test
	public void curvesDigitsAndTheCountUp() {
		assertEquals(0, RKLib.getSinf180(0, 8), 0.001);
		assertEquals(0.5f, RKLib.getSinf180(4, 8), 0.001);
		assertEquals(1, RKLib.getSinf180(8, 8), 0.001);
		assertEquals(1, RKLib.getSinf360(10, 20), 0.001);
		assertEquals(0, RKLib.getSinf360(20, 20), 0.001);
		assertEquals(1, RKLib.KetaGet(0));
		assertEquals(6, RKLib.KetaGet(999999));
		assertEquals(30, RKLib.ChgScore(100, 20));
		assertEquals(100, RKLib.ChgScore(100, 95));
		assertEquals(88, RKLib.ChgScore(0, 100));
	}
}

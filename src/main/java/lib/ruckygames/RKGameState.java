/*
 * Adapts Screen to RKLib's layout and fade. It adds a wait counted in frames and keeps a per-frame
 * copy of the touch latch for subclasses to read.
 */
package lib.ruckygames;

import androidgames.framework.Game;
import androidgames.framework.Screen;
import androidgames.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

/**
 * A screen on the 320x480 layout. Each frame runs updateEx, unless a fade or a wait is running,
 * then draws renderEx under the fade.
 */
public abstract class RKGameState extends Screen {
	protected final GLGame glGame;
	private int wait;
	private boolean down;

	public RKGameState(Game game) {
		super(game);
		glGame = (GLGame) game;
	}

	public abstract void updateEx();

	public abstract void renderEx(GL10 gl);

	@Override
	public void update(float deltaTime) {
		// The latch is taken on every frame, even skipped ones, so a press made during a fade or a
		// wait is dropped instead of firing afterwards.
		down = glGame.takeTouchDown();
		if (RKLib.fadeRun()) {
			return;
		}
		if (wait > 0) {
			wait--;
			return;
		}
		updateEx();
	}

	@Override
	public void present(float deltaTime) {
		RKGraphic.begin();
		renderEx(glGame.getGL());
		if (RKLib.fadeRun()) {
			RKGraphic.darken(RKLib.fadeAlpha());
		}
	}

	/** The next n updates skip updateEx. */
	public void waitSet(int n) {
		wait = n;
	}

	/** The finger went down since the last update. */
	public boolean touchDown() {
		return down;
	}

	/** The finger is on the screen. */
	public boolean touchOn() {
		return glGame.isTouchOn();
	}

	/** The touch lies in the (already centred) rect. */
	public boolean touchCheck(CRect rect) {
		CPoint tp = CPoint.center(tpget());
		// tpget takes the margins off and center adds them back, so the touch ends up in view
		// units, the same units as the centred rect. Edges at x and y count as inside; edges at x
		// + w and y + h do not.
		return tp.x >= rect.x && tp.x < rect.x + rect.w && tp.y >= rect.y && tp.y < rect.y + rect.h;
	}

	/** The touch in layout coordinates. */
	public CPoint tpget() {
		// Dividing touch pixels by unit gives view units, and subtracting the margins gives layout
		// coordinates. With unit 2.25 and margins 0 and 44.4, pixel (360, 640) becomes (160, 240).
		return new CPoint(glGame.getTouchX() / RKLib.unit - RKLib.marginX(), glGame.getTouchY() / RKLib.unit
				- RKLib.marginY());
	}
}

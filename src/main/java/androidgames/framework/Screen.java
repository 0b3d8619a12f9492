/*
 * Base class for a game screen. It keeps the Game it belongs to, so a subclass can call setScreen,
 * and it gives empty pause, resume and backpush hooks to override.
 */
package androidgames.framework;

/**
 * One screen of the game. The game loop calls update and then present once per frame.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	/**
	 * Called when the activity pauses and when another screen replaces this one.
	 */
	public void pause() {
	}

	/**
	 * Called when this screen becomes current and when the GL surface is created again.
	 */
	public void resume() {
	}

	/**
	 * Called on the back key.
	 */
	public void backpush() {
	}
}

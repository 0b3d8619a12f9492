package androidgames.framework;

/**
 * The running game: it shows one screen at a time.
 */
public interface Game {
	/**
	 * Pauses the current screen and resumes the new one, which is updated and drawn from the next
	 * frame on.
	 */
	public void setScreen(Screen screen);

	/**
	 * The screen shown when the game starts.
	 */
	public Screen getStartScreen();
}

/*
 * Plays one loaded sample from the shared SoundPool by its id.
 */
package androidgames.framework;

import android.media.SoundPool;

/**
 * A short sound effect loaded into a SoundPool.
 */
public class Sound {
	private final SoundPool soundPool;
	private final int soundId;

	public Sound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	/**
	 * Plays the sound once at volume 0 to 1.
	 */
	public void play(float volume) {
		// Uses the same volume on both channels, priority 0, loop 0 (play once) and rate 1 (normal
		// speed).
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}

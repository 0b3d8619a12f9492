/*
 * Creates playable audio from files in the app's assets. Every Sound shares the one SoundPool
 * owned here, while each Music gets its own MediaPlayer. A missing or unreadable asset becomes a
 * RuntimeException naming the file, thrown from the load call itself.
 */
package androidgames.framework;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Makes sounds and music tracks from the app's assets.
 */
public class Audio {
	private final AssetManager assets;
	/**
	 * There is one pool for all sounds, and at most 20 of its streams play at the same time.
	 */
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public Audio(AssetManager assets) {
		this.assets = assets;
	}

	public Music newMusic(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			return new Music(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	public Sound newSound(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			return new Sound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}

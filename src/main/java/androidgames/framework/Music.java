/*
 * Wraps one MediaPlayer and tracks whether it is prepared, since a stopped MediaPlayer has to be
 * prepared again before it can start. stop saves the playback position, and play seeks either to a
 * given time or, when the time is negative, back to that saved position.
 */
package androidgames.framework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A music track played by a MediaPlayer. The track is prepared when it is made; stop leaves it
 * stopped, and play prepares it again.
 */
public class Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * False from a stop until the next play prepares the player again; isStopped returns its
	 * negation.
	 */
	private boolean prepared;
	private int position;

	public Music(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
				assetDescriptor.getLength());
		mediaPlayer.prepare();
		prepared = true;
	}

	/**
	 * Starts the track at msec, or with -1 where it stood when it was stopped.
	 */
	public void play(int msec) {
		try {
			if (!prepared) {
				mediaPlayer.prepare();
				prepared = true;
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't prepare music", e);
		}
		// Example: stopped after 5000 ms, play(-1) seeks to 5000 and play(0) to 0. A track that
		// was never stopped has position 0.
		mediaPlayer.seekTo(msec < 0 ? position : msec);
		mediaPlayer.start();
	}

	public void stop() {
		if (prepared) {
			position = mediaPlayer.getCurrentPosition();
			mediaPlayer.stop();
			prepared = false;
		}
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public boolean isStopped() {
		return !prepared;
	}
}

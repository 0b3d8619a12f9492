/*
 * Checks how Music stops and resumes under Robolectric's shadow MediaPlayer. The private player is
 * read by reflection so the test can see its position.
 */
package androidgames.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	@Test
	public void stopThenPlayMinusOneGoesOnWherePlayZeroStartsOver() throws Exception {
		// Every data source reports a 60,000 ms track with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Music music = new Audio(RuntimeEnvironment.getApplication().getAssets()).newMusic("se/bgm1.ogg");
		Field field = Music.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(music);
		assertFalse(music.isStopped());
		music.play(0);
		// Advancing the main looper's clock by five seconds moves playback to about 5000 ms, and
		// stop then saves that position.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		music.stop();
		assertTrue(music.isStopped());
		assertFalse(music.isPlaying());
		music.play(-1);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(music.isPlaying());
		// play(-1) resumes at the saved 5000 ms, within 100 ms; play(0) after another stop starts
		// over from 0.
		assertEquals(5000, player.getCurrentPosition(), 100);
		music.stop();
		music.play(0);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, player.getCurrentPosition(), 100);
	}
}

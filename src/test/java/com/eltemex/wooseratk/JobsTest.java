/*
 * End-to-end tests that drive the game through Device by tapping layout coordinates. They then
 * check the static state in Settings, gDat, gDAct and Assets, the class and private fields of the
 * screen being shown, and what was persisted. Each test builds a new Device, and most first mark
 * the tutorials as seen so the tutorials do not hold the screen.
 */
package com.eltemex.wooseratk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One test for each job the game offers, played on the stand-in device as a user plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * The x values are the centres of five 64-wide tab columns across the 320-unit layout; BAR is
	 * their shared y.
	 */
	static final int GET = 32, ATTACK = 96, GACHA = 160, MINI = 224, OTHER = 288, BAR = 458;

	@SuppressWarnings("unchecked")
	static <T> T get(Object of, String name) {
		// getDeclaredField only sees a class's own fields, so the search climbs the superclasses
		// and stops at the first, most derived, match. A wrong T only fails where the caller uses
		// the value.
		for (Class<?> c = of.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(of);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	static void tutorialsSeen() {
		for (int i = 0; i < 4; i++) {
			// Sets the four flags starting at OTHERD_TUTO_CHECK, so no tab opens on a tutorial.
			Settings.setOther(Settings.OTHERD_TUTO_CHECK + i, 1);
		}
	}

	static int fieldCount() {
		int n = 0;
		for (int i = 0; i < gDAct.CHPGET_NMAX; i++) {
			// -1 marks an empty field slot.
			if (Settings.field_ch[i] != -1) n++;
		}
		return n;
	}

	/** Taps through every Level-up screen and gives how many there were. */
	static int levelUps(Device d) {
		int n = 0;
		// Each tap at the centre is expected to move past one Level-up screen.
		while (d.screen() instanceof LevelupScreen) {
			d.tap(160, 240);
			n++;
		}
		return n;
	}

	/** Holds the finger on (x, y) for n frames and gives the screen's btnb while it is still down. */
	static int btnbWhileHeld(Device d, float x, float y, int n) {
		d.touch(MotionEvent.ACTION_DOWN, x, y);
		d.frames(n);
		// Read before the release, while the finger is still held on the button.
		int btnb = get(d.screen(), "btnb");
		d.touch(MotionEvent.ACTION_UP, x, y);
		// One second of frames passes after the release before the caller checks anything.
		d.frames(60);
		return btnb;
	}

	static SharedPreferences prefs() {
		// Reads the preferences file directly, so the test sees what was persisted rather than
		// what is in memory.
		return RuntimeEnvironment.getApplication().getSharedPreferences("gamedat", Context.MODE_PRIVATE);
	}

	static void assertOn(Device d, Class<?> screen, int state) {
		assertEquals(screen, d.screen().getClass());
		// now_state is checked as well as the class, because one class can show several states,
		// such as AttackScreen with 2, 3 and 6.
		assertEquals(state, gDat.now_state);
	}

	@Test
	public void startLoadsEverythingAndOpensTheOtherTab() {
		Device d = new Device(false);
		// A first launch lands on the Other tab with every asset loaded, the default BGM volume
		// set, and track 0 playing at 0.40.
		assertOn(d, OtherScreen.class, 14);
		assertTrue(Assets.firstload);
		assertEquals(2048, Assets.gparts.width);
		assertEquals(Assets.PTS_MAX, Arrays.stream(Assets.gp_reg).filter(r -> r != null).count());
		assertTrue(Assets.GSOUND_LVUP != null && Assets.music_game[1] != null);
		assertEquals(Settings.VOLUME_SET, Settings.getOther(Settings.OTHERD_BGM));
		assertEquals(1, Settings.lv);
		assertEquals("music=0 vol=0.40", Device.music());
	}

	@Test
	public void menuBarSwitchesTabsUnlessTheScreenDisablesIt() {
		Device d = new Device(false);
		tutorialsSeen();
		Object other = d.screen();
		// Tapping the tab that is already shown keeps the same screen object.
		d.tap(OTHER, BAR);
		assertSame(other, d.screen());
		d.tap(GET, BAR);
		assertOn(d, GetScreen.class, 0);
		d.tap(ATTACK, BAR);
		assertOn(d, AttackScreen.class, 2);
		d.tap(GACHA, BAR);
		assertOn(d, GachaScreen.class, 9);
		d.tap(MINI, BAR);
		assertOn(d, MinigameScreen.class, 12);
		// With a next attack pending and atknow and atkflg at 1, the Attack tab opens state 3
		// instead of 2.
		Settings.setOther(Settings.OTHERD_NEXTATK, 1);
		Settings.atknow = Settings.atkflg = 1;
		d.tap(ATTACK, BAR);
		assertOn(d, AttackScreen.class, 3);
		d.tap(GET, BAR);
		// After these two taps the Get screen ignores the Other tab.
		d.tap(216, 167);
		d.tap(160, 392);
		d.tap(OTHER, BAR);
		assertOn(d, GetScreen.class, 0);
	}

	@Test
	public void tutorialsShowOnceAndBlockTheScreenUntilOk() {
		Device d = new Device(false);
		d.tap(GET, BAR);
		assertEquals(24, fieldCount());
		// Before OK the field is left unchanged and the bar is ignored. OK at (160, 406) then
		// stores the flag under otherdata50.
		d.tap(216, 167);
		d.tap(OTHER, BAR);
		assertOn(d, GetScreen.class, 0);
		assertEquals(24, fieldCount());
		d.tap(160, 406);
		assertEquals(1, prefs().getInt("otherdata50", 0));
		d.tap(ATTACK, BAR);
		// Each other tab shows its own tutorial the first time it opens, and the last one stores
		// otherdata53.
		assertEquals(Assets.EXP_TUTO2, Assets.ex_nowno);
		d.tap(160, 406);
		d.tap(GACHA, BAR);
		assertEquals(Assets.EXP_TUTO3, Assets.ex_nowno);
		d.tap(160, 406);
		d.tap(MINI, BAR);
		d.tap(160, 406);
		assertEquals(1, prefs().getInt("otherdata53", 0));
		// After a restart no tutorial shows, so the tap at (216, 167) acts and loads one animal.
		d.restart();
		d.tap(GET, BAR);
		d.tap(216, 167);
		assertEquals(1, Settings.trucknum);
	}

	@Test
	public void getLoadsAnimalsAndTheTruckPaysCoinsAndTickets() {
		Device d = new Device(false);
		tutorialsSeen();
		d.tap(GET, BAR);
		// The snapshot shows which slots the drag empties.
		int[] before = Settings.field_ch.clone();
		d.tap(216, 167);
		d.drag(40, 250, 120, 310);
		int loaded = 0, rare = 0;
		for (int i = 0; i < gDAct.CHPGET_NMAX; i++) {
			if (before[i] != -1 && Settings.field_ch[i] == -1) {
				loaded++;
				// A slot whose index is CHARA_USHI_R or above counts as rare.
				rare += (before[i] >= gDAct.CHARA_USHI_R) ? 1 : 0;
			}
		}
		assertTrue(loaded >= 3);
		assertEquals(loaded, Settings.trucknum);
		d.tap(160, 392);
		// After two seconds of frames, each loaded animal has paid 50 coins and each rare one a
		// ticket, and gDat.pcoin follows Settings.coin.
		d.frames(120);
		assertEquals(0, Settings.trucknum);
		assertEquals(50 * loaded, Settings.coin);
		assertEquals(rare, Settings.ticket);
		assertEquals(Settings.coin, gDat.pcoin);
	}

	@Test
	public void timeAwayGrowsTheField() {
		Device d = new Device(false);
		tutorialsSeen();
		d.tap(GET, BAR);
		Arrays.fill(Settings.field_ch, -1);
		Settings.ctt_ch = 0;
		// With an empty field, moving lasttime back by 60000 across a pause grows two animals.
		// Doing the same while on another tab grows two more when Get reopens.
		d.pause();
		Settings.lasttime -= 60000;
		d.resume();
		assertEquals(2, fieldCount());
		d.tap(OTHER, BAR);
		Settings.lasttime -= 60000;
		d.tap(GET, BAR);
		assertEquals(4, fieldCount());
	}

	@Test
	public void attackSelectsPaysCapturesAndShares() {
		Device d = new Device(false);
		tutorialsSeen();
		d.tap(ATTACK, BAR);
		d.tap(272, 206);
		// Without enough coins the first tap changes nothing. With 10000 coins, the same tap
		// captures area 5 for 1759 coins and saves it under atk_tokyo5.
		d.tap(234, 398);
		assertEquals(0, Settings.atk_tokyo[5]);
		Settings.coin = 10000;
		d.tap(234, 398);
		assertEquals(1, Settings.atk_tokyo[5]);
		assertEquals(10000 - 1759, Settings.coin);
		assertEquals(1, prefs().getInt("atk_tokyo5", 0));
		// The share button starts an ACTION_SEND intent that carries the fixed message text.
		d.tap(62, 414);
		assertTrue(d.started().get(0).contains(Intent.ACTION_SEND + " null うーさーが台東区を征服しました。"));
		d.tap(160, 414);
		// One Level-up follows, then state 1, where picking another area captures area 1.
		assertEquals(1, levelUps(d));
		assertOn(d, AttackScreen.class, 1);
		d.tap(140, 384);
		d.tap(234, 398);
		assertEquals(1, Settings.atk_tokyo[1]);
	}

	@Test
	public void completedAreasOpenTheNextUpToTheEndingAndRetry() {
		Device d = new Device(false);
		tutorialsSeen();
		Arrays.fill(Settings.atk_tokyo, 1);
		// Every area except index 61 is already captured. Capturing 61 and going through the
		// level-ups leads to state 3 with atkflg 1.
		Settings.atk_tokyo[61] = 0;
		Settings.coin = 999999;
		d.tap(ATTACK, BAR);
		d.tap(234, 398);
		d.tap(160, 414);
		d.tap(160, 318);
		assertTrue(levelUps(d) > 0);
		assertOn(d, AttackScreen.class, 3);
		assertEquals(1, Settings.atkflg);
		d.tap(129, 64);
		assertOn(d, AttackScreen.class, 2);

		// With every star except 11 set and atkflg 4, the same capture leads to the ending, state
		// 8. After its level-ups the game returns through state 6 to state 2.
		Arrays.fill(Settings.atk_star, 1);
		Settings.atk_star[11] = 0;
		Settings.atkflg = 4;
		Settings.coin = 999999;
		d.tap(36 + 4 * 62, 64);
		assertOn(d, AttackScreen.class, 6);
		d.tap(234, 398);
		d.tap(160, 414);
		d.tap(160, 318);
		assertOn(d, EndingScreen.class, 8);
		d.frames(150);
		d.tap(160, 240);
		assertTrue(levelUps(d) > 0);
		assertOn(d, AttackScreen.class, 6);
		d.tap(160, 240);
		d.tap(160, 318);
		assertOn(d, AttackScreen.class, 2);
		assertEquals(1, Settings.atkclear);
		assertEquals(1, gDAct.atkGetNumX());
		// 122762 * 1.2 / 100 is 1473.14, which truncates to 1473.
		assertEquals((int) (122762 * 1.2f / 100f), gDAct.atkPoint(1));
	}

	@Test
	public void everyNewAchievementGetsItsOwnLevelUp() {
		Device d = new Device(false);
		tutorialsSeen();
		// The two queued achievements and the draw each give their own Level-up, so lv goes from 1
		// to 4.
		Settings.acPush(Settings.GCTAC_MINIG1);
		Settings.acPush(Settings.GCTAC_MINIG2);
		Settings.ticket = 1;
		d.tap(GACHA, BAR);
		d.tap(160, 250);
		d.tap(160, 240);
		d.tap(160, 418);
		assertEquals(3, levelUps(d));
		assertEquals(4, Settings.lv);
		assertOn(d, GachaScreen.class, 9);
	}

	@Test
	public void gachaSpendsATicketForAUniformAndPaysByRarity() {
		Device d = new Device(false);
		tutorialsSeen();
		d.tap(GACHA, BAR);
		// With no ticket, the draw tap leaves the Gacha screen in place.
		d.tap(160, 250);
		assertOn(d, GachaScreen.class, 9);
		Settings.ticket = 2;
		d.tap(160, 250);
		assertOn(d, GachaActScreen.class, 10);
		int card = JobsTest.<Integer>get(d.screen(), "cardno");
		assertEquals(1, Settings.ticket);
		assertEquals(1, Settings.unif[card]);
		// The coins paid come from the table 20, 50, 100, 500, indexed by the card's rarity.
		assertEquals(new int[] { 20, 50, 100, 500 }[gDAct.uniform_rare[card]], Settings.coin);
		assertEquals(1, prefs().getInt("ticket", 0));
		d.tap(160, 240);
		assertFalse(JobsTest.<Boolean>get(d.screen(), "fpic"));
		d.tap(62, 418);
		assertTrue(d.started().get(0).contains(gDAct.unif_data[card]));
		d.tap(244, 418);
		assertEquals(0, Settings.ticket);
		d.tap(160, 240);
		// With no tickets left, the draw-again tap keeps the same screen.
		Object act = d.screen();
		d.tap(244, 418);
		assertSame(act, d.screen());
		d.tap(160, 418);
		levelUps(d);
		assertOn(d, GachaScreen.class, 9);
	}

	@Test
	public void dictionaryPagesWrapRepeatAndSelectCards() {
		Device d = new Device(false);
		tutorialsSeen();
		Settings.unif[3] = 2;
		d.tap(GACHA, BAR);
		d.tap(160, 350);
		assertOn(d, GachaDictScreen.class, 11);
		assertEquals(1, (int) get(d.screen(), "perx"));
		// Previous gives page 7, and two nexts go on to page 1, so paging wraps round.
		d.tap(104, 446);
		assertEquals(7, (int) get(d.screen(), "page"));
		d.tap(216, 446);
		d.tap(216, 446);
		assertEquals(1, (int) get(d.screen(), "page"));
		// Holding next for 10 frames repeats it, moving from page 1 to page 3.
		d.hold(216, 446, 10);
		assertEquals(3, (int) get(d.screen(), "page"));
		d.tap(122, 256);
		assertEquals(5, (int) get(d.screen(), "seln"));
		d.tap(44, 26);
		assertOn(d, GachaScreen.class, 9);
	}

	@Test
	public void minigameTimesEightCustomersAndSavesTheRanking() {
		Device d = new Device(false);
		tutorialsSeen();
		d.tap(MINI, BAR);
		d.tap(160, 326);
		// The first visit shows tutof until OK is tapped.
		assertTrue(get(d.screen(), "tutof"));
		d.tap(160, 406);
		d.tap(160, 166);
		assertOn(d, GameScreen.class, 13);
		assertEquals("music=1 vol=0.40", Device.music());
		d.frames(150);
		d.tap(244, 440);
		int time = get(d.screen(), "time");
		assertTrue(time >= 600);
		// For customers 1 to 7, tap (76, 440) as many times as chmoney asks, then tap (244, 440);
		// each customer must count as a win.
		for (int c = 1; c < 8; c++) {
			int[] money = get(d.screen(), "chmoney");
			for (int i = 0; i < money[c]; i++) {
				d.tap(76, 440);
			}
			d.tap(244, 440);
			assertTrue(JobsTest.<boolean[]>get(d.screen(), "chwin")[c]);
		}
		time = get(d.screen(), "time");
		// The final time becomes the top score of table 0, and 10 coins are paid.
		assertEquals(time, Settings.getScore(0, 0));
		assertEquals(10, Settings.coin);
		d.tap(160, 240);
		assertEquals(1, levelUps(d));
		assertOn(d, MinigameScreen.class, 12);
		// Quitting a second run with (44, 26) returns to the minigame menu.
		d.tap(160, 166);
		d.frames(150);
		d.tap(44, 26);
		assertOn(d, MinigameScreen.class, 12);
	}

	@Test
	public void otherTabSwitchesSoundAndOpensItsPages() {
		Device d = new Device(false);
		d.tap(120, 328);
		assertEquals(0, Settings.getOther(Settings.OTHERD_SE));
		// The BGM switch sets the track's volume to 0 and then back to 0.40.
		d.tap(200, 328);
		assertEquals("music=0 vol=0.00", Device.music());
		d.tap(200, 328);
		assertEquals("music=0 vol=0.40", Device.music());
		// Each entry holds a button position and the state its page opens; (44, 26) closes each
		// page again.
		int[][] pages = { { 86, 214, 17 }, { 234, 214, 15 }, { 86, 270, 18 }, { 234, 270, 16 } };
		for (int[] p : pages) {
			d.tap(p[0], p[1]);
			assertEquals(p[2], gDat.now_state);
			d.tap(44, 26);
			assertOn(d, OtherScreen.class, 14);
		}
	}

	@Test
	public void levelInfoSelectsIconsOnTwoPages() {
		Device d = new Device(false);
		d.tap(86, 214);
		d.tap(160, 200);
		assertEquals(7, (int) get(d.screen(), "seln"));
		// Previous on the first of two pages stays at 0, while next wraps from page 1 back to 0.
		d.tap(104, 436);
		assertEquals(0, (int) get(d.screen(), "page"));
		d.tap(216, 436);
		assertEquals(1, (int) get(d.screen(), "page"));
		d.tap(216, 436);
		assertEquals(0, (int) get(d.screen(), "page"));
		d.tap(216, 436);
		// While previous is held, btnb reads -1 and the page does not move.
		assertEquals(-1, btnbWhileHeld(d, 104, 436, 30));
		assertEquals(0, (int) get(d.screen(), "page"));
	}

	@Test
	public void tutorialPagesStopAtBothEnds() {
		Device d = new Device(false);
		d.tap(234, 214);
		// Four nexts stop at page 3 and show the fourth tutorial; four previous taps stop at page
		// 0.
		for (int i = 0; i < 4; i++) {
			d.tap(216, 406);
		}
		assertEquals(3, (int) get(d.screen(), "page"));
		assertEquals(Assets.EXP_TUTO4, Assets.ex_nowno);
		d.tap(104, 406);
		// Holding next for 30 frames reports btnb -1.
		assertEquals(-1, btnbWhileHeld(d, 216, 406, 30));
		for (int i = 0; i < 4; i++) {
			d.tap(104, 406);
		}
		assertEquals(0, (int) get(d.screen(), "page"));
		assertEquals(Assets.EXP_TUTO1, Assets.ex_nowno);
	}

	@Test
	public void wooserPageOpensTheWebPage() {
		Device d = new Device(false);
		d.tap(86, 270);
		d.tap(160, 416);
		// Exactly one VIEW intent is started, for the page's web address.
		assertEquals(List.of("  started: android.intent.action.VIEW http://wooser.tv/ null"), d.started());
	}

	@Test
	public void ruckyPageOpensTheChosenAppsStorePage() {
		Device d = new Device(false);
		d.tap(234, 270);
		d.tap(199, 104);
		d.tap(160, 364);
		assertEquals(List.of("  started: android.intent.action.VIEW market://details?id=com.eltemex.bahamu null"),
				d.started());
		// From here on, Robolectric throws ActivityNotFoundException for any intent that no
		// activity resolves. The second tap must stay on state 16.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		d.tap(160, 364);
		assertOn(d, RuckyScreen.class, 16);
	}

	@Test
	public void backKeyLeavesMainTabsAndReturnsFromInnerScreens() {
		// An activity built on its own, before any Device, does not finish on back.
		WooseratkActivity early = Robolectric.buildActivity(WooseratkActivity.class).setup().get();
		early.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(early.isFinishing());
		Device d = new Device(false);
		tutorialsSeen();
		d.tap(234, 270);
		d.back();
		assertOn(d, OtherScreen.class, 14);
		d.tap(GACHA, BAR);
		d.tap(160, 350);
		d.back();
		assertOn(d, GachaScreen.class, 9);
		d.tap(MINI, BAR);
		d.tap(160, 166);
		d.back();
		assertOn(d, MinigameScreen.class, 12);
		// Back from a main tab finishes the activity, while inner screens only go back one level.
		assertFalse(d.activity.isFinishing());
		d.back();
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void optionsMenuSwitchesSoundAndOpensTheStore() {
		Device d = new Device(false);
		// The first item toggles sound, which is saved as otherdata0 and shown in the item's
		// title. The second item opens the store, and when the intent cannot be resolved the game
		// stays on state 14.
		assertEquals(List.of("Sound:On", "More apps."), d.menu());
		d.menu(0);
		assertEquals(0, prefs().getInt("otherdata0", -1));
		assertEquals(List.of("Sound:Off", "More apps."), d.menu());
		d.menu(1);
		assertEquals(List.of("  started: android.intent.action.VIEW market://search?q=pub:eltemex null"),
				d.started());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		d.menu(1);
		assertOn(d, OtherScreen.class, 14);
	}

	@Test
	public void theSaveSurvivesARestartAndFallsBackToThePreferences() throws Exception {
		Device d = new Device(false);
		tutorialsSeen();
		Settings.coin = 1234;
		Settings.unif[9] = 3;
		Settings.addScoreSave(0, 700);
		// The values are zeroed in memory after addScoreSave has persisted them, so the restart
		// has to read them back from the save.
		Settings.coin = 0;
		Settings.unif[9] = 0;
		d.restart();
		assertEquals(1234, Settings.coin);
		assertEquals(3, Settings.unif[9]);
		assertEquals(700, Settings.getScore(0, 0));
		assertTrue(gDat.tutoCheck(3));
		d.tap(200, 328);
		// Coins put only in the preferences do not override the save file on restart, while the
		// BGM switch made by the tap is kept.
		prefs().edit().putInt("coin", 99).commit();
		d.restart();
		assertEquals(1234, Settings.coin);
		assertEquals(0, Settings.getOther(Settings.OTHERD_BGM));
		try (FileOutputStream out = d.activity.openFileOutput("prm.dat", Context.MODE_PRIVATE)) {
			// A malformed prm.dat makes the restart fall back to the preferences: coin becomes 99,
			// and unif[9] stays at 3.
			out.write("true\nbroken\n".getBytes());
		}
		d.restart();
		assertEquals(99, Settings.coin);
		assertEquals(3, Settings.unif[9]);
	}

	@Test
	public void musicFollowsScreensPauseAndSettings() {
		Device d = new Device(false);
		tutorialsSeen();
		assertEquals("music=0 vol=0.40", Device.music());
		// Pausing stops the music and resuming restarts track 0. The minigame plays track 1, and
		// the gacha draw and Level-up play nothing until the level-ups end.
		d.pause();
		assertEquals("music=none", Device.music());
		d.resume();
		assertEquals("music=0 vol=0.40", Device.music());
		d.tap(MINI, BAR);
		d.tap(160, 166);
		assertEquals("music=1 vol=0.40", Device.music());
		d.frames(150);
		d.tap(44, 26);
		assertEquals("music=0 vol=0.40", Device.music());
		Settings.acPush(Settings.GCTAC_MINIG1);
		Settings.ticket = 1;
		d.tap(GACHA, BAR);
		d.tap(160, 250);
		assertEquals("music=none", Device.music());
		d.tap(160, 240);
		d.tap(160, 418);
		assertOn(d, LevelupScreen.class, 7);
		assertEquals("music=none", Device.music());
		levelUps(d);
		assertEquals("music=0 vol=0.40", Device.music());
	}

	@Test
	public void aNewSurfaceReloadsEveryTexture() {
		Device d = new Device(false);
		// The ids are set to invalid values before a pause and resume, and each must be valid
		// afterwards.
		Assets.cover_parts.textureId = Assets.gparts.textureId = Assets.mparts.textureId = Assets.disppts.textureId = -1;
		d.pause();
		d.resume();
		assertNotEquals(-1, Assets.cover_parts.textureId);
		assertNotEquals(-1, Assets.gparts.textureId);
		assertNotEquals(-1, Assets.mparts.textureId);
		assertNotEquals(-1, Assets.disppts.textureId);
	}

	@Test
	public void debugBuildCornersAddCoinsSpotsTicketsAnimalsAndReloadThePreferences() {
		Device d = new Device(true);
		tutorialsSeen();
		d.tap(ATTACK, BAR);
		// In a debug build the top corners act. On Attack, (290, 30) adds coins and (30, 30) opens
		// all 61 spots. On Gacha and Get the right corner adds a ticket or an animal, and on Other
		// it reloads the preferences.
		d.tap(290, 30);
		assertEquals(100000, Settings.coin);
		d.tap(30, 30);
		assertEquals(61, gDAct.atkGetNumX());
		d.tap(GACHA, BAR);
		d.tap(290, 30);
		assertEquals(1, Settings.ticket);
		d.tap(GET, BAR);
		Arrays.fill(Settings.field_ch, -1);
		d.tap(290, 30);
		assertEquals(1, fieldCount());
		Settings.save();
		d.tap(OTHER, BAR);
		Settings.coin = 5;
		d.tap(290, 30);
		assertEquals(prefs().getInt("coin", -1), Settings.coin);
	}
}

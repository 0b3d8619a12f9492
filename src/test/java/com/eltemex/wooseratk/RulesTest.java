/*
 * Checks the game rules that live in the static state of Settings, gDAct and gDat. Each test sets
 * the Settings fields it needs, calls one rule, and reads back the fields, achievements and saved
 * preferences it leaves. Values set earlier in a test carry into later steps, so the order of
 * assignments matters: the clear count set for the Tokyo price still applies to the space prices.
 * freshSave gives every test a new activity and passes its "gamedat" preferences to
 * Settings.initload.
 */
package com.eltemex.wooseratk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the jobs rest on: prices, draws, captures, rounds, levels, the truck, the ranking, the
 * save and the time catch-up.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void freshSave() {
		activity = Robolectric.setupActivity(Activity.class);
		prefs = activity.getSharedPreferences("gamedat", Context.MODE_PRIVATE);
		// The Settings fields are static, so each test depends on this call to set them up again
		// from the new preferences.
		Settings.initload(activity, prefs);
	}

	@Test
	public void pricesScaleWithClearsExceptStarsAndAreCapped() {
		Settings.atknow = gDAct.GATK_JAPAN;
		assertEquals(131593, gDAct.atkPoint(gDAct.GMAP_TOKYO));
		Settings.atkclear = 2;
		// The fresh save prices the Tokyo spot of the Japan map at 131593; with two clears it is
		// expected at (int)(13159388 × 1.4 ÷ 100), which is 184231.
		assertEquals((int) (13159388 * 1.4f / 100f), gDAct.atkPoint(gDAct.GMAP_TOKYO));
		Settings.atknow = gDAct.GATK_SPACE;
		// atkclear is still 2 here, so space spot 0 is expected at 12756 × 1.4 = 17858.4,
		// truncated to 17858, while spot 1 is expected at the coin cap COIN_CSTOP.
		assertEquals((int) (12756 * 1.4f), gDAct.atkPoint(0));
		assertEquals(gDAct.COIN_CSTOP, gDAct.atkPoint(1));
		// The stars price is expected to stay at 120321 even though the two clears still stand.
		Settings.atknow = gDAct.GATK_STAR;
		assertEquals(120321, gDAct.atkPoint(0));
		Settings.atknow = gDAct.GATK_TOKYO;
		assertEquals(gDAct.atkPoint(0), gDAct.atkPoint(gDAct.GTOKYO_MAX));
	}

	@Test
	public void rarityListsHoldEachUniformOnceAndTheDrawFollowsTheLevel() {
		// The lists must come in the order N, R, SR, SS, because each list's index r is compared
		// with the rarity that rareUniform gives.
		int[][] lists = { gDAct.card_rare_n, gDAct.card_rare_r, gDAct.card_rare_sr, gDAct.card_rare_ss };
		int[] seen = new int[gDAct.UNIFORM_NMAX];
		for (int r = 0; r < lists.length; r++) {
			for (int no : lists[r]) {
				assertEquals(r, gDAct.rareUniform(no));
				seen[no]++;
			}
		}
		for (int n : seen) {
			assertEquals(1, n);
		}
		// With 20000 draws the share has a spread of about 0.0035 at p 0.5, so the 0.025 margin
		// fails only if the odds really change; normalShare leaves Settings.lv at 50.
		assertEquals(0.60, normalShare(1), 0.025);
		assertEquals(0.50, normalShare(50), 0.025);
	}

	private static double normalShare(int lv) {
		Settings.lv = lv;
		int normal = 0, draws = 20000;
		for (int i = 0; i < draws; i++) {
			normal += (gDAct.rareUniform(gDAct.rndUniform()) == gDAct.UNIRARE_N) ? 1 : 0;
		}
		return (double) normal / draws;
	}

	@Test
	public void captureFlagsPaysAndPushesItsAchievements() {
		// Chiyoda is expected to cost 471, so 1000 coins leave 529; the capture is also expected
		// to set the start achievement GSTART.
		Settings.atknow = gDAct.GATK_TOKYO;
		Settings.coin = 1000;
		gDAct.atkEndPush(gDAct.GTOKYO_CHIYODA);
		assertEquals(1, Settings.atk_tokyo[gDAct.GTOKYO_CHIYODA]);
		assertEquals(1000 - 471, Settings.coin);
		assertEquals(100, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_TK_CHIYODA));
		assertEquals(100, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_GSTART));
		Settings.atknow = gDAct.GATK_JAPAN;
		gDAct.atkEndPush(gDAct.GMAP_OKINAWA);
		assertEquals(0, Settings.coin);
		assertEquals(100, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_JP_OKINAWA));
		assertFalse(gDAct.atkCompChk());
		java.util.Arrays.fill(Settings.atk_japan, 1);
		assertTrue(gDAct.atkCompChk());
	}

	@Test
	public void everySpotIsListedByEachOfItsNeighbours() {
		// The loop variable is Settings.atknow itself, because atkPosMax and atkNextAtk take no
		// area argument and work on the current area; the loop leaves it at GATK_MAX.
		for (Settings.atknow = 0; Settings.atknow < gDAct.GATK_MAX; Settings.atknow++) {
			for (int no = 0; no < gDAct.atkPosMax(); no++) {
				for (int n = 1; n <= gDAct.atkNextAtk(no, 0); n++) {
					int next = gDAct.atkNextAtk(no, n), back = 0;
					for (int m = 1; m <= gDAct.atkNextAtk(next, 0); m++) {
						back += (gDAct.atkNextAtk(next, m) == no) ? 1 : 0;
					}
					// atkNextAtk(x, 0) gives the neighbour count and indexes 1 up to that count
					// give the neighbours; back is 0 for a one-way link and 2 for a spot that a
					// neighbour lists twice.
					assertEquals("area " + Settings.atknow + " spot " + no + " -> " + next, 1, back);
				}
			}
		}
	}

	@Test
	public void completingAnAreaOpensTheNextAndTheStarsEndTheRound() {
		Settings.atknow = gDAct.GATK_WORLD;
		assertEquals(gDAct.GATK_SPACE, gDAct.atkCompNext());
		assertEquals(gDAct.GATK_SPACE, Settings.atkflg);
		assertEquals(100, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_WORLD));
		Settings.atknow = gDAct.GATK_STAR;
		// The stars have no next area, so the call is expected to return the stars again and set
		// the ending flag.
		assertEquals(gDAct.GATK_STAR, gDAct.atkCompNext());
		assertEquals(1, Settings.getOther(Settings.OTHERD_ENDINGF));
		assertEquals(100, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_WOOSER));
	}

	@Test
	public void aNewRoundResetsTheSpotsAndCountsTheClearUpTo999() {
		java.util.Arrays.fill(Settings.atk_tokyo, 1);
		java.util.Arrays.fill(Settings.atk_star, 1);
		Settings.atkflg = 4;
		Settings.atkclear = 998;
		Settings.setOther(Settings.OTHERD_NEXTATK, 4);
		gDAct.atkRenew();
		// A second renew would reach 1000 clears, so the expected 999 shows the count stops there;
		// the saved "atkclear" preference is checked below.
		gDAct.atkRenew();
		assertEquals(999, Settings.atkclear);
		assertEquals(0, Settings.atkflg);
		assertEquals(0, Settings.getOther(Settings.OTHERD_NEXTATK));
		Settings.atknow = gDAct.GATK_TOKYO;
		assertEquals(1, gDAct.atkGetNumX());
		assertEquals(1, Settings.atk_tokyo[gDAct.GTOKYO_SUMIDA]);
		assertEquals(1, Settings.atk_japan[gDAct.GMAP_TOKYO]);
		Settings.atknow = gDAct.GATK_STAR;
		assertEquals(0, gDAct.atkGetNumX());
		assertEquals(gDAct.GSTAR_MAX, gDAct.atkGetNum());
		assertEquals(999, prefs.getInt("atkclear", 0));
	}

	@Test
	public void eachAchievementRaisesTheLevelOnceByItsWeightUpTo100() {
		Settings.acPush(Settings.GCTAC_TOKYO);
		Settings.acPush(Settings.GCTAC_WOOSER);
		// 1 + 2 + 50 is the starting level of 1 plus weights of 2 for Tokyo and 50 for Wooser.
		assertEquals(1 + 2 + 50, gDAct.lvAcGet());
		assertTrue(gDAct.lvupChk());
		// Each lvSetNo call applies one waiting achievement and returns its id, and returns -1
		// once none is left, so the level goes 1 → 3 → 53.
		assertEquals(Settings.GCTAC_TOKYO, gDAct.lvSetNo());
		assertEquals(3, Settings.lv);
		assertEquals(Settings.GCTAC_WOOSER, gDAct.lvSetNo());
		assertEquals(53, Settings.lv);
		assertEquals(-1, gDAct.lvSetNo());
		assertFalse(gDAct.lvupChk());
		Settings.lv = 99;
		Settings.acPush(Settings.GCTAC_SPACE);
		gDAct.lvSetNo();
		assertEquals(100, Settings.lv);
	}

	@Test
	public void theTruckPaysPerAnimalAndMeatPaysCoinsOrTickets() {
		Settings.lv = 10;
		// At level 10, three of the four animals pay 500 each; CHARA_EX counts toward trucknum but
		// is expected to add no coins.
		gDAct.truckPush(gDAct.CHARA_USHI);
		gDAct.truckPush(gDAct.CHARA_TORI);
		gDAct.truckPush(gDAct.CHARA_BUTA_R);
		gDAct.truckPush(gDAct.CHARA_EX);
		assertEquals(4, Settings.trucknum);
		assertEquals(3 * 500, gDAct.truckGetCoin());
		gDAct.truckReset();
		assertEquals(0, gDAct.truckGetCoin() + Settings.trucknum);
		// Slot 0, with niku_no 2, is expected to pay in tickets, leaving 999; slot 1, with niku_no
		// 0, is expected to pay its 1200 as coins; a used slot's niku_no becomes -1.
		Settings.niku_no[0] = 2;
		Settings.niku_pls[0] = 1200;
		Settings.niku_no[1] = 0;
		Settings.niku_pls[1] = 1200;
		gDAct.nikuPush(0);
		gDAct.nikuPush(1);
		assertEquals(999, Settings.ticket);
		assertEquals(1200, Settings.coin);
		assertEquals(-1, Settings.niku_no[0]);
		gDAct.plsCoin(2000000);
		assertEquals(gDAct.COIN_CSTOP, Settings.coin);
	}

	@Test
	public void animalsComeByLevelAndTheFiftiethMissIsRare() {
		assertEquals(17988, gDAct.animalPushTime());
		Settings.lv = 100;
		assertEquals(16800, gDAct.animalPushTime());
		// With 49 misses counted, the next push of animal 17 is expected to give the rare
		// CHARA_TORI_R, and the counter then reads 0 or 45.
		Settings.rare_ctt = 49;
		assertEquals(gDAct.CHARA_TORI_R, gDAct.animalNoPush(17));
		assertTrue(Settings.rare_ctt == 0 || Settings.rare_ctt == 45);
	}

	@Test
	public void gachaCountsNewUniformsAndCollectionAchievements() {
		Settings.ticket = 0;
		for (int i = 0; i < 4; i++) {
			Settings.unif[i] = 1;
		}
		assertTrue(gDAct.gachaPush(10));
		assertFalse(gDAct.gachaPush(10));
		assertEquals(0, Settings.ticket);
		assertEquals(2, Settings.unif[10]);
		assertEquals(100, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_UNI5));
		assertEquals(0, Settings.getOther(Settings.OTHERD_ACHIEVE + Settings.GCTAC_UNI10));
		assertEquals(5, gDAct.uniformPers());
	}

	@Test
	public void rankingKeepsTheTenLowestWithOlderTiesFirst() {
		// Lower scores rank first, and addScore returns true only for a new best: 500 and 400 do,
		// while 700 and the second 500 do not, which leaves 400, 500, 500, 700.
		assertTrue(Settings.addScore(0, 500));
		assertFalse(Settings.addScore(0, 700));
		assertTrue(Settings.addScore(0, 400));
		assertFalse(Settings.addScore(0, 500));
		assertEquals(400, Settings.getScore(0, 0));
		assertEquals(500, Settings.getScore(0, 2));
		assertEquals(700, Settings.getScore(0, 3));
		for (int i = 0; i < 6; i++) {
			Settings.addScore(0, 100 + i);
		}
		assertFalse(Settings.addScore(0, 800));
		assertEquals(700, Settings.getScore(0, 9));
		// Once the loop has added 100 to 105 the table is full and 800 is dropped; 450 then goes
		// in after 400 and pushes 700 off the end, so the second 500 is last.
		Settings.addScore(0, 450);
		assertEquals(500, Settings.getScore(0, 9));
		assertEquals(-1, Settings.getScore(1, 0));
	}

	@Test
	public void minigamePaysByTimeAndSavesTheRawScore() {
		Settings.lv = 3;
		// At level 3 the pay steps down as the frame count reaches 450, 480, 510 and 540; the best
		// run, 449, is kept raw in "rscore0_0", and five sends count five plays.
		int[] frames = { 449, 450, 480, 510, 540 };
		int[] pay = { 600, 300, 150, 60, 10 };
		for (int i = 0; i < frames.length; i++) {
			Settings.coin = 0;
			gDat.scoreSend(0, frames[i]);
			assertEquals(pay[i], Settings.coin);
		}
		assertEquals(449, Settings.getScore(0, 0));
		assertEquals(5, Settings.getOther(Settings.OTHERD_PLAY));
		assertEquals(449, prefs.getInt("rscore0_0", 0));
	}

	@Test
	public void saveLoadsFromTheFileAndFallsBackToThePreferences() throws Exception {
		Settings.coin = 321;
		Settings.atk_world[3] = 1;
		Settings.lasttime = 5000;
		Settings.save();
		Settings.coin = 0;
		Settings.atk_world[3] = 0;
		Settings.lasttime = 0;
		// The preferences get a different coin value, 77, so the loaded coin shows which source
		// load used: 321 means the files.
		prefs.edit().putInt("coin", 77).commit();
		Settings.load();
		assertEquals(321, Settings.coin);
		assertEquals(1, Settings.atk_world[3]);
		assertEquals(5000, Settings.lasttime);
		// A two-line prm.dat and a one-line tim.dat are expected to make load fall back to the
		// preferences: coin becomes 77 and lasttime 0, even though tim.dat holds 5000.
		try (FileOutputStream out = activity.openFileOutput("prm.dat", Context.MODE_PRIVATE)) {
			out.write("true\n1\n".getBytes());
		}
		try (FileOutputStream out = activity.openFileOutput("tim.dat", Context.MODE_PRIVATE)) {
			out.write("5000\n".getBytes());
		}
		Settings.load();
		assertEquals(77, Settings.coin);
		assertEquals(1, Settings.atk_world[3]);
		assertEquals(0, Settings.lasttime);
	}

	@Test
	public void timeAwayCountsWholeSecondsAsFramesAndIgnoresABackwardClock() {
		long now = System.currentTimeMillis();
		// A last time 100 s in the future counts as no time away and is left unchanged.
		Settings.lasttime = now + 100000;
		assertEquals(0, gDat.timep_chk());
		assertEquals(now + 100000, Settings.lasttime);
		Settings.lasttime = System.currentTimeMillis() - 2500;
		// 2.5 s away gives 2 whole seconds, and at 60 frames each that is 120 frames.
		assertEquals(2 * 60, gDat.timep_chk());
		Settings.lasttime = 0;
		assertEquals(99999999, gDat.timep_chk());
	}

	@Test
	public void menuSlotsMapToStatesWithAttackFollowingTheArea() {
		Settings.atknow = gDAct.GATK_SPACE;
		int[] states = { gDat.GST_GET, gDat.GST_ATK_SPACE, gDat.GST_GACHA, gDat.GST_MINIG, gDat.GST_OTHER };
		for (int i = 0; i < states.length; i++) {
			assertEquals(states[i], gDat.goMenuGst(i));
		}
		assertEquals(gDat.GST_ATK_TOKYO, gDat.goMenuGst(gDat.GBTN_ATKPOS));
		assertEquals(gDat.GST_ATK_STAR, gDat.goMenuGst(gDat.GBTN_ATKPOS + 4));
		assertEquals(-1, gDat.goMenuGst(gDat.GBTN_START));
	}
}

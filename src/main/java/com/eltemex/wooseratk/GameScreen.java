/*
 * Runs a coin-counting mini-game in which eight characters take turns, each owed a random number
 * of coins. The player stacks coins on a tray with the put button and hands them over with the
 * push button. The constructor deals out the coins. updateEx runs a countdown, then the
 * per-character state machine in chLoop together with the tray timer moneymov, and finally a clear
 * sequence that reports the elapsed time as the score. renderEx draws from that state, but it
 * advances loopc and the coin-drop counter moneypic itself. nowc indexes the current character and
 * moves forward only when the tray timer runs out.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class GameScreen extends RKGameState {
	/**
	 * Penalty added to time for each failed hand-over: ten seconds' worth of frames, so 300 ticks
	 * when gfps is 30.
	 */
	private final int MISS_PLS_TIME = 10*RKLib.gfps;
	// character states
	private final int CHF_NO = 0;
	private final int CHF_IN = 1;
	private final int CHF_WAIT = 2;
	private final int CHF_BTL_IN = 3;
	private final int CHF_BTLNOW = 4;
	private final int CHF_MISS = 5;
	private final int CHF_RESULT = 6;
	private final int CHF_OUT = 7;
	private final int CHF_END = 8;
	/**
	 * MONEY_ALL coins are shared out, at most MONEYC_MAX to one character; MONEY_PUT is the frame
	 * length of the coin-drop animation.
	 */
	private final int MONEY_ALL = 32;
	private final int MONEYC_MAX = 9;
	private final int MONEY_PUT = 4;
	/**
	 * Frame counts spent in the IN, BTL_IN, MISS, RESULT and OUT states. CHC_RES also times the
	 * tray after a push, and CHC_MISS times it after an overflow.
	 */
	private final int CHC_IN = 6;
	private final int CHC_B_IN = 6;
	private final int CHC_MISS = 12;
	private final int CHC_RES = 6;
	private final int CHC_OUT = 6;
	private final int MINIG_CHMAX = 8;
	/**
	 * endingp counts from 1 up to this value during the clear banner; reaching it enables the tap
	 * that leaves the screen.
	 */
	private final int ENDING_PCTT = 16;
	
	/**
	 * Per-character arrays indexed by turn order: chno picks the sprite set, chmoney the coins
	 * owed, chctt the frame counter within the current state, chflg the CHF_ state, and chwin
	 * whether the hand-over matched.
	 */
	private int[] chno = new int[MINIG_CHMAX];
	private int[] chmoney = new int[MINIG_CHMAX];
	private int[] chmov = new int[MINIG_CHMAX];
	private int[] chctt = new int[MINIG_CHMAX];
	private int[] chflg = new int[MINIG_CHMAX];
	private boolean[] chwin = new boolean[MINIG_CHMAX];
	/**
	 * Countdown steps: values 4 to 2 show 3, 2, 1, value 1 shows the start banner, and reaching 0
	 * sends in the first character.
	 */
	private int countd = 5;

	/**
	 * btnb holds a pressed button id or -1. moneynum is the coins on the tray, moneymov is the
	 * tray timer that blocks input while positive, moneyover marks an overflow, time is the
	 * elapsed frames that become the score, and wooserc is the frames left until the final mascot
	 * pose.
	 */
	int btnb;
	int moneypic;
	int moneymov;
	int moneynum;
	boolean moneyover;
	int nowc;
	int loopc;
	int time;
	int endingp;
	int wooserc;
	
	public GameScreen(Game game) {
		super(game);
		
		// chno cycles 0 to 3, so each of the four sprite sets appears twice.
		for(int i = 0; i<MINIG_CHMAX; i++) {
			chno[i] = i % 4;
			chmoney[i] = 0;
			chmov[i] = 0;
			chctt[i] = 0;
			chflg[i] = CHF_NO;
			chwin[i] = false;
		}
		moneynum = 0;
		moneypic = 0;
		nowc = 0;
		time = 0;

		// every character gets at least one coin, the rest is spread at random
		int moneyc = MONEY_ALL;
		for(int i = 0; i<MINIG_CHMAX; i++) {
			chmoney[i] = 1;
			moneyc--;
		}
		// 24 coins remain after the first pass. A pick at a full character is retried without
		// spending a coin; eight characters can hold 72, so room always remains.
		while(moneyc > 0) {
			int no = RKLib.rand(MINIG_CHMAX);
			if(chmoney[no] < MONEYC_MAX) {
				chmoney[no]++;
				moneyc--;
			}
		}
		// Character 0 starts already waiting; chPush moves it to the fight slot when the countdown
		// ends.
		chflg[0] = CHF_WAIT;
		chflg[1] = CHF_NO;
		
		Assets.playMusic(Assets.GMUSIC_MINIG);
	}
	/**
	 * Fixed screen positions for the back, push and put buttons; any other id is laid out in a row
	 * at y 152, 100 px apart, so id 1 gives x 200.
	 */
	private CPoint btnPos(int no) {
		if(no == gDat.GBTN_BACK) {
			return new CPoint(44.0f, 26.0f);
		} else if(no == gDat.GBTN_PUSH) {
			return new CPoint(244.0f, 440.0f);
		} else if(no == gDat.GBTN_PUT) {
			return new CPoint(76.0f, 440.0f);
		} else {
			return new CPoint(no*100+100, 152.0f);
		}
	}
	private boolean btnTouch(int no) {
		CPoint pos = this.btnPos(no);
		return this.touchCheck(gDat.btnRect(no,pos));
	}
	/**
	 * Moves the current character into the fight slot and starts the next one's entry slide,
	 * guarding both indices against the end of the arrays.
	 */
	private void chPush() {
		if(nowc < MINIG_CHMAX) {
			chflg[nowc] = CHF_BTL_IN;
			if(nowc+1 < MINIG_CHMAX) {
				chflg[nowc+1] = CHF_IN;
			}
		}
		
	}
	/**
	 * Advances each character's timed states once per update. BTLNOW has no exit here because
	 * updateEx moves it to RESULT or MISS; NO and END stay as they are.
	 */
	private void chLoop() {
		for(int i = 0; i<MINIG_CHMAX; i++) {
			switch(chflg[i]) {
			case CHF_IN:
				chctt[i]++;
				if(chctt[i] >= CHC_IN) {
					chctt[i] = 0;
					chflg[i] = CHF_WAIT;
				}
				break;
			case CHF_WAIT:
				if(i == nowc) {
					chflg[i] = CHF_BTL_IN;
					chctt[i] = 0;
				}
				break;
			case CHF_BTL_IN:
				// The sound plays once, on the first frame of the move.
				if(chctt[i] == 0) {
					Assets.playSound(Assets.GSOUND_M_MOVE);
				}
				chctt[i]++;
				if(chctt[i] >= CHC_B_IN) {
					chctt[i] = 0;
					chflg[i] = CHF_BTLNOW;
				}
				break;
			case CHF_MISS:
				chctt[i]++;
				if(chctt[i] >= CHC_MISS) {
					chctt[i] = 0;
					chflg[i] = CHF_OUT;
				}
				break;
			case CHF_RESULT:
				chctt[i]++;
				if(chctt[i] >= CHC_RES) {
					chctt[i] = 0;
					chflg[i] = CHF_OUT;
				}
				break;
			case CHF_OUT:
				chctt[i]++;
				if(chctt[i] >= CHC_OUT) {
					chctt[i] = 0;
					chflg[i] = CHF_END;
				}
				break;
			default:
				break;
			}
		}
	}
	private void missPush() {
		time += MISS_PLS_TIME;
		// Capped at GTIME_MAX, the same limit the per-frame timer in updateEx stops at.
		if(time >= gDat.GTIME_MAX) {
			time = gDat.GTIME_MAX;
		}
	}
	@Override
	public void updateEx() {
		// A pressed button is acted on in the next update. BACK and OK leave the screen, while any
		// other id is reset to -1, so the pressed look of push or put lasts until then.
		if(btnb != -1) {
			if(btnb == gDat.GBTN_BACK) {
				gDat.pushState(gDat.GST_MINIG);
			} else if(btnb == gDat.GBTN_OK) {
				if(gDAct.lvupChk()) {
					gDat.lvup_next = gDat.GST_MINIG;
					gDat.pushState(gDat.GST_LVUP);
				} else {
					gDat.pushState(gDat.GST_MINIG);
				}
			} else {
				btnb = -1;
			}
		} else {
			// Starting from 5, updates play the count sound at 4, 3 and 2 and the start sound at
			// 1, each followed by a half-second wait, then call chPush at 0.
			if(countd > 0) {
				countd--;
				if(countd == 0) {
					this.chPush();
				} else {
					if(countd == 1) {
						Assets.playSound(Assets.GSOUND_M_START);
					} else {
						Assets.playSound(Assets.GSOUND_M_COUNT);
					}
					this.waitSet(RKLib.gfps/2);
				}
			} else {
				chLoop();
				// Clear sequence: endingp climbs to ENDING_PCTT, then the mascot holds the circle
				// pose for 30 updates before switching. Any touch from then on leaves via OK.
				if(endingp > 0) {
					if(endingp < ENDING_PCTT) {
						endingp++;
						if(endingp >= ENDING_PCTT) {
							gDat.setWooser(gDAct.WOOSERP_CIRCLE);
							wooserc = 30;
						}
					} else {
						if(wooserc > 0) {
							wooserc--;
							if(wooserc == 0) {
								gDat.setWooser(gDAct.WOOSERP_YA);
							}
						}
						if(this.touchDown()) {
							btnb = gDat.GBTN_OK;
						}
					}
				} else {
					if(time < gDat.GTIME_MAX) {
						time++;
					}
					if(moneymov > 0) {
						// tray animation running; the next character comes in when it ends
						moneymov--;
						// The tray is emptied three frames before the timer ends.
						if(moneymov == 3) {
							moneynum = 0;
						}
						if(moneymov == 0) {
							// Index 7 means all eight turns are done, so the elapsed time is sent
							// as the score instead of advancing nowc.
							if(nowc == (MINIG_CHMAX-1)) {
								Assets.playSound(Assets.GSOUND_M_CLEAR);
								endingp = 1;
								gDat.scoreSend(gDat.GMODE_NORMAL, time);
							} else {
								nowc++;
								this.chPush();
							}
							moneyover = false;
						}
					} else {
						// Input is read only while no tray animation runs; back is tested first,
						// so it wins over the other buttons.
						if(this.touchDown() && this.btnTouch(gDat.GBTN_BACK)) {
							btnb = gDat.GBTN_BACK;
							gDat.btnSE(btnb);
							this.waitSet(5);
						} else if(this.touchDown()) {
							if(this.btnTouch(gDat.GBTN_PUSH)) {
								btnb = gDat.GBTN_PUSH;
								gDat.btnSE(btnb);
								chflg[nowc] = CHF_RESULT;
								// A hand-over wins only on an exact match; too few coins counts as
								// a miss with the time penalty.
								chwin[nowc] = (chmoney[nowc] == moneynum);
								moneymov = CHC_RES;
								if(!chwin[nowc]) {
									this.missPush();
									Assets.playSound(Assets.GSOUND_M_MISS);
								} else {
									Assets.playSound(Assets.GSOUND_M_HEART);
									gDat.setWooser(gDAct.WOOSERP_JUMP);
								}
							} else if(this.btnTouch(gDat.GBTN_PUT)) {
								btnb = gDat.GBTN_PUT;
								gDat.btnSE(btnb);
								moneynum++;
								moneypic = MONEY_PUT;
								// Putting one coin more than owed fails at once, without waiting
								// for push. For example, when 3 are owed, the fourth put sets MISS
								// and starts the longer 12-frame timer.
								if(moneynum > chmoney[nowc]) {
									chflg[nowc] = CHF_MISS;
									chwin[nowc] = false;
									moneymov = CHC_MISS;
									this.missPush();
									moneyover = true;
									gDat.setWooser(gDAct.WOOSERP_ASE);
									Assets.playSound(Assets.GSOUND_M_MISS);
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Draws an even-index character from the left side: x slides from -128 to 32 on entry, from 32
	 * to 80 into the fight slot, and from 80 to -80 on exit.
	 */
	private void picCharaL(int no) {
		CPoint pos = new CPoint(-128.0f, 248.0f);
		int c = chctt[no];
		if(chflg[no] == CHF_IN) {
			pos.x += 160.0f * RKLib.getSinf180(c, CHC_IN);
		} else if(chflg[no] == CHF_WAIT) {
			pos.x = 32.0f;
		} else if(chflg[no] == CHF_BTL_IN) {
			pos.x = 32.0f + 48.0f*RKLib.getSinf180(c, CHC_B_IN);
		} else if((chflg[no] == CHF_BTLNOW) || (chflg[no] == CHF_RESULT) || (chflg[no] == CHF_MISS)) {
			pos.x = 80.0f;
		} else if(chflg[no] == CHF_OUT) {
			pos.x = -80.0f + 160.0f*RKLib.getSinf180((CHC_OUT-c), CHC_OUT);
		} else if(chflg[no] == CHF_END) {
			return;
		}
		if(chflg[no] == CHF_BTLNOW) {
			// The selection marker cycles through five frames, each shown for four render frames.
			gDat.picParts(Assets.PTS_SELE_CH+(loopc%20)/4, new CPoint(pos.x, pos.y+42.0f));
		}
		if((chflg[no] == CHF_RESULT) || (chflg[no] == CHF_MISS)) {
			// Each sprite set has three images: normal, then win at +1, then miss at +2.
			gDat.picParts(Assets.PTS_CH_A_NORMAL+chno[no]*3+((chwin[no]) ? 1 : 2), pos);
		} else {
			gDat.picParts(Assets.PTS_CH_A_NORMAL+chno[no]*3, pos);
		}
		if((chflg[no] == CHF_IN) || (chflg[no] == CHF_WAIT)) {
			gDat.picParts(Assets.PTS_FKD_M, new CPoint(pos.x+24.0f, pos.y-100.0f));
			gDat.picParts(Assets.PTS_FKD_M_L, new CPoint(pos.x+28.0f, pos.y-60.0f));
			gDat.picParts(Assets.PTS_MONEYS, new CPoint(pos.x+20.0f, pos.y-98.0f));
			gDat.picNumC(chmoney[no], new CPoint(pos.x+40.0f, pos.y-94.0f));
		} else if((chflg[no] == CHF_BTL_IN) || (chflg[no] == CHF_BTLNOW)) {
			gDat.picParts(Assets.PTS_FKD_O, new CPoint(pos.x+14.0f, pos.y-108.0f));
			gDat.picParts(Assets.PTS_FKD_O_L, new CPoint(pos.x+38.0f, pos.y-48.0f));
			gDat.picParts(Assets.PTS_MONEYB, new CPoint(pos.x+4.0f, pos.y-110.0f));
			gDat.picParts(Assets.PTS_KAKERU, new CPoint(pos.x+20.0f, pos.y-96.0f));
			gDat.picNumC(chmoney[no], new CPoint(pos.x+44.0f, pos.y-96.0f));
		} else if(chflg[no] == CHF_RESULT) {
			if(chwin[no]) {
				gDat.picParts(Assets.PTS_HEART1+(c%6), new CPoint(pos.x, pos.y-70.0f));
			}
		}
	}
	/**
	 * Right-side twin of picCharaL for odd indices, with x mirrored around 160 (448, 288, 240, 400
	 * against -128, 32, 80, -80) and the bubble offsets flipped.
	 */
	private void picCharaR(int no) {
		CPoint pos = new CPoint(448.0f, 248.0f);
		int c = chctt[no];
		if(chflg[no] == CHF_IN) {
			pos.x -= 160.0f * RKLib.getSinf180(c, CHC_IN);
		} else if(chflg[no] == CHF_WAIT) {
			pos.x = 288.0f;
		} else if(chflg[no] == CHF_BTL_IN) {
			pos.x = 288.0f - 48.0f*RKLib.getSinf180(c, CHC_B_IN);
		} else if((chflg[no] == CHF_BTLNOW) || (chflg[no] == CHF_RESULT) || (chflg[no] == CHF_MISS)) {
			pos.x = 240.0f;
		} else if(chflg[no] == CHF_OUT) {
			pos.x = 400.0f - 160.0f*RKLib.getSinf180((CHC_OUT-c), CHC_OUT);
		} else if(chflg[no] == CHF_END) {
			return;
		}
		if(chflg[no] == CHF_BTLNOW) {
			gDat.picParts(Assets.PTS_SELE_CH+(loopc%20)/4, new CPoint(pos.x, pos.y+42.0f));
		}
		if((chflg[no] == CHF_RESULT) || (chflg[no] == CHF_MISS)) {
			gDat.picParts(Assets.PTS_CH_A_NORMAL+chno[no]*3+((chwin[no]) ? 1 : 2), pos);
		} else {
			gDat.picParts(Assets.PTS_CH_A_NORMAL+chno[no]*3, pos);
		}
		if((chflg[no] == CHF_IN) || (chflg[no] == CHF_WAIT)) {
			gDat.picParts(Assets.PTS_FKD_M, new CPoint(pos.x-24.0f, pos.y-100.0f));
			gDat.picParts(Assets.PTS_FKD_M_R, new CPoint(pos.x-20.0f, pos.y-60.0f));
			gDat.picParts(Assets.PTS_MONEYS, new CPoint(pos.x-28.0f, pos.y-98.0f));
			gDat.picNumC(chmoney[no], new CPoint(pos.x-8.0f, pos.y-94.0f));
		} else if((chflg[no] == CHF_BTL_IN) || (chflg[no] == CHF_BTLNOW)) {
			gDat.picParts(Assets.PTS_FKD_O, new CPoint(pos.x-14.0f, pos.y-108.0f));
			gDat.picParts(Assets.PTS_FKD_O_R, new CPoint(pos.x-38.0f, pos.y-48.0f));
			gDat.picParts(Assets.PTS_MONEYB, new CPoint(pos.x-24.0f, pos.y-110.0f));
			gDat.picParts(Assets.PTS_KAKERU, new CPoint(pos.x-8.0f, pos.y-96.0f));
			gDat.picNumC(chmoney[no], new CPoint(pos.x+16.0f, pos.y-96.0f));
		} else if(chflg[no] == CHF_RESULT) {
			if(chwin[no]) {
				gDat.picParts(Assets.PTS_HEART1+(c%6), new CPoint(pos.x, pos.y-70.0f));
			}
		}
	}
	@Override
	public void renderEx(GL10 gl) {
		// loopc wraps every 40 frames; the selection marker only needs a period of 20.
		loopc++;
		if(loopc >= 40) {
			loopc = 0;
		}
		gDat.picParts(Assets.PTS_BG_MINIG, new CPoint(160.0f,240.0f));
		gDat.picParts(Assets.PTS_TIME, new CPoint(260.0f, 16.0f));
		gDat.picTime(time, new CPoint(260.0f, 32.0f));
		gDat.picBtn(Assets.PTS_B_BACK, this.btnPos(gDat.GBTN_BACK), (btnb == gDat.GBTN_BACK) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
		for(int i = 0; i < MINIG_CHMAX; i++) {
			if(i % 2 == 0) {
				picCharaL(i);
			} else {
				picCharaR(i);
			}
		}
		CPoint pos = new CPoint(160.0f, 336.0f);
		float mov;
		// After an overflow the tray stays in place; otherwise it moves up and toward the current
		// character, to the left for an even nowc.
		if((moneymov > 0) && (!moneyover)) {
			// tray slides towards the current character
			mov = RKLib.getSinf360(moneymov, CHC_RES);
			if(nowc % 2 == 0) {
				pos = new CPoint(pos.x - 40.0f*mov, pos.y-40.0f*mov);
			} else {
				pos = new CPoint(pos.x + 40.0f*mov, pos.y-40.0f*mov);
			}
		}
		gDat.picParts(Assets.PTS_TRAY1, pos);
		
		float a;
		int i;
		// On overflow the stack fades over the last eight timer frames. (int)(0xff*a)*0x010101
		// copies one gray level into all three color bytes, so an a of 0.5 gives 0x7f7f7f.
		if(moneyover && (moneymov < 8)) {
			a = RKLib.getSinf180(moneymov, 8);
			for(i = 0; i<moneynum; i++) {
				gDat.picPartsC(Assets.PTS_MONEYB, new CPoint(pos.x, pos.y-2.0f-i*14), (int)(0xff*a)*0x010101);
			}
		} else {
			for(i = 0; i<moneynum; i++) {
				// Only the newest coin animates. moneypic counts down from MONEY_PUT here in
				// rendering, lifting the coin by up to 12 px.
				if((i == moneynum-1) && (moneypic > 0)) {
					mov = 1.0f - RKLib.getSinf180(moneypic, MONEY_PUT);
					gDat.picParts(Assets.PTS_MONEYB, new CPoint(pos.x, pos.y-2.0f-i*14 - 12.0f*mov), mov);
					moneypic--;
				} else {
					gDat.picParts(Assets.PTS_MONEYB, new CPoint(pos.x, pos.y-2.0f-i*14));
				}
			}
		}
		gDat.picParts(Assets.PTS_TRAY2, new CPoint(pos.x, pos.y+18.0f));
		gDat.picNumC(moneynum, new CPoint(pos.x+36.0f, pos.y+6.0f));
		gDat.picWooser(new CPoint(160.0f, 388.0f));
		
		if(countd > 0) {
			if(countd >= 4) {
				gDat.picParts(Assets.PTS_MINIG_COUNT3, new CPoint(160.0f, 240.0f-44.0f));
			} else if(countd >= 3) {
				gDat.picParts(Assets.PTS_MINIG_COUNT2, new CPoint(160.0f, 240.0f-44.0f));
			} else if(countd >= 2) {
				gDat.picParts(Assets.PTS_MINIG_COUNT1, new CPoint(160.0f, 240.0f-44.0f));
			} else if(countd >= 1) {
				gDat.picParts(Assets.PTS_MINIG_START,new CPoint(160.0f, 240.0f-44.0f));
			}
		} else if(endingp > 0) {
			// Clear banner: it fades in over endingp 1 to 3 and blinks yellow on 4 and 6. From 8
			// on, a tinted copy rises up to 8 px while its yellow overlay fades.
			int cc = endingp;
			if(cc < 4) {
				a = RKLib.getSinf180(cc, 4);
				gDat.picParts(Assets.PTS_CLEAR, new CPoint(160.0f, 240.0f-44.0f), a);
			} else if(cc < 8) {
				gDat.picParts(Assets.PTS_CLEAR, new CPoint(160.0f, 240.0f-44.0f));
				if(cc % 2 == 0) {
					gDat.picPartsC(Assets.PTS_CLEAR, new CPoint(160.0f, 240.0f-44.0f), 0xffff00);
				}
			} else {
				a = RKLib.getSinf180(cc-8, 8);
				gDat.picParts(Assets.PTS_CLEAR, new CPoint(160.0f, 240.0f-44.0f));
				gDat.picPartsC(Assets.PTS_CLEAR, new CPoint(160.0f, 240.0f-44.0f-8.0f*a), 0xff1a50);
				gDat.picPartsC(Assets.PTS_CLEAR, new CPoint(160.0f, 240.0f-44.0f-8.0f*a), 0xffff00, (1.0f-a));
			}
		}
		
		gDat.picParts(Assets.PTS_MONEYBG, new CPoint(160.0f, 440.0f));
		// Push and put are shown disabled whenever updateEx would ignore them.
		if((moneymov > 0) || countd > 0 || endingp > 0) {
			gDat.picBtn(Assets.PTS_B_M_PUSH, this.btnPos(gDat.GBTN_PUSH), gDat.GBTNF_NOT);
			gDat.picBtn(Assets.PTS_B_M_PUT, this.btnPos(gDat.GBTN_PUT), gDat.GBTNF_NOT);
		} else {
			gDat.picBtn(Assets.PTS_B_M_PUSH, this.btnPos(gDat.GBTN_PUSH), (btnb == gDat.GBTN_PUSH) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
			gDat.picBtn(Assets.PTS_B_M_PUT, this.btnPos(gDat.GBTN_PUT), (btnb == gDat.GBTN_PUT) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
		}
	}
}

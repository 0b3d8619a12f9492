/*
 * Runs the minigame menu screen, where updateEx and renderEx both use the same test
 * (tutoCheck(GTUTO_MINIG) together with tutof) to choose between the tutorial overlay and the
 * menu. A tap stores its button in btnb, and a later updateEx acts on it, so each press spans at
 * least two updates. Start pushes the game state, the tutorial button sets tutof to reopen the
 * overlay, and bottom-menu taps go through goMenuGst and goMenuChg.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;

public class MinigameScreen extends RKGameState {
	private int btnb = -1;
	private boolean tutof;
	private int[] bset = new int[2];
	private int bmax;
	public MinigameScreen(Game game) {
		super(game);
		btnb = -1;
		gDat.menu = gDAct.GMENU_MINIG;
		gDat.nmenu = gDat.menu;
		bmax = 2;
		bset[0] = gDat.GBTN_START;
		bset[1] = gDat.GBTN_TUTO;
		// A coin sound plays on entry only when gDat.pcoin differs from the stored Settings.coin.
		if(gDat.pcoin != Settings.coin){Assets.playSound(Assets.GSOUND_GCOIN);}
		Assets.playMusic(Assets.GMUSIC_NORMAL);
		Assets.ExLoad(glGame,Assets.EXP_TUTO4);
	}
	private CPoint btnPos(int no){
		CPoint bp;
		if(no == gDat.GBTN_START){bp = new CPoint(160,166);}
		else if(no == gDat.GBTN_TUTO){bp = new CPoint(160,326);}
		else{bp = new CPoint(no*100+100,152);}
		return bp;
	}
	private boolean btnTouch(int no){
		return touchCheck(gDat.btnRect(no,btnPos(no)));
	}
	@Override
	public void updateEx() {
		if(!gDat.tutoCheck(gDAct.GTUTO_MINIG) || tutof){
			// Closing the overlay takes two updates: the tap sets btnb to GBTN_TUTOF, then the
			// next update marks the tutorial seen and clears tutof, so the menu view returns.
			if(btnb != -1){gDat.tutoSet(gDAct.GTUTO_MINIG);btnb = -1;tutof = false;}
			else if(touchDown() && touchCheck(gDat.tutoBtnRect())){
				btnb = gDat.GBTN_TUTOF;
				gDat.btnSE(gDat.GBTN_TUTOF);
				waitSet(5);
			}
			return;
		}
		if(btnb != -1){
			// btnb may hold a menu tab index or a button id; goMenuGst is asked first, and only
			// when it returns -1 is the value treated as a button.
			int gost = gDat.goMenuGst(btnb);
			if(gost != -1){gDat.goMenuChg(gost);btnb = -1;}
			else{
				// The tutorial button only sets tutof and falls through to clearing btnb, so the
				// overlay branch at the top of updateEx takes over on the next update.
				if(btnb == gDat.GBTN_TUTO){tutof = true;}
				if(btnb == gDat.GBTN_START){gDat.pushState(gDat.GST_GAME);}
				else{btnb = -1;}
			}
		}
		else{
			if(touchDown()){
				for(int i=0;i<bmax;i++){
					if(btnTouch(bset[i])){
						btnb = bset[i];
						gDat.btnSE(btnb);
						waitSet(5);
					}
				}
			}
			if(touchDown()){
				for(int i=0;i<gDAct.GMENU_MAX;i++){
					if(i != gDat.menu && touchCheck(gDat.menuRect(i))){
						btnb = i;
						gDat.menu = btnb;
						gDat.btnSE(gDat.GBTN_MENU);
						return;
					}
				}
			}
		}
	}

	@Override
	public void renderEx(GL10 gl) {
		gDat.picParts(Assets.PTS_BG_MINIG,new CPoint(160,240));
		if(gDat.tutoCheck(gDAct.GTUTO_MINIG) && !tutof){
			gDat.picStatus();
			gDat.picParts(Assets.PTS_TIME, new CPoint(184,206));
			gDat.picParts(Assets.PTS_HSCORE, new CPoint(102,217));
			gDat.picTime(Settings.getScore(gDat.GMODE_NORMAL, 0),new CPoint(184,222));
			int[] bpic = {Assets.PTS_B_START,Assets.PTS_B_TUTO};
			for(int i=0;i<bmax;i++){gDat.picBtn(bpic[i],btnPos(bset[i]),(btnb == bset[i]) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);}
			gDat.picMenu(false);
		}
		else{
			gDat.tutoPic(gDAct.GTUTO_MINIG,btnb == gDat.GBTN_TUTOF);
		}
	}
}

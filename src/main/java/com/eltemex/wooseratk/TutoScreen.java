/*
 * Pages through a four-page tutorial (page 0 to pmax = 3) using left and right arrows and a back
 * button. Each page change calls Assets.ExLoad with EXP_TUTO1+page, and renderEx draws the loaded
 * image from Assets.disppts as a 512 by 512 sprite, so the load must come before the draw. Holding
 * an arrow repeats page turns with a shrinking wait.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;
import androidgames.framework.gl.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKGraphic;

public class TutoScreen extends RKGameState {
	private int btnb = -1;
	private int[] bset = new int[3];
	private int page,pmax,bmax;
	private int waitc;
	public TutoScreen(Game game) {
		super(game);
		btnb = -1;
		page = 0;
		pmax = 3;
		bmax = 3;
		bset[0] = gDat.GBTN_RIGHT;
		bset[1] = gDat.GBTN_LEFT;
		bset[2] = gDat.GBTN_BACK;
		// waitc is the wait used between held-arrow repeats; it starts at 3 and drops by one per
		// repeat until it reaches 0.
		waitc = 3;
		Assets.ExLoad(glGame,Assets.EXP_TUTO1);
	}
	private CPoint btnPos(int no){
		CPoint bp;
		if(no == gDat.GBTN_BACK){bp = new CPoint(44,26);}
		else if(no == gDat.GBTN_RIGHT){bp = new CPoint(216,406);}
		else if(no == gDat.GBTN_LEFT){bp = new CPoint(104,406);}
		else{bp = new CPoint(no*100+100,152);}
		return bp;
	}
	private boolean btnTouch(int no){
		return touchCheck(gDat.btnRect(no,btnPos(no)));
	}
	/**
	 * Left moves only when page>0 and right only when page<pmax. Returns true when an arrow moved
	 * the page, reloading page assets.
	 */
	private boolean btnLR(){
		btnb = -1;
		if(btnTouch(gDat.GBTN_LEFT) && page > 0){btnb = gDat.GBTN_LEFT;page--;}
		else if(btnTouch(gDat.GBTN_RIGHT) && page < pmax){btnb = gDat.GBTN_RIGHT;page++;}
		if(btnb != -1){Assets.ExLoad(glGame,Assets.EXP_TUTO1+page);return true;}
		return false;
	}
	@Override
	public void updateEx() {
		if(btnb != -1){
			if(btnb == gDat.GBTN_BACK){gDat.pushState(gDat.GST_OTHER);}
			else if((btnb == gDat.GBTN_LEFT || btnb == gDat.GBTN_RIGHT) && touchOn()){
				if(btnLR()){gDat.btnSE(btnb);waitSet(waitc);if(waitc > 0){waitc--;}}
				else{waitc = 3;btnb = -1;}
			}
			else{waitc = 3;btnb = -1;}
		}
		else{
			if(touchDown()){
				if(btnTouch(gDat.GBTN_BACK)){
					btnb = gDat.GBTN_BACK;
					gDat.btnSE(btnb);
					waitSet(5);
				}
				else{
					if(btnLR()){
						gDat.btnSE(btnb);
						waitSet(5);
					}
				}
			}
		}
	}

	@Override
	public void renderEx(GL10 gl) {
		gDat.picParts(Assets.PTS_BG_WOOSER,new CPoint(160,240));
		RKGraphic.drawSprite(new TextureRegion(Assets.disppts,0f,0f,512f,512f), CPoint.center(160,240));
		// The counter shows one-based numbers; for example, page 0 with pmax 3 reads 1 and 4.
		gDat.picNumC(page+1, new CPoint(145,406));
		gDat.picNumC(pmax+1, new CPoint(175,406));
		// An arrow that cannot move is drawn with GBTNF_NOT, matching the bounds that btnLR
		// enforces.
		if(page > 0){gDat.picBtn(Assets.PTS_B_LEFT,btnPos(gDat.GBTN_LEFT),(btnb == gDat.GBTN_LEFT) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);}else{gDat.picBtn(Assets.PTS_B_LEFT,btnPos(gDat.GBTN_LEFT),gDat.GBTNF_NOT);}
		if(page < pmax){gDat.picBtn(Assets.PTS_B_RIGHT,btnPos(gDat.GBTN_RIGHT),(btnb == gDat.GBTN_RIGHT) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);}else{gDat.picBtn(Assets.PTS_B_RIGHT,btnPos(gDat.GBTN_RIGHT),gDat.GBTNF_NOT);}
		gDat.picBtn(Assets.PTS_B_BACK,btnPos(gDat.GBTN_BACK),(btnb == gDat.GBTN_BACK) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
	}
}

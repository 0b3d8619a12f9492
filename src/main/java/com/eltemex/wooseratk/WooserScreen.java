/*
 * Shows an info page with a back button, a link button that opens a web page through an
 * ACTION_VIEW intent, and a character walking near the top. A press is stored in btnb and handled
 * on the next updateEx: back pushes the other-screen state, the link starts the activity, and btnb
 * is then cleared. The walk advances in renderEx, once per drawn frame.
 */
package com.eltemex.wooseratk;

import android.content.Intent;
import android.net.Uri;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class WooserScreen extends RKGameState {
	private int btnb = -1;
	private int wsf;
	private int wsctt,wsx;
	public WooserScreen(Game game) {
		super(game);
		btnb = -1;
		wsf = RKLib.rand(2);
		// The first walk starts after a fixed 32 frames, not a random wait.
		wsctt = 32;
		// wsf 0 starts at x 384 moving left; wsf 1 starts at -64 moving right.
		wsx = 384-wsf*448;
		gDat.setWooser(gDAct.WOOSERP_WALKL+wsf);
	}
	private CPoint btnPos(int no){
		CPoint bp;
		if(no == gDat.GBTN_BACK){bp = new CPoint(44,26);}
		else if(no == gDat.GBTN_LINK){bp = new CPoint(160,416);}
		else{bp = new CPoint(no*100+100,152);}
		return bp;
	}
	private boolean btnTouch(int no){
		return touchCheck(gDat.btnRect(no,btnPos(no)));
	}
	private CPoint iconPos(int no){
		return new CPoint((no%5)*52+56,(no/5)*52+148);
	}
	private boolean iconTouch(int no){
		CPoint ip = iconPos(no);
		return touchCheck(CRect.center(ip.x-27,ip.y-27,54,54));
	}
	@Override
	public void updateEx() {
		if(btnb != -1){
			if(btnb == gDat.GBTN_BACK){gDat.pushState(gDat.GST_OTHER);}
			else{
				if(btnb == gDat.GBTN_LINK){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wooser.tv/"));
					glGame.startActivity(intent);
				}
				btnb = -1;
			}
		}
		else{
			if(touchDown()){
				if(btnTouch(gDat.GBTN_BACK)){
					btnb = gDat.GBTN_BACK;
					gDat.btnSE(btnb);
					waitSet(5);
				}
				else if(btnTouch(gDat.GBTN_LINK)){
					btnb = gDat.GBTN_LINK;
					gDat.btnSE(btnb);
					waitSet(5);
				}
			}
		}
	}

	@Override
	public void renderEx(GL10 gl) {
		if(wsctt > 0){
			wsctt--;
			if(wsctt == 0){gDat.setWooser(gDAct.WOOSERP_WALKL+wsf);}
		}
		else{
			wsx += (wsf == 0) ? -2 : 2;
			// Steps of 2 land exactly on 160, where a 16-frame YA pause begins, and on the far
			// edge -64 or 384, where the direction and a 100 to 199 frame wait are drawn again.
			// The start edge does not retrigger, because the test follows the step.
			if(wsx == 160){wsctt = 16;gDat.setWooser(gDAct.WOOSERP_YA);}
			else if(wsx == -64 || wsx == 384){wsf = RKLib.rand(2);wsctt = RKLib.rand(100)+100;wsx = 384-wsf*448;gDat.setWooser(gDAct.WOOSERP_WALKL+wsf);}
		}
		gDat.picParts(Assets.PTS_BG_WOOSER,new CPoint(160,240));
		gDat.picParts(Assets.PTS_L_TITLE,new CPoint(160,68));
		gDat.picParts(Assets.PTS_L_MSG,new CPoint(160,252));
		gDat.picBtn(Assets.PTS_B_BACK,btnPos(gDat.GBTN_BACK),(btnb == gDat.GBTN_BACK) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
		gDat.picBtn(Assets.PTS_L_BTN,btnPos(gDat.GBTN_LINK),(btnb == gDat.GBTN_LINK) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
		gDat.picWooser(new CPoint(wsx,116));
	}
}

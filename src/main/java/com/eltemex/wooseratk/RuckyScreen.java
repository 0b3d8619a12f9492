/*
 * Shows four tabs of store links with five banners per tab, plus a back button. Tapping a banner
 * records its row in linkt and sets btnb to GBTN_RUCKY; the next updateEx builds a market: URI
 * from apps_id, starts a view activity and clears both values. Tab taps only change seltab, which
 * selects both the banner images drawn and the slice of apps_id used.
 */
package com.eltemex.wooseratk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class RuckyScreen extends RKGameState {
	/**
	 * Holds 20 ids, five per tab in tab order, indexed as linkt + seltab*5; for example, tab 2 and
	 * banner 3 give index 13.
	 */
	private String[] apps_id = {"com.eltemex.gunmaapps","com.eltemex.otherjp","com.eltemex.tousan","com.eltemex.ufoget","com.eltemex.jomoshinbun"
			,"com.eltemex.daifugo","com.eltemex.spidersol","com.eltemex.solitaire","com.eltemex.freecell","com.eltemex.pyramid"
			,"com.eltemex.mynumberplace","com.eltemex.bowgun","com.eltemex.geoblocksx","com.eltemex.bahamu","com.eltemex.moneyloto"
			,"com.eltemex.cardcollect","com.eltemex.yadayada","com.eltemex.helpme","com.eltemex.beamdot","com.eltemex.darkfeature"
			};
	private int btnb = -1;
	private int seltab;
	private int linkt;
	public RuckyScreen(Game game) {
		super(game);
		btnb = -1;
		// The starting tab is random, from 0 to 3.
		seltab = RKLib.rand(4);
		linkt = -1;
	}
	private CPoint btnPos(int no){
		CPoint bp;
		if(no == gDat.GBTN_BACK){bp = new CPoint(44,26);}
		else{bp = new CPoint(no*100+100,152);}
		return bp;
	}
	private boolean btnTouch(int no){
		return touchCheck(gDat.btnRect(no,btnPos(no)));
	}
	private CPoint tabPos(int no){return new CPoint(no*78+43,104);}
	private boolean tabTouch(int no){
		CPoint tp = tabPos(no);
		return touchCheck(CRect.center(tp.x-38,tp.y-24,76,48));
	}
	private CPoint bnrPos(int no){
		CPoint bp;
		bp = new CPoint(160,no*64+172);
		return bp;
	}
	private boolean bnrTouch(int no){
		CPoint bp = bnrPos(no);
		return touchCheck(CRect.center(bp.x-124,bp.y-28,248,56));
	}
	@Override
	public void updateEx() {
		if(btnb != -1){
			if(btnb == gDat.GBTN_BACK){gDat.pushState(gDat.GST_OTHER);}
			else{
				if(btnb == gDat.GBTN_RUCKY){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+apps_id[linkt+seltab*5]));
					// If no activity handles the URI, the exception is dropped and the screen
					// simply stays as it was.
					try{glGame.startActivity(intent);}catch(ActivityNotFoundException e){}
					linkt = -1;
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
				else{
					for(int i=0;i<4;i++){
						// Tapping the tab that is already selected plays no sound and changes
						// nothing.
						if(tabTouch(i) && seltab != i){seltab = i;Assets.playSound(Assets.GSOUND_OKN);}
					}
					for(int i=0;i<5;i++){
						// A banner tap uses waitSet(2), shorter than the 5 used for the back
						// button.
						if(bnrTouch(i)){linkt = i;btnb = gDat.GBTN_RUCKY;Assets.playSound(Assets.GSOUND_OKN);waitSet(2);}
					}
				}
			}
		}
	}

	@Override
	public void renderEx(GL10 gl) {
		gDat.picParts(Assets.PTS_BG_WOOSER,new CPoint(160,240));
		gDat.picBtn(Assets.PTS_B_BACK,btnPos(gDat.GBTN_BACK),(btnb == gDat.GBTN_BACK) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);
		gDat.picParts(Assets.PTS_RUCKY,new CPoint(160,64));
		for(int i=0;i<4;i++){gDat.picBtn(Assets.PTS_RTAB1+i, tabPos(i), (seltab == i) ? gDat.GBTNF_PUT : gDat.GBTNF_NOW);}
		// The image index PTS_APPS+i+seltab*5 uses the same arithmetic as apps_id, so each picture
		// matches its link.
		for(int i=0;i<5;i++){gDat.picBtn(Assets.PTS_APPS+i+seltab*5, bnrPos(i), (linkt == i) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);}
	}
}

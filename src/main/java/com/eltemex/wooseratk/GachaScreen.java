/*
 * Serves as the gacha menu, with a draw button that needs a ticket, a button to the collection
 * screen, and the shared menu bar. Until the gacha tutorial is marked done, update and render show
 * only the tutorial, and its button tap is recorded on the next update. After that, a tap stores
 * an id in btnb. The next update then either changes menu through goMenuGst or pushes the draw or
 * collection state.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class GachaScreen extends RKGameState{

	private int[] bset = new int[2];
	private int btnb = -1, bmax;
	
	public GachaScreen(Game game) {
		super(game);
		
		this.btnb = -1;

		gDat.menu = gDAct.GMENU_CARD;
		gDat.nmenu = gDat.menu;
		this.bmax = 2;
		this.bset[0] = gDat.GBTN_CARD;
		this.bset[1] = gDat.GBTN_DICT;
		
		// A coin sound plays on entry when gDat.pcoin differs from Settings.coin.
		if( gDat.pcoin != Settings.coin){
			Assets.playSound(Assets.GSOUND_GCOIN);
		}
		
		if(!gDat.tutoCheck(gDAct.GTUTO_GACHA)){
			Assets.ExLoad(glGame,Assets.EXP_TUTO3);
		}
	}
	
	private CPoint btnPos(int g){
		CPoint p;
		if( g == gDat.GBTN_CARD ){
			p = new CPoint(160,250);
		}else if( g== gDat.GBTN_DICT ) {
			p = new CPoint(160,350);
		}else{
			p = new CPoint(100,152);
			p.x += g*100;
		}
		return p;
	}

	private boolean btnTouch(int g){
		CPoint p = btnPos(g);
		return touchCheck(gDat.btnRect(g,p));
	}
	
	private boolean gachaFlg(){
		return Settings.ticket>0;
	}
	
	@Override
	public void updateEx() { 
		if(!gDat.tutoCheck(gDAct.GTUTO_GACHA)){
			
			if(btnb != -1 ){
				// Marking the tutorial as seen here switches both update and render to the normal
				// menu from the next frame.
				gDat.tutoSet(gDAct.GTUTO_GACHA);
				btnb = -1;
			}else{
				if(touchDown()){
					if(touchCheck(gDat.tutoBtnRect())){
						btnb = gDat.GBTN_TUTOF;
						gDat.btnSE(btnb);
						waitSet(5);
					}
				}
			}
		}else{
			if(btnb != -1 ){
				// btnb holds either a menu index or a button id; a result other than -1 from
				// goMenuGst means a menu tab was tapped.
				int gost = gDat.goMenuGst(btnb);
				if( gost != -1 ){
					gDat.goMenuChg(gost);
					btnb=-1;
				}else{
					if( btnb == gDat.GBTN_CARD ){
						gDat.pushState(gDat.GST_GACHA_ACT);
					}else if( btnb == gDat.GBTN_DICT ){
						gDat.pushState(gDat.GST_DICT);
					}else{
						btnb = -1;
					}
				}
			}else{
				// While RKLib.debug_flg is set, tapping the 64x64 area built by
				// CRect.center(256,0,...) adds one ticket.
				if(RKLib.debug_flg){
					if(touchDown()){
						if(touchCheck(CRect.center(256,0,64,64))){
							Settings.ticket++;
						}
					}
				}
				
				if(touchDown()){
					// Drawing requires a ticket; without one, the button is drawn with GBTNF_NOT
					// and ignores taps.
					if(btnTouch(gDat.GBTN_CARD) && gachaFlg() ){
						btnb = gDat.GBTN_CARD;
						gDat.btnSE(btnb);
						waitSet(5);
						
						gDat.setWooser(gDAct.WOOSERP_YA);
					}else if( btnTouch(gDat.GBTN_DICT) ){
						btnb=gDat.GBTN_DICT;
						gDat.btnSE(btnb);
						waitSet(5);
					}
				}
				
				if(touchDown()){
					// Only tabs other than the current menu are checked, and the tapped index is
					// stored in both btnb and gDat.menu.
					for(int m=0;m<gDAct.GMENU_MAX;m++){
						if(m != gDat.menu ){
							if(touchCheck(gDat.menuRect(m))){
								btnb=m;
								gDat.menu = btnb;
								gDat.btnSE(gDat.GBTN_MENU);
								return;
							}
						}
					}
				}
			}
		} 
	}

	@Override
	public void renderEx(GL10 gl) {
		final int wx=160;
		final int wy=240;
		
		gDat.picParts(Assets.PTS_BG_DICT,new CPoint(wx,wy));
		
		if(!gDat.tutoCheck(gDAct.GTUTO_GACHA)){
			gDat.tutoPic(gDAct.GTUTO_GACHA,btnb == gDat.GBTN_TUTOF);
		}else{
			gDat.picStatus();
			
			if( gachaFlg() ){
				gDat.picBtn(Assets.PTS_B_GACHA,btnPos(gDat.GBTN_CARD),(btnb==gDat.GBTN_CARD)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
			}else{
				gDat.picBtn(Assets.PTS_B_GACHA,btnPos(gDat.GBTN_CARD),gDat.GBTNF_NOT);
			}
			gDat.picBtn(Assets.PTS_B_DICT,btnPos(gDat.GBTN_DICT),(btnb==gDat.GBTN_DICT)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
	
			gDat.picMenu(false);
		}
		
	
	}
}

/*
 * Shows the uniform collection as eight pages of 12 cards in a 4 by 3 grid, along with owned
 * counts and a collection rate computed once at construction. page and seln choose which
 * Settings.unif entry is displayed. btnLR serves both the first tap and the held-repeat path to
 * flip pages with wrap-around. A tap stores its button in btnb, and the next update acts on it.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;

public class GachaDictScreen extends RKGameState{

	private int[] bset = new int[3];
	private int btnb = -1, bmax;
	private int page,pmax,seln;
	private int waitc;
	private int perx;
	
	public GachaDictScreen(Game game) {
		super(game);
		
		this.btnb = -1;
		this.page = 0;
		this.pmax = 8;
		this.seln = 0;
		this.bmax = 3;
		this.bset[0] = gDat.GBTN_RIGHT;
		this.bset[1] = gDat.GBTN_LEFT;
		this.bset[2] = gDat.GBTN_BACK;
		// waitc is the wait passed to waitSet between repeats of a held arrow; it shortens from 3
		// to 0 and resets to 3 on release.
		this.waitc = 3;
		this.perx = gDAct.uniformPers();
		
		Assets.MapLoad(glGame,Assets.MDAT_UNI);
	}
	
	private CPoint btnPos(int g){
		CPoint p;
		if( g== gDat.GBTN_BACK){
			p = new CPoint(44,26);
		}else if( g == gDat.GBTN_RIGHT){
			p = new CPoint(216,446);
		}else if( g == gDat.GBTN_LEFT){
			p = new CPoint(104,446);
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

	/**
	 * Slot n maps to column n%4 and row n/4; for example, n = 5 gives (46+76, 148+108) =
	 * (122,256).
	 */
	private CPoint cardPos(int g){
		int px = g%4;
		int py = g/4;
		return new CPoint(46+(px*76),148+(py*108));
	}
	
	private boolean cardTouch(int g){
		CPoint p = cardPos(g);
		CRect r = CRect.center(p.x-37,p.y-53, 74, 106);
		return touchCheck(r);
	}
	
	/**
	 * btnb is cleared first so that a touch on neither arrow returns false. Paging wraps: left on
	 * page 0 goes to pmax-1, right on the last page goes to 0, and the selection returns to slot
	 * 0.
	 */
	private boolean btnLR(){
		btnb = -1;
		
		if(btnTouch(gDat.GBTN_LEFT)){
			btnb = gDat.GBTN_LEFT;
			page--;
			if(page<0){
				page = pmax-1;
			}
			seln = 0;
		}else if(btnTouch(gDat.GBTN_RIGHT)){
			btnb = gDat.GBTN_RIGHT;
			page++;
			if(page>=pmax){
				page = 0;
			}
			seln = 0;
		}
		return btnb!=-1;
	}
	
	@Override
	public void updateEx() {
		if(btnb != -1 ){
			if(btnb==gDat.GBTN_BACK){
				gDat.pushState(gDat.GST_GACHA);
			}else{
				// Holding an arrow keeps paging, and each repeat waits waitc and then lowers it so
				// that repeats come faster; releasing the touch or sliding off the arrow ends the
				// repeat.
				if(btnb == gDat.GBTN_LEFT || btnb == gDat.GBTN_RIGHT){
					if(touchOn()){
						if(btnLR()){
							gDat.btnSE(btnb);
							waitSet(waitc);
							if(waitc>0) waitc--;
						}else{
							waitc = 3;
							btnb = -1;
						}
					}else{
						waitc = 3;
						btnb = -1;
					}
				}else{
					waitc = 3;
					btnb = -1;
				}
			}
		}else{
			if(touchDown()){
				if( btnTouch(gDat.GBTN_BACK) ){
					btnb=gDat.GBTN_BACK;
					gDat.btnSE(btnb);
					waitSet(5);
					return;
				}else if(btnLR()){
					gDat.btnSE(btnb);
					waitSet(5);
					return;
				}
			}
			// Selection follows a held or dragged touch, and the sound plays only when the slot
			// changes; slots whose index reaches UNIFORM_NMAX are ignored.
			if(touchDown()||touchOn()){
				for(int n=0;n<12;n++){
					// 94 uniforms in total
					if( (page*12)+n < gDAct.UNIFORM_NMAX ){	
						if(cardTouch(n)){
							if(seln != n){
								seln = n;
								Assets.playSound(Assets.GSOUND_OKN);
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
		
		//PARTS
		gDat.picParts(Assets.PTS_DICTTITLE,new CPoint(160,60));

		//BTN
		gDat.picBtn(Assets.PTS_B_BACK,btnPos(gDat.GBTN_BACK),(btnb==gDat.GBTN_BACK)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
		
		gDat.picBtn(Assets.PTS_B_LEFT,btnPos(gDat.GBTN_LEFT),(btnb==gDat.GBTN_LEFT)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
		gDat.picBtn(Assets.PTS_B_RIGHT,btnPos(gDat.GBTN_RIGHT),(btnb==gDat.GBTN_RIGHT)?gDat.GBTNF_ON:gDat.GBTNF_NOW);

		//STATUS
			//選択品数
		gDat.picParts(Assets.PTS_FUKUMAI,new CPoint(274,446));
		gDat.picNumR(Settings.unif[seln+(page*12)],new CPoint(284,446));
			//コレクション率
		gDat.picParts(Assets.PTS_COLLECT,new CPoint(46,442));
		gDat.picNumR(perx,new CPoint(56,446));
			//ページ
		gDat.picParts(Assets.PTS_PAGEBG,new CPoint(160,446));
		gDat.picNumC(page+1,new CPoint(147,446));
		gDat.picNumC(pmax,new CPoint(173,446));
			

		for(int n=0;n<12;n++){
			if( (page*12)+n < gDAct.UNIFORM_NMAX ){		
				// A card with a count of 0 is drawn with id -1 instead of its index.
				if( Settings.unif[(page*12)+n] > 0){
					gDat.picUniform((page*12)+n,cardPos(n));
				}else{
					gDat.picUniform(-1,cardPos(n));
				}
			}
		}
		
		gDat.picParts(Assets.PTS_FUKUWAKU,cardPos(seln));
	}
}

/*
 * Shows the result of one gacha draw. The constructor picks a card, records it, awards coins by
 * rarity and saves. After that, updateEx and renderEx play a bag animation, fade out its overlay,
 * and then offer the OK, share and retry buttons. fuku_ctt drives the animation frames and
 * fadef/fadec drive the fade; fpic stays true until the fade ends and decides which input is read.
 * A button tap only stores its id in btnb, and the following update carries out the action.
 */
package com.eltemex.wooseratk;

import android.content.Intent;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class GachaActScreen extends RKGameState {
	private boolean fpic;
	private int fuku_ctt;
	private final int FUKUEFC_IN_CTT =12;
	private final int FUKUEFC_WAIT_CTT = 8;
	private final int FUKUEFC_OUT_CTT = 16;
	/**
	 * Total animation length in updates is 12 + 8 + 16 = 36; when fuku_ctt reaches it, the fade
	 * starts without a tap.
	 */
	private final int FUKUEFC_MAX = FUKUEFC_IN_CTT + FUKUEFC_WAIT_CTT + FUKUEFC_OUT_CTT;
	private final int FUKUEFC_FADEC = 16;
	private boolean fadef;
	private int fadec;
	private int cardno;
	private boolean newc;
	private int btnb = -1;

	public GachaActScreen(Game game) {
		super(game);
		
		this.btnb = -1;
		fpic = true;
		fuku_ctt = 0;
		fadef = false;
		fadec = 0;
		
		cardno = gDAct.rndUniform();
		// newc is kept so that renderEx can draw the NEW badge.
		newc = gDAct.gachaPush(cardno);
		int rare = gDAct.rareUniform(cardno);
		// Coins are indexed by the card's rarity and scaled by Settings.lv; for example, rarity
		// index 2 at level 3 gives 100*3 = 300 coins, so rareUniform has to return 0..4 for this
		// table.
		int pcoin[] = {20,50,100,500,1};
		gDAct.plsCoin(pcoin[rare]*Settings.lv);
		Settings.save();
		
		Assets.stopMusic();
		Assets.MapLoad(glGame,Assets.MDAT_UNI);
	}
	
	private CPoint btnPos(int g){
		CPoint p;
		if( g == gDat.GBTN_OK ){
			p = new CPoint(160,418);
		}else if( g == gDat.GBTN_SHARE ){
			p = new CPoint(62,418);
		}else if( g == gDat.GBTN_RETRY ){
			p = new CPoint(244,418);
		}else{
			// Ids other than the three buttons fall back to a row at y 152 with x = 100 + g*100;
			// for example, g = 2 gives (300,152).
			p = new CPoint(100,152);
			p.x += g*100;
		}
		return p;
	}
	
	private boolean btnTouch(int g){
		CPoint p = btnPos(g);
		return touchCheck(gDat.btnRect(g,p));
	}

	private boolean retryFlg(){
		return Settings.ticket>0;
	}
	
	@Override
	public void updateEx() {
		// A stored button is handled on a later update than its tap. OK and RETRY leave the screen
		// and return without clearing btnb, while SHARE falls through to the reset so that the
		// screen stays usable.
		if(btnb != -1 ){
			if( btnb == gDat.GBTN_OK ){ //OK
		        // On a level-up, the level-up screen comes first, with GST_GACHA recorded as where
		        // to go afterwards.
		        if(gDAct.lvupChk()){
		        	gDat.lvup_next = gDat.GST_GACHA;
		    		gDat.pushState(gDat.GST_LVUP);
		        }else{
		        	gDat.pushState(gDat.GST_GACHA);
		        }
		        return;
			}else if( btnb == gDat.GBTN_SHARE ){ //SHARE
		    	Intent intent = new Intent();
		    	intent.setAction(Intent.ACTION_SEND);
		    	intent.setType("text/plain");
		    	intent.putExtra(Intent.EXTRA_TEXT, gDAct.twMsgUniform(cardno));
		    		    	
		    	glGame.startActivity(intent);
			}else if( btnb == gDat.GBTN_RETRY ){ //RETRY
				// Pushing this same state again builds a new instance, so the constructor draws,
				// rewards and saves another card.
				gDat.pushState(gDat.GST_GACHA_ACT);
				return;
			}
			btnb = -1;
		}else{
			fuku_ctt++; 
			// 20 equals FUKUEFC_IN_CTT + FUKUEFC_WAIT_CTT, so this sound marks the start of the
			// out phase.
			if( fuku_ctt == 20){
				Assets.playSound(Assets.GSOUND_C_OUT);
			}
			if( (fuku_ctt >= FUKUEFC_MAX) &&
				fpic
			){
				fadef = true;
			}
			
			if(fadef){
				// fadec climbs to 16, and on the update after that the overlay is dropped, so a
				// fade lasts 17 updates.
				if(fadec < FUKUEFC_FADEC){
					fadec++;
				}else{
					fadef = false;
					fpic = false;
					Assets.playMusic(Assets.GMUSIC_NORMAL);
					int r = gDAct.rareUniform(cardno);
					if( r==gDAct.UNIRARE_N ){Assets.playSound(Assets.GSOUND_C_N);}
					if( r==gDAct.UNIRARE_R ){Assets.playSound(Assets.GSOUND_C_R);}
					if( r==gDAct.UNIRARE_SR ){Assets.playSound(Assets.GSOUND_C_SR);}
					if( r==gDAct.UNIRARE_SS ){Assets.playSound(Assets.GSOUND_C_SS);}
				}
			}else{
				if(fpic){
					// Tapping while the animation plays skips ahead by starting the fade from 0.
					if(touchDown()){
						fadef = true;
						fadec = 0;
					}
				}else{
					if(touchDown()){
						if(btnTouch(gDat.GBTN_OK)){ //OK
							btnb = gDat.GBTN_OK;
							gDat.btnSE(btnb);
							waitSet(5);
						}else if(btnTouch(gDat.GBTN_SHARE)){ //SHARE
							btnb = gDat.GBTN_SHARE;
							gDat.btnSE(btnb);
							waitSet(2);
						}else if(btnTouch(gDat.GBTN_RETRY) && retryFlg()){ //RETRY
							btnb = gDat.GBTN_RETRY;
							gDat.btnSE(btnb);
							waitSet(5);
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
		
		gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),(btnb==gDat.GBTN_OK)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
		gDat.picBtn(Assets.PTS_B_SHARE,btnPos(gDat.GBTN_SHARE),(btnb==gDat.GBTN_SHARE)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
		if( retryFlg() ){
			gDat.picBtn(Assets.PTS_B_RETRY,btnPos(gDat.GBTN_RETRY),(btnb==gDat.GBTN_RETRY)?gDat.GBTNF_ON:gDat.GBTNF_NOW);
		}
	
		gDat.picParts(Assets.PTS_CGET,new CPoint(wx,wy+20));
		gDat.picUniformB(cardno,new CPoint(wx,wy+20));
		
		if( newc){
			gDat.picParts(Assets.PTS_CNEW,new CPoint(wx-40,152));
		}

		// pc stays 1 unless a fade is running, and it is passed to every overlay draw.
		float pc = 1.0f;
		if(fadef){
			pc = 1.0f - RKLib.getSinf180(fadec,FUKUEFC_FADEC);
		}
		
		// The black overlay and the bag parts cover the result until fpic clears; once fuku_ctt
		// passes 36, only the overlay is drawn.
		if( fpic){
			gDat.picPartsSc(Assets.PTS_BLK,new CPoint(wx,wy),new CPoint(400,600), pc);
			int fk = fuku_ctt;
			float ys;
			if(fk  < FUKUEFC_IN_CTT){
				// The bag is offset from y 318 by 400 times (1 - getSinf180(fk,12)), and the wait
				// phase then holds it at 318.
				ys = 318+400*(1.0f-(RKLib.getSinf180(fk ,FUKUEFC_IN_CTT)));
				gDat.picParts(Assets.PTS_FUKUB2,new CPoint(wx,ys-84), pc);
				gDat.picParts(Assets.PTS_FUKUB1,new CPoint(wx,ys), pc);
			}else if(fk < FUKUEFC_IN_CTT+FUKUEFC_WAIT_CTT){
				fk -= FUKUEFC_IN_CTT;
				ys = 318;
				gDat.picParts(Assets.PTS_FUKUB2,new CPoint(wx,ys-84), pc);
				gDat.picParts(Assets.PTS_FUKUB1,new CPoint(wx,ys), pc);
			}else if(fk < FUKUEFC_MAX){
				// fk is rebased to 0..15. The parts at y1 move by +640 and the part at ys by -640
				// times the same factor, and (fk%4)/2 gives 0,0,1,1, so the drawn part alternates
				// between PTS_FUKUC1 and the next one every two frames.
				fk -= (FUKUEFC_IN_CTT+FUKUEFC_WAIT_CTT);
				ys = 348 - 640*(RKLib.getSinf180(fk ,FUKUEFC_OUT_CTT));
				float y1 = 318 + 640*(RKLib.getSinf180(fk ,FUKUEFC_OUT_CTT));
				gDat.picParts(Assets.PTS_FUKUB2,new CPoint(wx,y1-84), pc);
				gDat.picParts(Assets.PTS_FUKUC1+(fk%4)/2,new CPoint(wx,ys), pc);
				gDat.picParts(Assets.PTS_FUKUB1,new CPoint(wx,y1), pc);
			}
		}
		

		
	}
}

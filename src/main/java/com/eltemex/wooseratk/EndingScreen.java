/*
 * Fades the ending picture in over a black backdrop for 150 updates, then waits for a tap. On the
 * next update the tap sets the ending flag to 2 and saves, then goes to level-up when due, or
 * otherwise to gDat.lvup_next with normal music.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class EndingScreen extends RKGameState{


	private int btnb = -1;
	private int fadec;

	public EndingScreen(Game game) {
		super(game);

		btnb = -1;
		
		Assets.stopMusic();
		Assets.playSound(Assets.GSOUND_LVUP);
		fadec = 0;
	}
	@Override
	public void updateEx(){
		if(btnb != -1){
			if(btnb == gDat.GBTN_OK){// tapped after fade-in
				// Value 2 is what makes AttackScreen open in its ALLEND stage.
				Settings.setOther(Settings.OTHERD_ENDINGF,2);
				Settings.save();

				if(gDAct.lvupChk()){
					gDat.pushState(gDat.GST_LVUP);
				}else{
					Assets.playMusic(Assets.GMUSIC_NORMAL);
					gDat.pushState(gDat.lvup_next);
				}
			}else{
				btnb = -1;
			}
		}else{
			if(fadec < 150){
				fadec++;
			}else{
				if(touchDown()){
					btnb = gDat.GBTN_OK;
				}
			}
		}
	}
	@Override
	public void renderEx(GL10 gl){

		gDat.picPartsSc(Assets.PTS_BLK,new CPoint(160,240),new CPoint(332,640),1);
		gDat.picParts(Assets.PTS_BG_ENDING,new CPoint(160,240),RKLib.getSinf180(fadec,150));

	}
}

/*
 * Draws the splash and does nothing for the first nine updates. On the tenth it loads all assets
 * with Assets.load and pushes GST_OTHER.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKGraphic;
import lib.ruckygames.RKLib;

public class FirstLoadScreen  extends RKGameState{
	private int ctt = 0;

	public FirstLoadScreen(Game game) {
		super(game);
		RKLib.FadeNo();
	}

	@Override
	public void updateEx(){
		ctt++;
		if(ctt == 1){
		}else if(ctt < 10){
		}else{
			Assets.load(glGame);
			gDat.pushState(gDat.GST_OTHER);
		}
	}
	@Override
	public void renderEx(GL10 gl){
		RKGraphic.drawSprite(Assets.disp_reg[1],CPoint.center(160,240),new CPoint(720,1280));
		RKGraphic.drawSprite(Assets.disp_reg[0],CPoint.center(160,240));
	}
}

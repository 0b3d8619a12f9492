/*
 * Runs the settings-and-links screen: six buttons open level info, the tutorial or two info pages,
 * or toggle sound effects and music, while a character walks along the bottom. A touch stores the
 * button id in btnb, and a later updateEx acts on it by pushing a state or clearing btnb. The walk
 * animation advances inside renderEx, so it moves once per drawn frame, apart from touch handling.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class OtherScreen extends RKGameState {
	private int btnb = -1;
	private int[] bset = new int[6];
	private int bmax;
	private int wsf;
	private int wsctt,wsx;
	private boolean musicf;
	public OtherScreen(Game game) {
		super(game);
		btnb = -1;
		gDat.menu = gDAct.GMENU_OTHER;
		gDat.nmenu = gDat.menu;
		bmax = 6;
		bset[0] = gDat.GBTN_LV;
		bset[1] = gDat.GBTN_TUTO;
		bset[2] = gDat.GBTN_WOOSER;
		bset[3] = gDat.GBTN_RUCKY;
		bset[4] = gDat.GBTN_SE;
		bset[5] = gDat.GBTN_BGM;
		// wsf picks the walk direction: 0 starts at x 384 and steps left, 1 starts at 384-448 =
		// -64 and steps right; wsctt is a 60 to 159 frame wait before the walk begins.
		wsf = RKLib.rand(2);
		wsctt = RKLib.rand(100)+60;
		wsx = 384-wsf*448;
		gDat.setWooser(gDAct.WOOSERP_WALKL+wsf);
		musicf = false;
	}
	private CPoint btnPos(int no){
		CPoint bp;
		if(no == gDat.GBTN_LV){bp = new CPoint(86,214);}
		else if(no == gDat.GBTN_TUTO){bp = new CPoint(234,214);}
		else if(no == gDat.GBTN_WOOSER){bp = new CPoint(86,270);}
		else if(no == gDat.GBTN_RUCKY){bp = new CPoint(234,270);}
		else if(no == gDat.GBTN_SE){bp = new CPoint(120,328);}
		else if(no == gDat.GBTN_BGM){bp = new CPoint(200,328);}
		else{bp = new CPoint(no*100+100,152);}
		return bp;
	}
	private boolean btnTouch(int no){
		return touchCheck(gDat.btnRect(no,btnPos(no)));
	}
	@Override
	public void updateEx() {
		// Music starts on the first update rather than in the constructor, and musicf keeps it to
		// one call.
		if(!musicf){musicf = true;Assets.playMusic(Assets.GMUSIC_NORMAL);}
		if(btnb != -1){
			int gost = gDat.goMenuGst(btnb);
			if(gost != -1){gDat.goMenuChg(gost);btnb = -1;}
			else{
				if(btnb == gDat.GBTN_LV){gDat.pushState(gDat.GST_LVINFO);}
				else if(btnb == gDat.GBTN_TUTO){gDat.pushState(gDat.GST_TUTO);}
				else if(btnb == gDat.GBTN_WOOSER){gDat.pushState(gDat.GST_WOOSER);}
				else if(btnb == gDat.GBTN_RUCKY){gDat.pushState(gDat.GST_RUCKY);}
				else{btnb = -1;}
			}
		}
		else{
			// Only when RKLib.debug_flg is set does a tap in CRect.center(256,0,64,64) reset the
			// stored data.
			if(RKLib.debug_flg){if(touchDown() && touchCheck(CRect.center(256,0,64,64))){
				Settings.dataInit();
			}}
			if(touchDown()){
				for(int i=0;i<bmax;i++){
					if(btnTouch(bset[i])){
						// The SE and BGM buttons flip their stored level between 0 and VOLUME_SET
						// and save at once, and BGM also reapplies the music volume. They still
						// set btnb, which the next update clears when goMenuGst returns -1 for it,
						// since no state is pushed for them.
						if(bset[i] == gDat.GBTN_SE){Settings.setOther(Settings.OTHERD_SE, (Settings.getOther(Settings.OTHERD_SE) == 0) ? Settings.VOLUME_SET : 0);Settings.save();}
						else if(bset[i] == gDat.GBTN_BGM){Settings.setOther(Settings.OTHERD_BGM, (Settings.getOther(Settings.OTHERD_BGM) == 0) ? Settings.VOLUME_SET : 0);Assets.chgVolMusic();Settings.save();}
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
		if(wsctt > 0){
			wsctt--;
			if(wsctt == 0){gDat.setWooser(gDAct.WOOSERP_WALKL+wsf);}
		}
		else{
			// Steps of 2 over even distances (448 edge to edge, 224 to the middle) land exactly on
			// 160 and on the far edge. The start edge equals the opposite edge value, but the test
			// runs after the step, so it does not retrigger at once. At 160 a 16-frame YA pause
			// begins; at the far edge a new direction and a 100 to 199 frame wait are drawn.
			wsx += (wsf == 0) ? -2 : 2;
			if(wsx == 160){wsctt = 16;gDat.setWooser(gDAct.WOOSERP_YA);}
			else if(wsx == -64 || wsx == 384){wsf = RKLib.rand(2);wsctt = RKLib.rand(100)+100;wsx = 384-wsf*448;gDat.setWooser(gDAct.WOOSERP_WALKL+wsf);}
		}
		gDat.picParts(Assets.PTS_BG_OTHER,new CPoint(160,240));
		int[] bpic = new int[6];
		bpic[0] = Assets.PTS_B_LEVEL;
		bpic[1] = Assets.PTS_B_TUTO;
		bpic[2] = Assets.PTS_B_WOOSER;
		bpic[3] = Assets.PTS_B_RUCKY;
		// The SE and BGM images are picked from the stored levels on each frame, so a toggle shows
		// on the next draw.
		bpic[4] = (Settings.getOther(Settings.OTHERD_SE) == 0) ? Assets.PTS_B_SEOFF : Assets.PTS_B_SEON;
		bpic[5] = (Settings.getOther(Settings.OTHERD_BGM) == 0) ? Assets.PTS_B_BGMOFF : Assets.PTS_B_BGMON;
		for(int i=0;i<bmax;i++){gDat.picBtn(bpic[i],btnPos(bset[i]),(btnb == bset[i]) ? gDat.GBTNF_ON : gDat.GBTNF_NOW);}
		gDat.picWooser(new CPoint(wsx,412));
		gDat.picMenu(false);
	}
}

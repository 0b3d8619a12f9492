/*
 * Shows a level-up notice: on entry it saves settings, swaps the music for the level-up sound and
 * briefly holds input, and then the first tap dismisses it. On dismissal it reopens itself while
 * gDAct.lvupChk reports another pending level, so several levels show one after another; otherwise
 * it restores normal music and moves to gDat.lvup_next.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.RKGameState;

//********************************************************************************
//	レベルアップ
//********************************************************************************

public class LevelupScreen extends RKGameState
{
	private int btnb = -1;
	private int acno;
	private int lvn;

	//------------------------------------------------------------------------------------
	//	コンストラクタ
	//------------------------------------------------------------------------------------
	public LevelupScreen(Game game) {
		super(game);
		
		btnb = -1;
		// acno picks the message part from the same PTS_LVMSG range that the level info screen
		// shows.
		acno = gDAct.lvSetNo();
		lvn = Settings.lv;
		
		// セーブ
		Settings.save();
		
		// 音
		Assets.stopMusic();
		Assets.playSound( Assets.GSOUND_LVUP );
		waitSet(10);
	}

	public void updateEx(){
		// ボタンの処理
		if ( btnb != -1 ){
			if( btnb == gDat.GBTN_OK ){
				if( gDAct.lvupChk() ){
					gDat.pushState( gDat.GST_LVUP );
				}
				else{
					Assets.playMusic( Assets.GMUSIC_NORMAL );
					gDat.pushState( gDat.lvup_next );
				}
			}
			else{
				btnb = -1;
			}
		}
		else if( touchDown() ){
			btnb = gDat.GBTN_OK;
		}
	}

	public void renderEx(GL10 gl){
		// ベースの描画
		gDat.picParts( Assets.PTS_BG_LV, new CPoint(160, 240) );
		
		gDat.picNumC( lvn, new CPoint(88 + 58, 97 + 34) );
		gDat.picParts( Assets.PTS_LVMSG + acno, new CPoint(160, 64) );
	}
}

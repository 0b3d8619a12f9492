/*
 * Browses 40 achievements as two pages of a 5-by-4 icon grid, with a detail message for the
 * selected cell. Earned entries, read from Settings.getOther at OTHERD_ACHIEVE plus the index,
 * show their icon and message. Unearned ones show a question icon, and their message stays hidden
 * unless icon_flg marks it visible. updateEx handles selection by tap or drag, the back button,
 * and left/right arrows that repeat faster while held; renderEx draws from page and seln.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;

//********************************************************************************
//	レベル情報
//********************************************************************************

public class LvInfoScreen extends RKGameState
{
	// 変数
	private int btnb = -1;
	private int[] bset = new int[3];
	/**
	 * Icon part offset per achievement index (page * 20 + cell); entries not assigned stay 0.
	 */
	private int[] icon_pno = new int[40];
	/**
	 * A nonzero flag lets the message show before the achievement is earned; entries 23, 24, 25
	 * and 39 stay 0 and are revealed only once earned.
	 */
	private int[] icon_flg = new int[40];
	private int page, pmax;
	/**
	 * seln is a cell 0..19 on the current page and is kept when the page changes, so it then
	 * points at the same cell of the other page.
	 */
	private int seln;
	
	private int bmax;
	/**
	 * Hold delay for arrow repeats: it starts at 3 and drops by 1 per repeat down to 0, so a held
	 * arrow pages with waits 3, 2, 1, 0, 0 and so on; any release resets it to 3.
	 */
	private int waitc;

	
	//------------------------------------------------------------------------------------
	//	コンストラクタ
	//------------------------------------------------------------------------------------
	public LvInfoScreen(Game game) {
		super(game);
		// Picno
		icon_pno[1] = 2;
		icon_pno[3] = 3;
		icon_pno[4] = 1;
		icon_pno[5] = 4;
		icon_pno[7] = 3;
		icon_pno[8] = 1;
		icon_pno[9] = 4;
		icon_pno[10] = 2;
		icon_pno[11] = 5;
		icon_pno[13] = 13;
		icon_pno[14] = 2;
		icon_pno[15] = 1;
		icon_pno[17] = 3;
		icon_pno[18] = 4;
		icon_pno[20] = 2;
		icon_pno[21] = 1;
		icon_pno[22] = 6;
		icon_pno[23] = 7;
		icon_pno[24] = 8;
		icon_pno[25] = 9;
		icon_pno[26] = 12;
		icon_pno[27] = 3;
		icon_pno[28] = 10;
		icon_pno[29] = 11;
		icon_pno[30] = 10;
		icon_pno[31] = 11;
		icon_pno[32] = 10;
		icon_pno[33] = 11;
		icon_pno[34] = 4;
		icon_pno[35] = 10;
		icon_pno[36] = 11;
		icon_pno[37] = 10;
		icon_pno[38] = 11;
		icon_pno[39] = 1;
		
		// Flg
		icon_flg[0] = 1;
		icon_flg[1] = 1;
		icon_flg[2] = 1;
		icon_flg[3] = 1;
		icon_flg[4] = 1;
		icon_flg[5] = 1;
		icon_flg[6] = 1;
		icon_flg[7] = 1;
		icon_flg[8] = 1;
		icon_flg[9] = 1;
		icon_flg[10] = 1;
		icon_flg[11] = 1;
		icon_flg[12] = 1;
		icon_flg[13] = 1;
		icon_flg[14] = 1;
		icon_flg[15] = 1;
		icon_flg[16] = 1;
		icon_flg[17] = 1;
		icon_flg[18] = 1;
		icon_flg[19] = 1;
		icon_flg[20] = 1;
		icon_flg[21] = 1;
		icon_flg[22] = 1;
		icon_flg[26] = 1;
		icon_flg[27] = 1;
		icon_flg[28] = 1;
		icon_flg[29] = 1;
		icon_flg[30] = 1;
		icon_flg[31] = 1;
		icon_flg[32] = 1;
		icon_flg[33] = 1;
		icon_flg[34] = 1;
		icon_flg[35] = 1;
		icon_flg[36] = 1;
		icon_flg[37] = 1;
		icon_flg[38] = 1;
		
		btnb = -1;
		// Two pages of 20 cells match the 40-entry tables.
		page = 0; pmax = 2;
		seln = 0;
		
		
		bmax = 3;
		bset[0] = gDat.GBTN_RIGHT;
		bset[1] = gDat.GBTN_LEFT;
		bset[2] = gDat.GBTN_BACK;
		waitc = 3;
	}

	//------------------------------------------------------------------------------------
	//	ボタンの座標チェック
	//------------------------------------------------------------------------------------
	private CPoint btnPos( int no ){
		// Back sits at the top left and the arrows on either side of the page counter at (160,
		// 436); any other number falls into a row at y 152.
		return (no == gDat.GBTN_BACK) ? new CPoint( 44, 26 ) : 
			(no == gDat.GBTN_RIGHT) ? new CPoint( 216, 436 ) :
			(no == gDat.GBTN_LEFT) ? new CPoint( 104, 436 ) :
				new CPoint( no * 100 + 100, 152 );
	}

	//------------------------------------------------------------------------------------
	//	ボタンタッチチェック
	//------------------------------------------------------------------------------------
	private boolean btnTouch( int no ){
		CPoint pos = btnPos( no );
		return touchCheck( gDat.btnRect( no, pos ) );
	}

	//------------------------------------------------------------------------------------
	//	アイコンの座標チェック
	//------------------------------------------------------------------------------------
	private CPoint iconPos( int no ){
		// Five columns 52 px apart from x 56, and rows from y 148; for example, cell 7 is at (160,
		// 200).
		return new CPoint( (no % 5) * 52 + 56, (no / 5) * 52 + ( 156 - 8 ) );
	}

	//------------------------------------------------------------------------------------
	//	アイコンタッチチェック
	//------------------------------------------------------------------------------------
	private boolean iconTouch( int no ){
		CPoint pos = iconPos( no );
		
		return touchCheck( CRect.center( pos.x - 27, pos.y - 27, 54, 54 ) );
	}

	/**
	 * Left stops at page 0, while right wraps from the last page to 0. Returns true when an arrow
	 * moved the page.
	 */
	private boolean btnLR(){
		// btnb is cleared first, so a false return also drops a held arrow.
		btnb = -1;
		if ( btnTouch( gDat.GBTN_LEFT ) && page > 0 ) {
			btnb = gDat.GBTN_LEFT;
			page --;
			if ( page < 0 ) page = pmax - 1;
		}
		else if ( btnTouch( gDat.GBTN_RIGHT ) && page < pmax ) {
			btnb = gDat.GBTN_RIGHT;
			page ++;
			if ( page >= pmax ) page = 0;
		}
		
		return btnb != -1;
	}

	public void updateEx(){
		// ボタンの処理
		if ( btnb != -1 ){
			// Back was pressed in an earlier update; the screen is left now, after its press
			// delay.
			if ( btnb == gDat.GBTN_BACK ) {	// Menu - OKボタン
				gDat.pushState( gDat.GST_OTHER );
			}
			else if ( ( btnb == gDat.GBTN_LEFT || btnb == gDat.GBTN_RIGHT ) && touchOn() ) {	// ページ送り - OKボタン
				if( !btnLR() ){
					waitc = 3;
					btnb = -1;
				}
				else{
					gDat.btnSE( btnb );
					waitSet( waitc );
					if( waitc > 0 ) waitc --;
				}
			}
			else
			{
				waitc = 3;
				btnb = -1;
			}
		}
		// タッチ処理
		else {
			if( touchDown() || touchOn() ){
				// Selection follows a tap or drag over the grid; the sound plays only when the
				// selected cell changes.
				for( int i = 0; i < 20; i ++ ){
					if( iconTouch(i) ){
						if( seln != i ){
							seln = i;
							Assets.playSound( Assets.GSOUND_OKN );
						}
					}
				}
			}
			if( touchDown() ){
				if ( btnTouch( gDat.GBTN_BACK ) ) {
					btnb = gDat.GBTN_BACK;
					gDat.btnSE( btnb );
					waitSet( 5 );
				}
				else if ( btnLR() ) {
					gDat.btnSE( btnb );
					waitSet( 5 );
				}
			}
		}

	}

	public void renderEx(GL10 gl){

		gDat.picParts( Assets.PTS_BG_WOOSER, new CPoint(.5f * 320, .5f * 480) );
		gDat.picParts( Assets.PTS_LVTITLE, new CPoint( 160, 75 ) );

		// ボタン
		gDat.picBtn( Assets.PTS_B_BACK, btnPos( gDat.GBTN_BACK ), (btnb == gDat.GBTN_BACK) ? gDat.GBTNF_ON : gDat.GBTNF_NOW );
		gDat.picBtn( Assets.PTS_B_LEFT, btnPos( gDat.GBTN_LEFT ), (btnb == gDat.GBTN_LEFT) ? gDat.GBTNF_ON : gDat.GBTNF_NOW );
		gDat.picBtn( Assets.PTS_B_RIGHT, btnPos( gDat.GBTN_RIGHT ), (btnb == gDat.GBTN_RIGHT) ? gDat.GBTNF_ON : gDat.GBTNF_NOW );

		// ページ表示
		gDat.picParts( Assets.PTS_PAGEBG, new CPoint( 160, 436 ) );
		gDat.picNumC( page + 1, new CPoint(146 + 1, 436 ) );
		gDat.picNumC( pmax,  new CPoint(174 - 1, 436 ) );
		
		// アイコン一覧
		for( int i = 0; i < 20; i ++ ){
			// Achievement index is cell + page * 20; for example, cell 3 on page 1 reads index 23.
			if( Settings.getOther( Settings.OTHERD_ACHIEVE + i + page * 20 ) > 0 ){
				gDat.picParts( Assets.PTS_LVICON + icon_pno[i + page * 20], iconPos( i ) );
			}
			else gDat.picParts( Assets.PTS_LVICONQ, iconPos( i ) );
		}
		gDat.picParts( Assets.PTS_LVWAKU, iconPos( seln ) );
		// 詳細メッセージ
		gDat.picParts( Assets.PTS_LVBAR, new CPoint( 160, 370 ) );
		if( Settings.getOther( Settings.OTHERD_ACHIEVE + seln + page * 20 ) > 0 || icon_flg[seln + page * 20] > 0 ){
			gDat.picParts( Assets.PTS_LVMSG + seln + page * 20, new CPoint( 160, 370 ) );
		}
		else gDat.picParts( Assets.PTS_LVMSGQ, new CPoint( 160, 370 ) );

	
	}
}

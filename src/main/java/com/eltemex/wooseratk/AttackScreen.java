/*
 * Runs the attack map screen. The constructor picks a stage in atkst from the ending and
 * completion flags, atkListRefresh builds the selectable points, updateEx turns touches into a
 * pending button, and renderEx draws the map and controls for the current stage. A touch stores a
 * button in btnb and returns, and the next pass through updateEx acts on that button before it
 * reads new touches. The selection is asele, an index into atklist. Until the attack tutorial is
 * marked as seen, only the tutorial panel is handled.
 */
package com.eltemex.wooseratk;

import android.content.Intent;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class AttackScreen extends RKGameState {

	/**
	 * Holds the button pressed on an earlier update, or -1. While it is not -1, updateEx acts on
	 * it instead of reading new touches.
	 */
	private int btnb = -1;
	/**
	 * Indexed by point number: 1 when that point can be chosen now, otherwise 0.
	 */
	private int[] atkchk = new int[gDAct.GTOKYO_MAX];
	/**
	 * The selectable point numbers, in ascending order, fill the first amax slots. The remaining
	 * slots are left at -1.
	 */
	private int[] atklist = new int[gDAct.GTOKYO_MAX];

	/**
	 * One of the gDAct.ATKST_ stages. It decides both which touches updateEx accepts and what
	 * renderEx draws.
	 */
	private int atkst;
	/**
	 * Counts attack animation frames up to gDAct.ATKEFC_CTT. The OK and share buttons appear and
	 * respond only once this count is reached.
	 */
	private int atkpic;
	private int gmax;
	private int amax;
	private int asele;
	private boolean retryf;
	private boolean notouch_menu;
	
	/**
	 * The wait passed to waitSet while left or right is held. It falls from 3 toward 0 on each
	 * repeat, so holding a button scrolls faster, and it is set back to 3 once the repeat ends.
	 */
	private int waitc;
	
	public AttackScreen(Game game){
		super(game);
		btnb = -1;
		gDat.menu = gDAct.GMENU_ATK;
		gDat.nmenu = gDat.menu;
		Settings.atknow = Settings.getOther(Settings.OTHERD_NEXTATK);
		
		gmax = gDAct.atkPosMax();
		waitc = 3;
		
		// Checked in priority order: ending flag 2 gives ALLEND. Otherwise a true atkCompChk gives
		// COMPEND when atkflg differs from atknow and COMPNOW when they are equal. Anything else
		// gives SELE.
		if(Settings.getOther(Settings.OTHERD_ENDINGF) == 2){
			atkst = gDAct.ATKST_ALLEND;
		}else if(gDAct.atkCompChk()){
			atkst = (Settings.atkflg != Settings.atknow ? gDAct.ATKST_COMPEND : gDAct.ATKST_COMPNOW);
		}else{
			atkst = gDAct.ATKST_SELE;
		}
		
		atkListRefresh();
		
		retryf = false;
		
		// The second tutorial set is loaded only while the attack tutorial is unseen.
		if(!gDat.tutoCheck(gDAct.GTUTO_ATTACK)) Assets.ExLoad(glGame,Assets.EXP_TUTO2);
		Assets.MapLoad(glGame,Assets.MDAT_MAP1 + Settings.atknow);
		
	}
	/**
	 * A point is selectable when atkEndChk is 0 for it and it appears in the next list of some
	 * point whose atkEndChk is nonzero. atkNextAtk(i,0) gives the count and atkNextAtk(i,z+1)
	 * gives each entry. For example, if point 2 has ended with list {3,5} and point 5 has also
	 * ended, only 3 is marked.
	 */
	private void atkListRefresh(){
		// Using a flag per point lists a point only once, even when several ended points lead to
		// it.
		boolean[] chk = new boolean[gmax];int n,cn;

		for(int i = 0 ; i < gmax ; i++){
			atklist[i] = -1;
			atkchk[i] = 0;
			chk[i] = false;
		}
		
		amax = 0;
		asele = 0;

		for(int i = 0 ; i < gmax ; i++){
			if(gDAct.atkEndChk(i) == 0) continue;
			n = gDAct.atkNextAtk(i,0);
			for(int z = 0 ; z < n ; z++){
				cn = gDAct.atkNextAtk(i,z + 1);
				if(gDAct.atkEndChk(cn) > 0) continue;
				chk[cn] = true;
			}
		}
		for(int i = 0 ; i < gmax ; i++){
			if(!chk[i]) continue;
			atkchk[i] = 1;
			atklist[amax] = i;
			amax++;
		}
		asele = 0;
		// With no candidates, point 0 becomes the single choice, so atklist[asele] still indexes a
		// real point for atkOk and the drawing code.
		if(amax == 0){
			amax = 1;
			atklist[0] = 0;
			
			// in area 4 every point becomes selectable
			if(Settings.atknow == gDAct.GATK_STAR){
				// In the GATK_STAR area every index from 0 to gmax-1 is listed, so amax equals
				// gmax.
				amax = 0;
				for(int i = 0 ; i < gmax ; i++){
					atklist[i] = i;
					atkchk[i] = 1;
					amax++;
				}
			}
		}
	}
	/**
	 * OK and share move up to y 318 in COMPNOW and ALLEND and sit at y 414 otherwise. Share also
	 * moves, from x 62 to x 86. Any other number falls into a row at y 152, so number 1 lands at x
	 * 200.
	 */
	private CPoint btnPos(int no){
		if(no == gDat.GBTN_ATK) return new CPoint(234,398);
		if(no == gDat.GBTN_OK) return new CPoint(160,(atkst == gDAct.ATKST_COMPNOW || atkst == gDAct.ATKST_ALLEND) ? 318 : 414);
		if(no == gDat.GBTN_SHARE) return new CPoint((atkst == gDAct.ATKST_COMPNOW || atkst == gDAct.ATKST_ALLEND) ?  86 :  62,(atkst == gDAct.ATKST_COMPNOW || atkst == gDAct.ATKST_ALLEND) ? 318 : 414);
		if(no == gDat.GBTN_LEFT) return new CPoint( 32,384);
		if(no == gDat.GBTN_RIGHT) return new CPoint(140,384);
		return new CPoint(100 + no * 100,152);
	}
	private boolean btnTouch(int no){
		CPoint pos = btnPos(no);
		CRect rect = gDat.btnRect(no,pos);
		return touchCheck(rect);
	}
	/**
	 * A cost exactly equal to the coin count still allows the attack.
	 */
	private boolean atkOk(){
		return (gDAct.atkPoint(atklist[asele]) <= Settings.coin);
	}
	/**
	 * Moves asele with wraparound: with amax 3, left from 0 gives 2 and right from 2 gives 0. When
	 * there is one entry or none, nothing is checked and the method returns false with btnb at -1.
	 */
	private boolean btnLR(){
		btnb = -1;
		if(amax > 1){
			if(btnTouch(gDat.GBTN_LEFT)){
				btnb = gDat.GBTN_LEFT;
				asele--;
				if(asele < 0) asele = amax-1;
			}else
			if(btnTouch(gDat.GBTN_RIGHT)){
				btnb = gDat.GBTN_RIGHT;
				asele++;
				if(asele >= amax) asele = 0;
			}
			return btnb != -1;
		}
		return false;
	}
	@Override
	public void updateEx(){
		CRect rec; CPoint tp; int nearp,pn, cno;
		// The tutorial button only sets btnb here. The next update then marks the tutorial as
		// seen.
		if(!gDat.tutoCheck(gDAct.GTUTO_ATTACK)){
			if(btnb != -1){
				gDat.tutoSet(gDAct.GTUTO_ATTACK);
				btnb = -1;
				return;
			}
			if(touchDown()){
				rec = gDat.tutoBtnRect();
				if(touchCheck(rec)){
					btnb = gDat.GBTN_TUTOF;
					gDat.btnSE(btnb);
					waitSet(5);
					return;
				}
			}
			
		}else{
			if(btnb != -1){
				// A result of -1 means btnb is one of this screen's own buttons rather than a menu
				// or area button.
				int gst = gDat.goMenuGst(btnb);
				if(gst != -1){
					gDat.goMenuChg(gst);
					btnb = -1;
					return;
				}
				
				if(btnb == gDat.GBTN_ATK){// attack
					atkst = gDAct.ATKST_ATK;
					atkpic = 0;

					// The point is recorded as ended and saved at once, before the animation
					// plays.
					gDAct.atkEndPush(atklist[asele]);
					Settings.save();

					gDat.setWooser(gDAct.WOOSERP_YA);
					
				}else if(btnb == gDat.GBTN_OK){// ok
					// Resets all progress, sets the next area to 0 and starts the first area
					// state.
					if(atkst == gDAct.ATKST_ALLEND){// リトライ
						gDAct.atkRenew();
						Settings.setOther(Settings.OTHERD_NEXTATK, 0);
						
						gDat.pushState(gDat.GST_ATK_TOKYO);
						return;
					}else
					if(atkst == gDAct.ATKST_COMPNOW){// 戻る
						// The target state is GST_ATK_TOKYO plus the area index. In the STAR area
						// the ending plays first and lvup_next keeps that target. Otherwise the
						// level-up screen comes first whenever lvupChk is true.
						int nextd = gDAct.atkCompNext();
						Settings.setOther(Settings.OTHERD_NEXTATK, nextd);
						Settings.save();
						
						if(Settings.atknow == gDAct.GATK_STAR){
							gDat.lvup_next = gDat.GST_ATK_TOKYO + nextd;
							gDat.pushState(gDat.GST_ENDING);
							return;
						}
						if(gDAct.lvupChk()){
							gDat.lvup_next = gDat.GST_ATK_TOKYO + nextd;
							gDat.pushState(gDat.GST_LVUP);
						}else{
							gDat.pushState(gDat.GST_ATK_TOKYO + nextd);
						}
						return;
					}else{
						// If the area is now complete, the completion dialog opens. Otherwise
						// selection resumes with a rebuilt list, because the attacked point has
						// ended and may open its neighbours.
						if(gDAct.atkCompChk()){// シェア
							atkst = gDAct.ATKST_COMPNOW;
							Assets.playSound(Assets.GSOUND_ATKSTART);
							
							gDat.setWooser(gDAct.WOOSERP_CIRCLE);
						}else{
							atkst = gDAct.ATKST_SELE;
							atkListRefresh();
						}
					}
	
					atkpic = 0;
					btnb = -1;
					// A level-up interrupts selection and comes back to this screen through
					// lvup_next.
					if(atkst == gDAct.ATKST_SELE && gDAct.lvupChk()){
						gDat.lvup_next = gDat.GST_ATTACK;
						gDat.pushState(gDat.GST_LVUP);
						return;
					}
				}else if(btnb == gDat.GBTN_SHARE){// share
					// Hands plain text to whichever app handles ACTION_SEND: the completion
					// message in COMPNOW, otherwise the message for the selected point. The stage
					// does not change.
					if(atkst == gDAct.ATKST_COMPNOW){// 達成時
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_TEXT,gDAct.twMsgAttackComp());
						glGame.startActivity(intent);
					}else{
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_TEXT,gDAct.twMsgAttackNow(atklist[asele]));
						glGame.startActivity(intent);
					}
				}else if((btnb == gDat.GBTN_LEFT || btnb == gDat.GBTN_RIGHT) && touchOn() && btnLR()){
					gDat.btnSE(btnb);
					waitSet(waitc);
					if(waitc > 0) waitc--;
					return;
				}else{
					waitc = 3;
				}
				btnb = -1;
			}else{
				
				if(atkst == gDAct.ATKST_SELE){// 選択時
					if(RKLib.debug_flg && touchDown()){
						rec = CRect.center(256,0,64,64);
						if(touchCheck(rec)){// $追加
							Settings.coin += 100000;
						}else{
							rec = CRect.center(0,0,64,64);
							if(touchCheck(rec)){// 全部完了にする
								for(int i = 0 ; i < (gmax-1) ; i++){
									gDAct.atkEndPush(i);
								}
							}
						}
					}

					if(touchDown()){// attack / left-right buttons
						if(btnTouch(gDat.GBTN_ATK) && atkOk()){
							btnb = gDat.GBTN_ATK;
							gDat.btnSE(btnb);
							waitSet(5);
							return;
						}
						if(btnLR()){
							gDat.btnSE(btnb);
							waitSet(5);
							return;
						}
					}
					// Among selectable points whose hit rectangle is touched, the one whose centre
					// is nearest by summed x and y distance wins. Centre offsets of 5+3=8 beat
					// offsets of 2+10=12, and ties keep the earlier entry. The sound plays only
					// when the choice changes.
					tp = tpget();
					if(touchOn()){
						nearp = 999;cno = -1;
						for(int i = 0 ; i < amax ; i++){
							if(atkchk[atklist[i]] == 0) continue;
							rec = gDAct.atkHitRect(atklist[i]);
							if(touchCheck(CRect.center(rec))){
								pn = RKLib.abs((int)(rec.x + rec.w / 2 - tp.x)) + RKLib.abs((int)(rec.y + rec.h / 2 - tp.y));
								if(pn < nearp){
									nearp = pn;
									cno = i;
								}
							}
						}
						if(cno != -1 && asele != cno){
							asele = cno;
							Assets.playSound(Assets.GSOUND_OKN);
						}
					}
				}else
				if(atkst == gDAct.ATKST_ATK){// アニメ時
					// The OK and share buttons accept touches only after ATKEFC_CTT animation
					// frames.
					if(atkpic < gDAct.ATKEFC_CTT){
						atkpic++;
					}else{
						if(touchDown()){
							if(btnTouch(gDat.GBTN_OK)){
								btnb = gDat.GBTN_OK;
								gDat.btnSE(btnb);
								waitSet(5);
								return;
							}else
							if(btnTouch(gDat.GBTN_SHARE)){
								btnb = gDat.GBTN_SHARE;
								gDat.btnSE(btnb);
								waitSet(2);
								return;
							}
						}
					}
				}else
				if(atkst == gDAct.ATKST_COMPNOW){// シェア
					if(touchDown()){
						if(btnTouch(gDat.GBTN_OK)){
							btnb = gDat.GBTN_OK;
							gDat.btnSE(btnb);
							waitSet(5);
							return;
						}else
						if(btnTouch(gDat.GBTN_SHARE)){
							btnb = gDat.GBTN_SHARE;
							gDat.btnSE(btnb);
							waitSet(2);
							return;
						}
					}
				}
				// The area and menu buttons respond only in SELE, COMPEND and ALLEND, and renderEx
				// passes the same flag to picMenu. A tapped area, which can be any area from 0 to
				// atkflg except the current one, is saved as the next area before goMenuGst
				// handles btnb on the next update.
				notouch_menu = (atkst != gDAct.ATKST_SELE && atkst != gDAct.ATKST_COMPEND && atkst != gDAct.ATKST_ALLEND);
				if(touchDown() && !notouch_menu){
					for(int i = 0 ; i <= Settings.atkflg ; i++){
						if(i == Settings.atknow) continue;
						if(touchCheck(gDat.atkRect(i))){
							btnb = gDat.GBTN_ATKPOS + i;
							Settings.setOther(Settings.OTHERD_NEXTATK, i);
							gDat.btnSE(btnb);
							break;
						}
					}
					for(int i = 0 ; i < gDAct.GMENU_MAX ; i++){
						if(i == gDat.menu) continue;
						if(touchCheck(gDat.menuRect(i))){
							btnb = i;
							gDat.menu = btnb;
							gDat.btnSE(gDat.GBTN_MENU);
							break;
						}
					}
				}
				// In ALLEND, the first tap that hits no menu only shows the retry dialog. After
				// that, the OK button retries.
				if(atkst == gDAct.ATKST_ALLEND && btnb == -1 && touchDown()){
					if(!retryf){
						retryf = true;
					}else if(btnTouch(gDat.GBTN_OK)){
						btnb = gDat.GBTN_OK;
						gDat.btnSE(btnb);
						waitSet(5);
					}
				}
			}
		}
	}
	@Override
	public void renderEx(GL10 glx){

		gDat.picMapParts(Assets.PTM_BG,new CPoint(160,240));//bg
		if(!gDat.tutoCheck(gDAct.GTUTO_ATTACK)){
			gDat.tutoPic(gDAct.GTUTO_ATTACK,btnb == gDat.GBTN_TUTOF);
		}else{
			// Point i is drawn with picture number mno+i.
			int mno = gDAct.atkPno();
			if(atkst == gDAct.ATKST_SELE){// 選択時
				for(int i = 0 ; i < gmax ; i++){
					// The colours mark a point as ended, selected, selectable or not selectable.
					if(gDAct.atkEndChk(i) > 0){// 消えてる表示
						gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_END);
					}else{
						if(atkchk[i] > 0){// 選択可能時
							if(atklist[asele] == i){// 選択中
								gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_SELE);
							}else{
								gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_NEXT);
							}
						}else{// 選択不可
							gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_NO);
						}
					}
				}
				gDat.picMapParts(Assets.PTM_NAME + atklist[asele],new CPoint(86,384));//name
			}else if(atkst == gDAct.ATKST_ATK){// アニメ時
				// The selected point is drawn in the ended colour, then overlaid with the
				// unselectable colour at alpha 1-a.
				float a = RKLib.getSinf180(atkpic, gDAct.ATKEFC_CTT);
				for(int i = 0 ; i < gmax ; i++){
					if(atklist[asele] == i){// 選択中
						gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_END);
						gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_NO,1f-a);
					}else{
						if(gDAct.atkEndChk(i) > 0){// 消えてる表示
							gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_END);
						}else{
							gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_NO);
						}
					}
				}
				gDat.picParts(Assets.PTS_ATKMSG,new CPoint(160,384));//message
				gDat.picMapParts(Assets.PTM_NAME + atklist[asele],new CPoint(86,384));//name
			}else if(atkst == gDAct.ATKST_COMPNOW || atkst == gDAct.ATKST_COMPEND || atkst == gDAct.ATKST_ALLEND){// シェア
				for(int i = 0 ; i < gmax ; i++){
					gDat.picMapPartsC(mno+i,gDAct.atkPos(i),gDAct.ATKCOL_END);
				}
			}
			gDat.picMapParts(Assets.PTM_WAKU,new CPoint(164,240));//waku

			gDat.picStatus();
			gDat.picAttack();

			gDat.picParts(Assets.PTS_ATKEND,new CPoint( 80, 98));
			if(Settings.atkclear > 0){
				gDat.picParts(Assets.PTS_SKAI,new CPoint(240, 98));
				// Shows atkclear+1, capped at 99.
				gDat.picNumC(Settings.atkclear+1>=99?99:Settings.atkclear+1,new CPoint(242,98));
			}
			// The attack button is greyed out when the coins fall short, and the arrows appear
			// only when there is more than one choice. The cost is drawn negated.
			if(atkst == gDAct.ATKST_SELE){
				if(atkOk()){
					gDat.picBtn(Assets.PTS_B_ATK,btnPos(gDat.GBTN_ATK),btnb == gDat.GBTN_ATK?gDat.GBTNF_ON:gDat.GBTNF_NOW);
				}else{
					gDat.picBtn(Assets.PTS_B_ATK,btnPos(gDat.GBTN_ATK),gDat.GBTNF_NOT);
				}
				if(amax > 1){
					gDat.picBtn(Assets.PTS_B_LEFT,btnPos(gDat.GBTN_LEFT),btnb == gDat.GBTN_LEFT?gDat.GBTNF_ON:gDat.GBTNF_NOW);
					gDat.picBtn(Assets.PTS_B_RIGHT,btnPos(gDat.GBTN_RIGHT),btnb == gDat.GBTN_RIGHT?gDat.GBTNF_ON:gDat.GBTNF_NOW);
				}

				gDat.picParts(Assets.PTS_USEMONEY,new CPoint( 86,416));
				gDat.picNumC(-gDAct.atkPoint(atklist[asele]),new CPoint( 94,416));
			}else if(atkst == gDAct.ATKST_ATK){
				if(atkpic >= gDAct.ATKEFC_CTT){
					gDat.picBtn(Assets.PTS_B_OK,    btnPos(gDat.GBTN_OK),btnb == gDat.GBTN_OK?gDat.GBTNF_ON:gDat.GBTNF_NOW);
					gDat.picBtn(Assets.PTS_B_SHARE,btnPos(gDat.GBTN_SHARE),btnb == gDat.GBTN_SHARE?gDat.GBTNF_ON:gDat.GBTNF_NOW);
				}
			}else if(atkst == gDAct.ATKST_COMPNOW){
				gDat.picParts(Assets.PTS_SYSWAKU,new CPoint(160,240));
				// The message picture is offset by the area index.
				gDat.picParts(Assets.PTS_SYSMSG + 1 + Settings.atknow,new CPoint(160,204));
				gDat.picParts(Assets.PTS_SYSMSG,new CPoint(160,234));

				gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),btnb == gDat.GBTN_OK?gDat.GBTNF_ON:gDat.GBTNF_NOW);
				gDat.picBtn(Assets.PTS_B_SHARE,btnPos(gDat.GBTN_SHARE),btnb == gDat.GBTN_SHARE?gDat.GBTNF_ON:gDat.GBTNF_NOW);
			}else if(atkst == gDAct.ATKST_ALLEND){
				if(retryf){// retry msg
					gDat.picParts(Assets.PTS_SYSWAKU,new CPoint(160,240));
					gDat.picParts(Assets.PTS_SYSMSG + 6,new CPoint(160,204));
					gDat.picParts(Assets.PTS_SYSMSG + 7,new CPoint(160,234));
					gDat.picBtn(Assets.PTS_B_OK,btnPos(gDat.GBTN_OK),btnb == gDat.GBTN_OK?gDat.GBTNF_ON:gDat.GBTNF_NOW);
				}
			}
			gDat.picMenu(notouch_menu);
		}
	}
}

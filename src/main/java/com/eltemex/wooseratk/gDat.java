/*
 * Keeps the game's shared state in static fields and offers the static helpers that screens call
 * for switching screens, tracking elapsed time, paying minigame rewards, animating the mascot and
 * drawing parts, numbers, buttons and menus. pushState records a target state and starts a fade,
 * and chgState(Game) later moves next_state into now_state and builds the matching screen. Nearly
 * every drawing helper ends in RKGraphic.drawSprite on a region looked up in Assets by index, with
 * the position passed through CPoint.center. picStatus eases the displayed ticket and coin counts
 * toward the values in Settings, so init should seed them first. Mascot animation lives in
 * wooser_flg, wooser_ctt and wooser_max, which setWooser resets and picWooser advances once per
 * call.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;
import androidgames.framework.gl.TextureRegion;

import lib.ruckygames.CColor;
import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGraphic;
import lib.ruckygames.RKLib;

public class gDat {

	/* グローバル変数 */
	public static int pticket; // 表示用チケット数
	/**
	 * Display copies that picStatus moves toward Settings.ticket and Settings.coin through
	 * RKLib.ChgScore on each call, so shown amounts can lag the stored ones.
	 */
	public static int pcoin; // 表示用コイン数

	/**
	 * chgState copies now_state into bef_state, then next_state into now_state, before it builds
	 * the new screen.
	 */
	public static int now_state=0; // 今の画面
	public static int next_state=0; // 次の画面
	public static int bef_state=0; // １つ前の画面

	public static int nmenu; // 次のメインメニュー
	public static int menu; // 今のメインメニュー
	public static int lvup_next; // 次のレベルアップ経験値
	public static int mode; // ゲームモード
	public static int atkarea; // 攻める場所

	/**
	 * wooser_flg picks the pose, wooser_ctt counts picWooser calls since setWooser, and wooser_max
	 * is the pose's frame count; each frame is shown for two calls.
	 */
	public static int wooser_flg; // 戌男フラグ
	public static int wooser_ctt; // 戌男カウント
	public static int wooser_max; // 戌男フレーム数

	// 待機状態
	public static final int GST_GET=0;
	// 攻撃画面
	public static final int GST_ATTACK		=1;
	/**
	 * chgState sends GST_ATTACK and every GST_ATK_* value to AttackScreen.
	 */
	public static final int GST_ATK_TOKYO	=2;
	public static final int GST_ATK_JAPAN	=3;
	public static final int GST_ATK_WORLD	=4;
	public static final int GST_ATK_SPACE	=5;
	public static final int GST_ATK_STAR	=6;
	// レベルアップ画面
	public static final int GST_LVUP		=7;
	// エンディング画面
	public static final int GST_ENDING		=8;
	// ガチャ画面
	public static final int GST_GACHA		=9;
	public static final int GST_GACHA_ACT	=10;
	public static final int GST_DICT		=11;
	// ミニゲーム画面
	public static final int GST_MINIG		=12;
	// ゲーム画面
	public static final int GST_GAME		=13;
	// その他画面
	public static final int GST_OTHER		=14;
	// チュートリアル画面
	public static final int GST_TUTO		=15;
	// ルッキー
	public static final int GST_RUCKY		=16;
	// レベル情報
	public static final int GST_LVINFO		=17;
	// 戌男
	public static final int GST_WOOSER		=18;
	
	// ゲームモード : ノーマル
	public static final int GMODE_NORMAL	=0;
	// ゲームモード : チャレンジ
	public static final int GMODE_CHALLENGE	=1;


	// 履歴の最大数
	public static final int HISTORY_MAX=100;


	// ミニゲーム強制終了
	public static final int GTIME_MAX	=RKLib.gfps*60*10; // ゲーム時間[１０分間]
	/**
	 * The ten-minute limit above shows gfps is ticks per second, so this is one tick short of 100
	 * seconds.
	 */
	public static final int MISS_SCORE	=(100*RKLib.gfps-1); // ミスの点数


	// ボタン
	public static final int GBTN_NO		=-1;
	public static final int GBTN_MENU	=0;
	/**
	 * Menu button ids run from 0 to 9 and attack position ids from 10 to 19, but btnRect and btnSE
	 * test no<GBTN_ATKPOS_MAX, which only covers 10 to 18.
	 */
	public static final int GBTN_MENU_MAX=9;
	public static final int GBTN_ATKPOS	=10;
	public static final int GBTN_ATKPOS_MAX=19;
	public static final int GBTN_CARD	=20;
	public static final int GBTN_DICT	=21;
	public static final int GBTN_START	=22;
	public static final int GBTN_LV		=23;
	public static final int GBTN_TUTO	=24;
	public static final int GBTN_WOOSER	=25;
	public static final int GBTN_RUCKY	=26;
	public static final int GBTN_ATK	=27;
	public static final int GBTN_BACK	=28;
	public static final int GBTN_OK		=29;
	public static final int GBTN_SHARE	=30;
	public static final int GBTN_SE		=31;
	public static final int GBTN_BGM	=32;
	public static final int GBTN_LEFT	=33;
	public static final int GBTN_RIGHT	=34;
	public static final int GBTN_PUT	=35;
	public static final int GBTN_PUSH	=36;
	public static final int GBTN_LINK	=37;
	public static final int GBTN_TUTOF	=38;
	public static final int GBTN_RETRY	=39;

	// ボタン状態
	public static final int GBTNF_NOW	=0; // 通常
	public static final int GBTNF_ON	=1; // 選択
	public static final int GBTNF_NOT	=2; // 無効
	public static final int GBTNF_PUT	=3; // 決定



	// 初期化
	static public void init(){
		pticket=Settings.ticket;
		pcoin=Settings.coin;
	}

	/**
	 * Only records the target and starts the fade; no screen is created until chgState(Game) runs.
	 */
	static public void pushState(int st) {
		next_state=st;
		RKLib.FadeInit();
	}

	/**
	 * Resets the mascot to standing first. A state with no case still updates now_state and
	 * bef_state but leaves the current screen in place.
	 */
	static public void chgState(Game game) {
		setWooser(gDAct.WOOSERP_STAND);
		bef_state=now_state;
		now_state=next_state;
		switch(now_state){
			case GST_GET:			game.setScreen(new GetScreen(game));break;
			case GST_ATTACK:
			case GST_ATK_TOKYO:
			case GST_ATK_JAPAN:
			case GST_ATK_WORLD:
			case GST_ATK_SPACE:
			case GST_ATK_STAR:		game.setScreen(new AttackScreen(game));break;
			case GST_LVUP:			game.setScreen(new LevelupScreen(game));break;
			case GST_ENDING:		game.setScreen(new EndingScreen(game));break;
			case GST_GACHA:			game.setScreen(new GachaScreen(game));break;
			case GST_GACHA_ACT:		game.setScreen(new GachaActScreen(game));break;
			case GST_DICT:			game.setScreen(new GachaDictScreen(game));break;
			case GST_MINIG:			game.setScreen(new MinigameScreen(game));break;
			case GST_GAME:			game.setScreen(new GameScreen(game));break;
			case GST_OTHER:			game.setScreen(new OtherScreen(game));break;
			case GST_TUTO:			game.setScreen(new TutoScreen(game));break;
			case GST_RUCKY:			game.setScreen(new RuckyScreen(game));break;
			case GST_LVINFO:		game.setScreen(new LvInfoScreen(game));break;
			case GST_WOOSER:		game.setScreen(new WooserScreen(game));break;
		}
	}

	/**
	 * Skips the fade and switches at once.
	 */
	static public void chgState(Game game,int st) {
		next_state=st;
		chgState(game);
	}

	// 時間保存処理
	static public void timep_save()
	{
		// timeSave runs before save so that the stored time is written in the same save.
		Settings.timeSave();
		Settings.save();
	}

	// 時間経過チェック
	static public int timep_chk()
	{
		// Returns the ticks elapsed since Settings.lasttime, capped at 99999999. A clock that has
		// gone backwards gives 0 and leaves lasttime unchanged.
		long nowt=System.currentTimeMillis();
		int tt;
		RKLib.Log(""+Settings.lasttime+" | "+nowt);
		if(Settings.lasttime>nowt){
			//時間に狂いあり
			tt=0;
		}else{
			// Division comes before multiplication, so part seconds are dropped: with gfps 60,
			// 2500 ms gives 2 seconds, then 120 ticks.
			long ltt=(nowt-Settings.lasttime)/1000*RKLib.gfps;
			if(ltt <0){tt=0;}
			else if(ltt>99999999){
				//一定以上の時間経過はダメ
				tt=99999999;
			}else{tt=(int)ltt;}

			RKLib.Log("tt  "+tt);

			// Updates only the in-memory time; timep_set or timep_save writes it out.
			Settings.lasttime=System.currentTimeMillis();
			
		}
		return tt;
	}


	// 時間設定
	static public void timep_set()
	{
		Settings.lasttime=System.currentTimeMillis();
		timep_save();
	}

	// ミニゲーム結果処理（実績・コイン加算・スコア保存）
	static public void scoreSend(int mode,int sc){
		// Lower t pays more. With lv 3 and t 780, the t<800 branch adds 300 coins; MINIG1 is
		// pushed on every call and MINIG2 only when t<850.
		int t=RKLib.gctim_chg(sc);
		Settings.acPush(Settings.GCTAC_MINIG1);
		if(t<850){
			Settings.acPush(Settings.GCTAC_MINIG2);
		}
		if(t<750){
			gDAct.plsCoin(Settings.lv*200);
		}else if(t<800){
			gDAct.plsCoin(Settings.lv*100);
		}else if(t<850){
			gDAct.plsCoin(Settings.lv*50);
		}else if(t<900){
			gDAct.plsCoin(Settings.lv*20);
		}else{
			gDAct.plsCoin(10);
		}
		Settings.addScoreSave(mode,sc);
	}


	// 戌男描画
	static public void picWooser(CPoint pos){
		// Integer halving keeps each animation frame up for two calls.
		int cn=wooser_ctt/2;
		if(      wooser_flg==gDAct.WOOSERP_STAND){picParts(Assets.PTS_WOOSER_STAND,pos);
		}else if(wooser_flg==gDAct.WOOSERP_YA){picParts(Assets.PTS_WOOSER_YA,pos);
		}else if(wooser_flg==gDAct.WOOSERP_ASE){picParts(Assets.PTS_WOOSER_ASE,pos);
		}else if(wooser_flg==gDAct.WOOSERP_CIRCLE){picParts(Assets.PTS_WOOSER_CIRCLE+cn,pos);
		}else if(wooser_flg==gDAct.WOOSERP_JUMP){picParts(Assets.PTS_WOOSER_JUMP+cn,pos);
		}else if(wooser_flg==gDAct.WOOSERP_WALKL){picParts(Assets.PTS_WOOSER_WALKL+cn,pos);
		}else if(wooser_flg==gDAct.WOOSERP_WALKR){picParts(Assets.PTS_WOOSER_WALKR+cn,pos);}
		wooser_ctt++;
		// After wooser_max*2 calls, walking loops back to frame 0 and every other pose returns to
		// standing. Jump, for example, plays frames 0 to 6 over 14 calls. Standing's -1 makes this
		// test pass on every call, which keeps its counter at 0.
		if(wooser_max*2<=wooser_ctt){
			if(wooser_flg==gDAct.WOOSERP_WALKL || wooser_flg==gDAct.WOOSERP_WALKR){
				wooser_ctt=0;
			}else{
				setWooser(gDAct.WOOSERP_STAND);
			}
		}
	}
	static public void setWooser(int f){
		wooser_flg=f;
		wooser_ctt=0;
		switch(wooser_flg){
			// A flag with no case keeps the previous wooser_max.
			case gDAct.WOOSERP_STAND:wooser_max=-1;break;
			case gDAct.WOOSERP_YA:wooser_max=10;break;
			case gDAct.WOOSERP_ASE:wooser_max=10;break;
			case gDAct.WOOSERP_CIRCLE:wooser_max=11;break;
			case gDAct.WOOSERP_JUMP:wooser_max=7;break;
			case gDAct.WOOSERP_WALKL:wooser_max= 6;break;
			case gDAct.WOOSERP_WALKR:wooser_max= 6;break;
		}
	}

	// 時間描画
	static public void picTime(int tim,CPoint pos){
		// Negative or too-large times become GTIME_MAX. At exactly ten minutes, a reaches 10 and
		// is capped to 9:59:99 below.
		if(tim<0 || tim>=GTIME_MAX){
			tim=GTIME_MAX;
		}
		int a,b,c;
		// Minutes, seconds and hundredths. With gfps 60 and tim 3750: a=1, b=62%60=2,
		// c=30*100/60=50, later cut to 5, so the clock shows 1:02.5.
		a=tim/60/RKLib.gfps;
		b=(tim/RKLib.gfps)%60;
		c=(tim%RKLib.gfps)*100/RKLib.gfps;

		// 9:59:99
		if(a>=10){
			a=9;
			b=59;
			c=99;
		}
		// 9:59:9
		c/=10;
		// The six glyphs sit at x offsets -32, -20, -8, +8, +20 and +32 around pos.
		picParts(Assets.PTS_NUM+ a,  new CPoint(pos.x-8*4, pos.y));
		picParts(Assets.PTS_NUMH,    new CPoint(pos.x-8*5/2, pos.y));
		picParts(Assets.PTS_NUM+(b/10), new CPoint(pos.x-16/2, pos.y));
		picParts(Assets.PTS_NUM+(b%10), new CPoint(pos.x+16/2, pos.y));
		picParts(Assets.PTS_NUMP,    new CPoint(pos.x+8*5/2, pos.y));
		picParts(Assets.PTS_NUM+(c), new CPoint(pos.x+8*4, pos.y));
	}

	// 現在のステータスを描画
	static public void picStatus(){
		// The order here is the draw order: the status panel, then the mascot, the level, the
		// ticket count and the coin count.
		picParts(Assets.PTS_STATUS,    new CPoint(160,     26));
		picWooser(new CPoint(38, 17));
		picNumC(Settings.lv,		new CPoint(160-65,  33));
		pticket=RKLib.ChgScore(Settings.ticket,pticket);
		picNumC(pticket,             new CPoint(320-153, 33));
		pcoin=RKLib.ChgScore(Settings.coin,pcoin);
		picNumC(pcoin,               new CPoint(320-64,  33));
	}

	static public void picUniform(int no,CPoint pos){
		RKGraphic.drawSprite(Assets.UnipartsReg(no),CPoint.center(pos));
	}
	static public void picUniformB(int no,CPoint pos){
		// Draws at twice the size, full opacity.
		RKGraphic.drawSprite(Assets.UnipartsReg(no),CPoint.center(pos),new CPoint(2,2),new CColor(1.0f));
	}

	static public void picMapParts(int no,CPoint pos,float alp){
		RKGraphic.drawSprite(Assets.MpartsReg(no),CPoint.center(pos),alp);
	}
	static public void picMapPartsC(int no,CPoint pos,int col,float alp){
		RKGraphic.drawSprite(Assets.MpartsReg(no),CPoint.center(pos),new CColor(col,alp));
	}
	static public void picMapPartsC(int no,CPoint pos,int col){
		picMapPartsC(no,pos,col,1.0f);
	}
	static public void picMapParts(int no,CPoint pos){
		picMapParts(no,pos,1.0f);
	}

	static public void picParts(int no,CPoint pos,float alp){
		RKGraphic.drawSprite(Assets.GpartsReg(no),CPoint.center(pos),alp);
	}
	static public void picPartsC(int no,CPoint pos,int col,float alp){
		RKGraphic.drawSprite(Assets.GpartsReg(no),CPoint.center(pos),new CColor(col,alp));
	}
	static public void picPartsC(int no,CPoint pos,int col){
		picPartsC(no,pos,col,1.0f);
	}
	static public void picParts(int no,CPoint pos){
		picParts(no,pos,1.0f);
	}

	// 回転描画
	static public void picPartsRot(int no,CPoint pos,float rot){
		RKGraphic.drawSprite(Assets.GpartsReg(no),CPoint.center(pos),new CPoint(1,1),new CColor(1.0f),rot);
	}
	static public void picPartsSc(int no,CPoint pos,CPoint sc,float alpha){
		RKGraphic.drawSprite(Assets.GpartsReg(no),CPoint.center(pos),sc,new CColor(alpha));
	}
	static public void picPartsScC(int no,CPoint pos,CPoint sc,int col,float alpha){
		RKGraphic.drawSprite(Assets.GpartsReg(no),CPoint.center(pos),sc,new CColor(col,alpha));
	}
	static public void picPartsScR(int no,CPoint pos,CPoint sc,float rot,float alpha){
		RKGraphic.drawSprite(Assets.GpartsReg(no),CPoint.center(pos),sc,new CColor(alpha),rot);
	}

	/**
	 * Sizes are chosen by button id, with 80x52 as the default and attack positions forced to
	 * 64x40. The corner is pos minus half the size: GBTN_START at (160,300) is 192x56 with its
	 * corner at (64,272).
	 */
	static public CRect btnRect(int no,CPoint pos){
		CPoint scl=new CPoint(80,52);
		switch(no){
			case GBTN_MENU:		scl=new CPoint( 64, 52); break;
			case GBTN_CARD:		scl=new CPoint(264, 80); break;
			case GBTN_DICT:		scl=new CPoint(264, 72); break;
			case GBTN_START:	scl=new CPoint(192, 56); break;
			case GBTN_LV:
			case GBTN_TUTO:
			case GBTN_WOOSER:
			case GBTN_RUCKY:	scl=new CPoint(148, 56); break;
			case GBTN_ATK:		scl=new CPoint(144, 56); break;
			case GBTN_BACK:
			case GBTN_OK:
			case GBTN_SHARE:
			case GBTN_TUTOF:
			case GBTN_RETRY:	scl=new CPoint( 96, 52); break;
			case GBTN_SE:
			case GBTN_BGM:		scl=new CPoint( 64, 64); break;
			case GBTN_LEFT:
			case GBTN_RIGHT:	scl=new CPoint( 44, 48); break;
			case GBTN_PUT:
			case GBTN_PUSH:		scl=new CPoint(128, 72); break;
			case GBTN_LINK:		scl=new CPoint(268, 64); break;
		}
		if(no>=GBTN_ATKPOS && no<GBTN_ATKPOS_MAX){
			scl=new CPoint(64, 40);
		}
		return CRect.center(pos.x-scl.x/2,pos.y-scl.y/2,scl.x,scl.y);
	}

	/**
	 * Ids with no case play nothing, such as GBTN_NO and menu ids 1 to 9.
	 */
	static public void btnSE(int no){
		switch(no){
			case GBTN_MENU:
			case GBTN_CARD:
			case GBTN_DICT:
			case GBTN_START:
			case GBTN_LV:
			case GBTN_TUTO:
			case GBTN_WOOSER:
			case GBTN_RUCKY:
			case GBTN_OK:
			case GBTN_TUTOF:
			case GBTN_RETRY:
			case GBTN_LINK:		Assets.playSound(Assets.GSOUND_OKY);break;
			case GBTN_SHARE:
			case GBTN_BGM:
			case GBTN_SE:
			case GBTN_LEFT:
			case GBTN_RIGHT:	Assets.playSound(Assets.GSOUND_OKN);break;
			case GBTN_PUT:		Assets.playSound(Assets.GSOUND_M_PUT);break;
			case GBTN_PUSH:		Assets.playSound(Assets.GSOUND_M_MOVE);break;
			case GBTN_BACK:		Assets.playSound(Assets.GSOUND_BACK);break;
			case GBTN_ATK:		Assets.playSound(Assets.GSOUND_ATKSTART);break;
		}
		if(no>=GBTN_ATKPOS && no<GBTN_ATKPOS_MAX){
			Assets.playSound(Assets.GSOUND_OKY);
		}
	}

	/**
	 * Here no is a parts index, not a GBTN id. ON and PUT share the yellow tint, NOT is gray, and
	 * anything else draws untinted.
	 */
	static public void picBtn(int no,CPoint pos,int flg){
		if(flg==GBTNF_ON || flg==GBTNF_PUT){
			picPartsC(no,pos,0xFFE615);
		}else if(flg==GBTNF_NOT){
			picPartsC(no,pos,0xA0A0A0);
		}else{
			picParts(no,pos);
		}
	}

	// 数字描画
	// パタン[0;中央揃え/1;右寄せ/-1;左寄せ]
	static public void picNum(int no,CPoint pos,int pat){
		int keta=RKLib.KetaGet(RKLib.abs(no));
		int i, ketai, shyo, sans;
		if(pat == 0) {
			pos.x += (keta - 1) * 8;
			pos.x += ((keta - 1) / 3) * 3 + ((no < 0) ? 8 : 0);
		}
		if(pat == -1) {
			pos.x += (keta - 1) * 16;
			pos.x += (keta - 1) / 3 * 6;
			pos.x += ((no < 0) ? 16 : 0);
		}
		ketai = 1;
		for(i = 0;i < keta;i++) {
			// 3桁ごとに区切りを描画
			shyo = i % 3;
			if(shyo == 0 && i > 0) {
				// The separator goes 5 px right of the next digit's slot, then x moves a further
				// 11 px left, so digits on either side of a separator end up 22 px apart, not 16.
				pos.x += 8 - 3;
				picParts(Assets.PTS_NUMC,  pos);
				pos.x += -8 - 3;
			}
			sans = (RKLib.abs(no) / ketai) % 10;
			picParts(Assets.PTS_NUM + sans,      pos);
			pos.x += -16;
			ketai *= 10;
		}
		if(no < 0) {
			// The minus sign lands in the slot left of the highest digit.
			picParts(Assets.PTS_NUMM,      pos);
		}
	}
	static public void picNumL(int no, CPoint pos) {
		picNum(no,  pos, -1);
	}
	static public void picNumC(int no,  CPoint pos) {
		picNum(no,  pos, 0);
	}
	static public void picNumR(int no,  CPoint pos) {
		picNum(no,  pos, 1);
	}

	// 攻撃ボタンRECT
	static public CRect atkRect(int no){
		CPoint pos=atkPos(no);
		return CRect.center(pos.x-30,pos.y-20,60,40);
	}

	// 攻撃場所位置
	static public CPoint atkPos(int no){
		// Spaces the atkflg+1 spots 62 px apart around x=160: atkflg 2 puts them at 98, 160 and
		// 222.
		return new CPoint(160-Settings.atkflg*62/2+no*62,64);
	}

	static public void picAttack(){
		picPartsSc(Assets.PTS_B_BG,new CPoint(160,64),new CPoint(332,1),1);
		for(int i=0;i<=Settings.atkflg;++i){
			// The spot matching OTHERD_NEXTATK is drawn in the PUT state.
			picBtn(Assets.PTS_ATK_TOKYO+i,atkPos(i),(Settings.getOther(Settings.OTHERD_NEXTATK)==i?GBTNF_PUT:GBTNF_NOW));
		}
	}

	static public CRect tutoBtnRect(){
		CPoint pos = tutoBtnPos();
		return CRect.center(pos.x-54,pos.y-24,108,48);
	}
	static public CPoint tutoBtnPos(){
		return new CPoint(160,406);
	}
	static public void tutoSet(int no){
		// Saves at once so that a tutorial marked as seen stays marked; tutoCheck treats any
		// stored value above 0 as seen.
		Settings.setOther(Settings.OTHERD_TUTO_CHECK+no, 1);
		Settings.save();
	}
	static public boolean tutoCheck(int no){
		return Settings.getOther(Settings.OTHERD_TUTO_CHECK+no)>0;
	}

	static public CRect menuRect(int no){
		CPoint pos = menuPos(no);
		return CRect.center(pos.x-64/2,pos.y-50/2,64,50);
	}
	static public CPoint menuPos(int no){
		// Menu slot no is centered at x=no*64+32, 22 px above RKLib.pHD().
		return new CPoint(no*64+64/2,RKLib.pHD()-44/2);
	}

	static public void goMenuChg(int gst){
		pushState(gst);
	}

	/**
	 * Maps menu indexes to states and returns -1 when nothing matches. Index 1 becomes the attack
	 * spot from Settings.atknow and falls into default, which also takes raw attack ids: atknow 2
	 * gives 12 and GST_ATK_WORLD, and id 11 gives GST_ATK_JAPAN.
	 */
	static public int goMenuGst(int no){
		int next_st = -1;
		switch(no+GBTN_MENU){
			case GBTN_MENU:next_st=GST_GET;break;
			case GBTN_MENU+1:no=GBTN_ATKPOS+Settings.atknow;
			default:
				switch(no-GBTN_ATKPOS){
					case 0:next_st=GST_ATK_TOKYO;break;
					case 1:next_st=GST_ATK_JAPAN;break;
					case 2:next_st=GST_ATK_WORLD;break;
					case 3:next_st=GST_ATK_SPACE;break;
					case 4:next_st=GST_ATK_STAR;break;
				}
				break;
			case GBTN_MENU+2:next_st=GST_GACHA;break;
			case GBTN_MENU+3:next_st=GST_MINIG;break;
			case GBTN_MENU+4:next_st=GST_OTHER;break;
		}
		return next_st;
	}

	static public void picMenu(boolean no_touch){
		// With no_touch, every entry is grayed out; otherwise the entry equal to menu is drawn in
		// the PUT state.
		picPartsSc(Assets.PTS_MENUBG,new CPoint(160,menuPos(0).y),new CPoint(332,44),1);
		for(int i=0;i<gDAct.GMENU_MAX;++i){
			if(no_touch){
				picBtn(Assets.PTS_MENU+i,menuPos(i),GBTNF_NOT);
			} else {
				picBtn(Assets.PTS_MENU+i,menuPos(i),(i==menu?GBTNF_PUT:GBTNF_NOW));
			}
		}
	}

	static public void tutoPic(int mn,boolean push){
		// Draws a 512x512 region of Assets.disppts centered on (160,240), then the OK button,
		// which lights up while push is true.
		RKGraphic.drawSprite(new TextureRegion(Assets.disppts,0,0,512,512),CPoint.center(160,240));
		picBtn(Assets.PTS_B_OK,tutoBtnPos(),(push?GBTNF_ON:GBTNF_NOW));
	}
}

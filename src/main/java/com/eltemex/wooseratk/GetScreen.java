/*
 * Runs the farm field screen: animals appear in field slots on a timer, a touch or drag over a
 * settled animal sends it hopping into the truck, and touching the loaded truck drives it off and
 * turns its load into meat and coin effects that fly to the status bar. Field, effect and
 * truck-load state lives in Settings and gDAct, so it outlasts this screen, while slide-in offsets
 * and the truck drive and bounce counters stay in this object. updateEx runs the tutorial gate,
 * then any pending menu button, then fieldLoop, which ages every effect and advances the spawn
 * timer. renderEx draws from the same state and also advances the slide-in animation. pause stores
 * a timestamp, and construction or resume replays the spawn ticks that passed since.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Game;

import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKGameState;
import lib.ruckygames.RKLib;

public class GetScreen extends RKGameState {
	// パラメーター系
	private static final int PLEFC1_CTT = 16;
	/**
	 * Captured-animal animation phases: PLEFC1_CTT ticks of hopping in place, then this many ticks
	 * flying to the truck. Their sum, 24, is the tick at which fieldLoop hands the animal to the
	 * truck.
	 */
	private static final int PLEFC2_CTT = 8;
	
	/**
	 * Frames a newly spawned animal takes to slide in from off-screen; until it finishes it cannot
	 * be captured.
	 */
	private static final int PLGET_CTT = 8;
	private static final int PLMOV_CTT = 8;
	private static final int PLWAIT_CTT = 20;
	/**
	 * Length in ticks of each half of the truck trip: at this count fieldLoop unloads via
	 * nikuPushAll, and at twice this count the trip ends.
	 */
	private static final int TRUCK_MOVCTT = 32;

	//------------------------------------------------------------------------------------
	//	変数
	//------------------------------------------------------------------------------------
	private int btnb = -1;
	
	/**
	 * Per-slot slide-in state: pl_px is the start offset (±320), pl_mov the frame counter, and
	 * pl_flg is 1 while sliding in (capture blocked) and 0 once settled.
	 */
	int[] pl_px = new int[gDAct.CHPGET_MAX];
	int[] pl_mov = new int[gDAct.CHPGET_MAX];
	int[] pl_flg = new int[gDAct.CHPGET_MAX];
	
	/**
	 * Truck bounce countdown: set to 8 when a captured animal reaches tick 18, decremented each
	 * fieldLoop, and turned into a scale factor by renderEx.
	 */
	int gr_ctt;
	/**
	 * truckctt counts the ticks of the drive while truckmov is true; capturing and truck taps are
	 * blocked during it.
	 */
	int truckctt;
	boolean truckmov;
	/**
	 * Recomputed every fieldLoop: true while any meat, capture or truck effect is active. It
	 * blocks truck and menu taps and is passed to picMenu.
	 */
	boolean notouch_menu;
	
	int wooser_ctt;
	int loopc;	// トラック出発表示の点滅用
	
	//------------------------------------------------------------------------------------
	//	コンストラクタ
	//------------------------------------------------------------------------------------
	public GetScreen(Game game) {
		super(game);
		
		btnb = -1;
		// Marks this screen as the selected menu, so the menu loop in updateEx skips its own
		// button.
		gDat.menu = gDAct.GMENU_GET;
		gDat.nmenu = gDat.menu;
		// Slots start settled (pl_flg 0), so animals already stored in Settings are drawn in place
		// without sliding in.
		for( int i = 0; i < gDAct.CHPGET_NMAX; i ++ ){
			pl_px[i] = 0;
			pl_mov[i] = 0;
			pl_flg[i] = 0;
		}
		gr_ctt = 0;
		
		// 時間経過分の動物を補充
		restart();
		
		// 読み込み
		if( !gDat.tutoCheck( gDAct.GTUTO_GET ) ){
			// Tutorial graphics are loaded only while this screen's tutorial has not been seen;
			// until then updateEx and renderEx handle only the tutorial.
			Assets.ExLoad( glGame, Assets.EXP_TUTO1 );
		}
	}

	//------------------------------------------------------------------------------------
	//	画面遷移後にCPUが止まっていた時間による補完
	//------------------------------------------------------------------------------------
	public void pause(){
		// Stores the current time so restart can later count the ticks that passed while paused.
		gDat.timep_set();
	}
	public void resume(){
		restart();
	}
	/**
	 * Replays one spawn tick per unit returned by timep_chk, clamping a negative count to 0. It
	 * stops early once a tick fails to place an animal or the truck count is at its cap, so an
	 * absence can fill the field but no more.
	 */
	private void restart(){
		// 時間経過分の動物を補充
		int tm = gDat.timep_chk();
		if( tm < 0 ) tm = 0;
		for( int i = 0; i < tm; i ++ ){
			if( !onePlayTick() ) break;
		}
	}
	
	//------------------------------------------------------------------------------------
	//	新キャラ登場
	//------------------------------------------------------------------------------------
	private void plPosPush( int no, boolean leftside )
	{
		// Starts the slide-in 320 px off the left or right side; renderEx shrinks the offset over
		// PLGET_CTT frames and then clears pl_flg.
		pl_px[no] = (leftside) ? -320 : 320;
		pl_mov[no] = 0;
		pl_flg[no] = 1;
	}
	
	/**
	 * Places one animal in the first free slot, scanning circularly from a random start so that
	 * each slot is checked once; returns false when every slot is occupied.
	 */
	private boolean newCharaPush(){
		int rn = RKLib.rand(gDAct.CHPGET_NMAX);	// そのまま番号になる
		for( int i = 0; i < gDAct.CHPGET_NMAX; i ++, rn ++){
			if( rn >= gDAct.CHPGET_NMAX ) rn = 0;
			if( Settings.field_ch[rn] == -1 ){
				Settings.field_ch[rn] = gDAct.animalNoPush(rn);
				// efc_ch is the idle bob phase, which fieldLoop then cycles through 0..19.
				Settings.efc_ch[rn] = 10;
				// fieldPos splits rndp_ch into a 5-by-5 position jitter (13 gives x +1, y 0), and
				// its parity picks both the slide-in side and the sprite variant.
				Settings.rndp_ch[rn] = RKLib.rand(25);
				plPosPush( rn, Settings.rndp_ch[rn] % 2 == 0 );
				Settings.now_ch ++;
				Assets.playSound( Assets.GSOUND_PSTART );
				
				return true;
			}
		}
	
		return false;
	}

	//------------------------------------------------------------------------------------
	//	1フレーム分の処理
	//------------------------------------------------------------------------------------
	private boolean onePlayTick(){
		// 動物の登場
		if( Settings.trucknum < 999999 ){
			// Advances the spawn timer by 10; on reaching animalPushTime it resets, and the tick's
			// result is whether the new animal found a slot. Once trucknum reaches 999999 the
			// timer stops and false is returned, which also ends restart's replay.
			Settings.ctt_ch += 10;
			if( Settings.ctt_ch >= gDAct.animalPushTime() ){
				Settings.ctt_ch = 0;
				return newCharaPush();
			}
			return true;
		}		
		return false;
	}

	
	//------------------------------------------------------------------------------------
	//	フィールドの座標を取得
	//------------------------------------------------------------------------------------
	private CPoint fieldPos(int no) {
		// Base point of each of the 24 field slots; the returned point adds the slot's rndp_ch
		// jitter, -2..+2 on each axis for values 0..24.
		final CPoint[] fp = new CPoint[]{
				new CPoint( 216, 167 ), new CPoint( 176, 165 ), new CPoint( 126, 171 ), new CPoint(  75, 172 ),
				new CPoint( 246, 193 ), new CPoint( 203, 196 ), new CPoint( 157, 195 ), new CPoint( 103, 197 ),
				new CPoint( 212, 247 ), new CPoint( 256, 249 ), new CPoint( 238, 277 ), new CPoint( 281, 274 ),
				new CPoint( 200, 281 ), new CPoint( 194, 309 ), new CPoint( 239, 311 ), new CPoint( 277, 307 ),
				new CPoint(  56, 250 ), new CPoint(  97, 252 ), new CPoint(  37, 279 ), new CPoint(  76, 276 ),
				new CPoint( 117, 278 ), new CPoint(  47, 309 ), new CPoint(  80, 312 ), new CPoint( 115, 310 )
			};
		
		return new CPoint( fp[no].x + (Settings.rndp_ch[no] % 5 - 2), fp[no].y + (Settings.rndp_ch[no] / 5 - 2) );
	}
	private boolean fieldTouch( int no ){
		CPoint pos = fieldPos(no);
		// 36 by 34 px hit box anchored on the jittered slot point.
		return touchCheck( CRect.center( pos.x - 18, pos.y - 17, 36, 34 ) );
	}

	//------------------------------------------------------------------------------------
	//	トラックの座標を取得
	//------------------------------------------------------------------------------------
	private CPoint truckPos(){
		// Fixed truck spot; it is also the target that captured animals fly to and the base the
		// drive animation offsets.
		return new CPoint( 160, 392 );
	}
	private boolean truckTouch(){
		CPoint pos = truckPos();
		return touchCheck( CRect.center( pos.x - 44, pos.y - 24, 88, 48 ) );
	}
	
	//------------------------------------------------------------------------------------
	//	捕獲演出プッシュ
	//------------------------------------------------------------------------------------
	private void efcPush(int p, int no ){
		// The effect slot uses the field slot's index, so renderEx starts the hop from that slot's
		// point; fieldLoop ages it and frees it at tick 24.
		Settings.efc_no[p] = no;
		Settings.efc_ctt[p] = 0;
	}

	//------------------------------------------------------------------------------------
	//	肉演出プッシュ
	//------------------------------------------------------------------------------------
	private void nikuEfcPush( int no, int pls, int ctt ){
		// Takes the first free meat slot; if all NIKUEFC_MAX slots are busy the item is dropped. A
		// negative ctt is a delay: renderEx skips the item, and fieldLoop plays its sound only
		// when ctt climbs to 0.
		for( int i = 0; i < gDAct.NIKUEFC_MAX; i ++ ){
			if( Settings.niku_no[i] == -1 ){
				Settings.niku_no[i] = no;
				Settings.niku_pls[i] = pls;
				Settings.niku_ctt[i] = ctt;
				break;
			}
		}
	}
	//------------------------------------------------------------------------------------
	//	肉演出プッシュ( All )
	//------------------------------------------------------------------------------------
	private void nikuPushAll(){
		// Splits the truck load into at most 8 flying items: one kind-2 item carrying chNumR, and
		// the rest of random kind 0 or 1 sharing coin, with the remainder added to the last.
		// Example: chNum 3, chNumR 2 and coin 103 give max 5; the kind-2 item waits 24 ticks and
		// max drops to 4; perShare is 25; the coin items wait 2, 6, 10 and 14 ticks, and the last
		// carries 28.
		int chNum = gDAct.truckChNum();
		int chNumR = gDAct.truckChNumR();
		int coin = gDAct.truckGetCoin();
		int max = chNum + chNumR;
		// With no kind-0 animals but some kind-2 ones, one extra item is added so max stays at
		// least 1 after the kind-2 item takes one, keeping coin / max from dividing by zero.
		if( chNum == 0 && chNumR > 0 ) max ++;
		if( max >= 8 ) max = 8;
		if( chNumR > 0 ){
			nikuEfcPush(2, chNumR, max * -4 - 4 );
			max --;
		}
		int perShare = coin / max;
		for( int i = 0; i < max; i ++ ){
			if( i == max - 1 ){
				nikuEfcPush( RKLib.rand(2), coin % max + perShare, -2 - i * 4);
			}
			else{
				nikuEfcPush( RKLib.rand(2), perShare, -2 - i * 4);
			}
		}
		
		// クリア
		gDAct.truckReset();
		
	}
	
	//------------------------------------------------------------------------------------
	//	時間経過処理
	//------------------------------------------------------------------------------------
	private void fieldLoop(){
		// The lock is rebuilt from scratch each tick, so it lasts exactly as long as some effect
		// is active.
		notouch_menu = false;
		if( gr_ctt > 0 ) gr_ctt --;
		
		// 出現エフェクト
		for( int i = 0; i < gDAct.CHPGET_NMAX; i ++ ){
			if( Settings.field_ch[i] == -1 ) continue;
			Settings.efc_ch[i] ++;
			if( Settings.efc_ch[i] >= 20 ) Settings.efc_ch[i] = 0;
		}
		
		// 肉処理
		for( int i = 0; i < gDAct.NIKUEFC_MAX; i ++ ){
			if( Settings.niku_no[i] == -1 ) continue;
			notouch_menu = true;
			// The sound fires when a delayed item reaches 0, the tick it first becomes visible.
			if( Settings.niku_ctt[i] == 0 ){
				Assets.playSound( Assets.GSOUND_MEAT );
			}
			Settings.niku_ctt[i] ++;
			// At NIKUEFC_CTT the slot index is passed to gDAct.nikuPush and the coin sound plays;
			// any further handling of the slot happens there.
			if( Settings.niku_ctt[i] >= gDAct.NIKUEFC_CTT ){
				gDat.setWooser( gDAct.WOOSERP_YA );
				gDAct.nikuPush(i);
				Assets.playSound( Assets.GSOUND_GCOIN );
			}
		}
		
		// 動物エフェクト
		for( int i = 0; i < gDAct.CHPGET_NMAX; i ++ ){
			if( Settings.efc_no[i] == -1 ) continue;
			notouch_menu = true;
			Settings.efc_ctt[i] ++;
			// At tick 18 the meat sound plays and gr_ctt starts the truck's 8-tick bounce; at 24,
			// the end of hop plus flight, the animal is added to the truck and the effect slot
			// freed.
			if( Settings.efc_ctt[i] == 18 ){
				Assets.playSound( Assets.GSOUND_MEAT );
				gr_ctt = 8;
			}
			if( Settings.efc_ctt[i] >= 24 ){
				gDAct.truckPush(Settings.efc_no[i]);
				Settings.efc_ctt[i] = 0;
				Settings.efc_no[i] = -1;
			}
		}
		
		// トラック移動処理
		if( truckmov ){
			notouch_menu = true;
			truckctt ++;
			// At the trip's midpoint the load becomes meat effects and the truck is emptied; at
			// twice TRUCK_MOVCTT the drive ends.
			if( truckctt == TRUCK_MOVCTT ){
				nikuPushAll();
			}
			else if( truckctt >= TRUCK_MOVCTT * 2 ){
				truckmov = false;
				truckctt = 0;
			}
		}
			
		// One spawn tick per frame, the same unit that restart replays after an absence.
		onePlayTick();
		
	}
	
	//------------------------------------------------------------------------------------
	//	画面遷移メイン
	//----------------------------------------------------------------------------------
	public void updateEx(){
		// Until the tutorial is dismissed, only its button is handled and the field does not run:
		// a press is shown during waitSet(5), and the next update records the tutorial as seen.
		if( !gDat.tutoCheck( gDAct.GTUTO_GET ) ){
			// 初期タッチのみ
			if( btnb != -1 ){
				gDat.tutoSet( gDAct.GTUTO_GET );
				btnb = -1;
			}
			else if( touchDown() ){
				if( touchCheck( gDat.tutoBtnRect() ) ){
					btnb = gDat.GBTN_TUTOF;
					gDat.btnSE( btnb );
					waitSet( 5 );
				}
			}
			return;
		}
		
		// ボタンの処理
		if ( btnb != -1 ){
			// A menu button picked last update is acted on now; before switching screens the time
			// is stored, so the next visit can replay the spawn ticks missed meanwhile.
			int gost = gDat.goMenuGst( btnb );
			if ( gost != -1 ) {
				gDat.timep_set();

				gDat.goMenuChg(gost);
				btnb = -1;
			}
			else{
				btnb = -1;
			}

			return;
		}

		fieldLoop();

		// 画面処理
		if( RKLib.debug_flg ){
			// Debug only: tapping the top-right corner fills the spawn timer so the next tick
			// spawns.
			if( touchDown() ){
				// デバッグ用
				if( touchCheck( CRect.center(256, 0, 64, 64) ) ) 	Settings.ctt_ch = gDAct.animalPushTime();
			}
		}

		// Capture accepts a fresh touch or a drag, so sweeping across the field collects several
		// animals; animals still sliding in and a moving truck block it.
		if( !truckmov && ( touchDown() || touchOn() ) ){
			for(int i = 0; i < gDAct.CHPGET_NMAX; i ++ )
			{
				if( Settings.field_ch[i] != -1 && pl_flg[i] == 0 ){
					if( fieldTouch(i) ){
						// field_ch % 3 is the species, and it picks which cry plays.
						if( Settings.field_ch[i] % 3 == gDAct.CHARA_USHI ) Assets.playSound( Assets.GSOUND_HVS_U );
						if( Settings.field_ch[i] % 3 == gDAct.CHARA_BUTA ) Assets.playSound( Assets.GSOUND_HVS_B );
						if( Settings.field_ch[i] % 3 == gDAct.CHARA_TORI ) Assets.playSound( Assets.GSOUND_HVS_T );
						
						efcPush( i, Settings.field_ch[i] );

						Settings.field_ch[i] = -1;
						Settings.now_ch --;
					}
				}
			}
		}
		// タッチ処理
		if (touchDown() && !notouch_menu ) {
			// The truck departs only on a fresh tap, with no effect active and something loaded.
			if( truckTouch() && Settings.trucknum > 0 ){
				truckmov = true;
				truckctt = 0;
				Assets.playSound( Assets.GSOUND_TRUCK );
				gDat.setWooser( gDAct.WOOSERP_CIRCLE );
			}
			// メニュー切替
			for( int i = 0; i < gDAct.GMENU_MAX; i ++ ){
				// The current screen's own button is skipped; a hit only records btnb and returns,
				// and the screen switch happens on the next update.
				if( i == gDat.menu ) continue;
				if ( touchCheck( gDat.menuRect( i ) ) ) {
					btnb = i;
					gDat.menu = btnb;
					gDat.btnSE( gDat.GBTN_MENU );
					return;
				}
			}
		}
	}

	//------------------------------------------------------------------------------------
	//	絵表示：動物関係
	//------------------------------------------------------------------------------------
	private void picCharaEfc(int no, CPoint pos, int rnd ){
		// Part index: no % 3 selects a species block 5 parts apart, no / 3 an offset inside it,
		// and an even rnd adds 2. For example, no 4 with rnd 13 gives PTS_IT_USHI1 + 1 + 5.
		int partBase = Assets.PTS_IT_USHI1 + no / 3;
		int partIndex = partBase + no % 3 * 5;
		
		gDat.picParts( partIndex + (rnd % 2 == 0 ? 2 : 0), pos );
	}
	/**
	 * Draws an idle animal raised by 4 * pop px, with its shadow narrowed by 10% per unit of pop.
	 */
	private void picChara(int no, CPoint pos, float pop, int rnd){
		// 影の表示
		gDat.picPartsSc( Assets.PTS_IT_USHISHD + no % 3 * 5, pos, new CPoint(1.0f - pop * 0.1f, 1.0f ), 1.0f );

		// 本体の表示
		int partBase = Assets.PTS_IT_USHI1 + no / 3;
		int partIndex = partBase + no % 3 * 5;
		
		gDat.picParts( partIndex + (rnd % 2 == 0 ? 2 : 0), new CPoint( pos.x, pos.y - 4 * pop ) );
	}
	
	//------------------------------------------------------------------------------------
	//	絵表示メイン
	//------------------------------------------------------------------------------------
	public void renderEx(GL10 gl){
		// ベースの描画
		gDat.picParts( Assets.PTS_BG_GET, new CPoint(.5f * 320, .5f * 480) );
		
		// The field is drawn only after the tutorial is seen; otherwise only the tutorial page is
		// drawn.
		if( gDat.tutoCheck( gDAct.GTUTO_GET ) ){
			loopc ++;
			if( loopc >= 32 ) loopc = 0;
			
			gDat.picStatus();	// ステータス表示
			gDat.picParts( Assets.PTS_SAKU1, new CPoint(.5f * 320, 222) );
			gDat.picParts( Assets.PTS_SAKU2, new CPoint(84, 336) );
			gDat.picParts( Assets.PTS_SAKU3, new CPoint(236, 336) );
			
			for( int i = 0; i < gDAct.CHPGET_NMAX; i ++ ){
				if( Settings.field_ch[i] != -1 ){
					CPoint pos = fieldPos(i);
					if( pl_flg[i] == 0 ){
						picChara( Settings.field_ch[i], pos, RKLib.getSinf360(20 - Settings.efc_ch[i], 20), Settings.rndp_ch[i] );
					}
					else if( pl_flg[i] == 1 ){
						// The slide-in advances here, during drawing, so its speed follows drawn
						// frames; the ±320 offset is scaled by 1 - getSinf180(pl_mov, PLGET_CTT),
						// and after PLGET_CTT frames the slot becomes capturable.
						pos.x += ( 1.0f - RKLib.getSinf180(pl_mov[i], PLGET_CTT) ) * ( pl_px[i] );
						picChara( Settings.field_ch[i], pos, 0, Settings.rndp_ch[i] );
						pl_mov[i] ++;
						if( pl_mov[i] >= PLGET_CTT ){
							pl_flg[i] = 0;
							pl_mov[i] = 0;
						}
					}
				}
			}
			for( int i = 0; i < gDAct.CHPGET_NMAX; i ++ ){
				if( Settings.efc_no[i] != -1 ){
					CPoint pos = fieldPos(i);
					int c = Settings.efc_ctt[i];
					// The first phase hops in place at the slot; the second interpolates from the
					// slot to truckPos by getSinf180 over PLEFC2_CTT ticks.
					if( c < PLEFC1_CTT ){
						picCharaEfc( Settings.efc_no[i], new CPoint( pos.x, pos.y + RKLib.getSinf360(c, PLEFC1_CTT) * -8 ), Settings.rndp_ch[i] );
					}
					else{
						float sf = RKLib.getSinf180( c - PLEFC1_CTT, PLEFC2_CTT);
						CPoint gp = truckPos();
						CPoint pos1 = new CPoint( pos.x + ( gp.x - pos.x ) * sf, pos.y + ( gp.y - pos.y ) * sf );
						picCharaEfc( Settings.efc_no[i], pos1, Settings.rndp_ch[i] );
					}
				}
			}
			
			
			// トラック
			CPoint pos = truckPos();
			if( truckmov ){
				// Before TRUCK_MOVCTT the truck is shifted left by (1 - getSinf180) * 240 px;
				// after it, it starts 240 px to the right and moves back by getSinf180 * 240, so
				// it leaves on one side and returns from the other.
				if( truckctt < TRUCK_MOVCTT ) pos.x -= (1.0f - RKLib.getSinf180(TRUCK_MOVCTT - truckctt, TRUCK_MOVCTT)) * 240.0f;
				else pos.x = pos.x + 240.0f - RKLib.getSinf180( truckctt - TRUCK_MOVCTT, TRUCK_MOVCTT ) * 240.0f;
				
				gDat.picParts( Assets.PTS_TRUCK_SHD, pos );
				// The exhaust puff cycles through 4 frames of 2 ticks each.
				gDat.picParts( Assets.PTS_SMOKE1 + ( truckctt % 8 ) / 2, new CPoint( pos.x + 50, pos.y + 5 ) );
				gDat.picParts( Assets.PTS_TRUCK1, pos );
			}
			else{
				// トラックの描画
				if( gr_ctt > 0 ){
					float sc;
					// Bounce scale from gr_ctt counting down from 8: values 8..4 grow by up to
					// 0.2, 3..2 shrink from 1.2 by up to 0.3, and 1 holds 0.9.
					if( gr_ctt >= 4 ){
						sc = 1.0f + 0.2f * RKLib.getSinf180(8 - gr_ctt, 4);
					}
					else if( gr_ctt == 1 ){
						sc = 0.9f;
					}
					else{
						sc = 1.2f - 0.3f * RKLib.getSinf180(4 - gr_ctt, 4);
					}
					gDat.picParts( Assets.PTS_TRUCK_SHD, pos );
					gDat.picPartsSc( Assets.PTS_TRUCK1, pos, new CPoint( sc, sc ), 1.0f);				
				}
				else{
					gDat.picParts( Assets.PTS_TRUCK_SHD, pos );
					gDat.picParts( Assets.PTS_TRUCK1, pos );
				}
				// loopc runs 0..31, so the departure sign blinks 8 frames on and 8 off.
				if( Settings.trucknum > 0 ){
					// 出発エフェクト 
					if( loopc % 16 < 8 ){
						gDat.picParts( Assets.PTS_GOTRK, new CPoint(pos.x-12, pos.y-32) );
					}
				}
			}
			
			
			// 肉の移動
			final CPoint stp = new CPoint( -80, 392 );	// 開始位置
			// Meat starts at (-80, 392), the truck spot moved 240 px left, and flies to the status
			// bar: kind 2 to x 167, others to x 256. Items with a negative ctt are still delayed
			// and are not drawn.
			for( int i = 0; i < gDAct.NIKUEFC_MAX; i ++ ){
				int no = Settings.niku_no[i];
				int ctt = Settings.niku_ctt[i];
				if( no == -1 || ctt < 0) continue;
				
				CPoint pos1;
				if( no == 2 ) pos1 = new CPoint( 88 + 79, 33 );
				else pos1 = new CPoint( 88 + 168, 33 );
				
				// 12 ticks of flight, then 4 ticks of growing toward double size while fading out.
				if( ctt < 12 ){
					float mn = RKLib.getSinf180(ctt, 12);
					CPoint pos2 = new CPoint( stp.x + (pos1.x - stp.x) * mn, stp.y +( pos1.y - stp.y) * mn );
					gDat.picParts( Assets.PTS_MEAT1 + no, pos2 );
				}
				else{
					float mn = RKLib.getSinf180(ctt - 12, 4);
					gDat.picPartsSc( Assets.PTS_MEAT1 + no, pos1, new CPoint( 1.0f + 1.0f * mn, 1.0f + 1.0f * mn ), 1.0f - mn );
				}
				
			}
			
			// picMenu gets the same flag that blocks menu taps in updateEx.
			gDat.picMenu( notouch_menu );

		}
		else{
			// Draws the tutorial with its button shown pressed while the press is pending.
			gDat.tutoPic( gDAct.GTUTO_GET, ( btnb == gDat.GBTN_TUTOF ) );
		}
	}
}

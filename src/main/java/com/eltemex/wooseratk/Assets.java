/*
 * Holds, in static fields, every texture, atlas region, sound effect and music track the game
 * draws or plays, plus the helpers that fetch regions and drive playback. A running counter hands
 * out region indices during static initialization, and load() later cuts one region per index out
 * of gameparts.png, using a rectangle list in the same order. f_load() must create disppts before
 * ExLoad() can dispose it, and load() must run before GpartsReg(), MapLoad() or the music helpers.
 * reload() then calls reload on whichever textures those loaders set up, and the music helpers
 * share musicno, the current track index or -1 for none.
 */
package com.eltemex.wooseratk;

import androidgames.framework.Music;
import androidgames.framework.Sound;
import androidgames.framework.gl.Texture;
import androidgames.framework.gl.TextureRegion;
import androidgames.framework.impl.GLGame;

import lib.ruckygames.CRect;
import lib.ruckygames.RKLib;

/**
 * All members are static, so one set of loaded assets is shared by every caller for as long as the
 * class stays loaded.
 */
public class Assets {
	//---Texture
	//Game
	public static int PTS_MAX=0;
	/**
	 * Each constant takes the current PTS_MAX and then bumps it, so the values follow declaration
	 * order: PTS_BG_GET is 0 and PTS_MENUBG is 8. Reordering, inserting or removing a constant
	 * shifts every later index, and the grect list inside load() must be changed to match.
	 */
	public static final int
		PTS_BG_GET = PTS_MAX++,
		PTS_BG_DICT = PTS_MAX++,
		PTS_BG_MINIG = PTS_MAX++,
		PTS_BG_OTHER = PTS_MAX++,
		PTS_BG_LV = PTS_MAX++,
		PTS_BG_ENDING = PTS_MAX++,
		PTS_BG_WOOSER = PTS_MAX++,
		PTS_ADBANNER = PTS_MAX++,
		PTS_MENUBG = PTS_MAX++;
	/**
	 * (PTS_MAX+=5)-5 reserves a block of five: PTS_MAX goes from 9 to 14 and the expression yields
	 * 9. The menu entries are therefore PTS_MENU+0 to PTS_MENU+4, and PTS_B_BG starts at 14.
	 */
	public static final int PTS_MENU = (PTS_MAX+=5)-5; //５つ分
	//ATKメニュー
	public static final int
		PTS_B_BG = PTS_MAX++,
		PTS_ATK_TOKYO = PTS_MAX++,
		PTS_ATK_JAPAN = PTS_MAX++,
		PTS_ATK_WORLD = PTS_MAX++,
		PTS_ATK_SPACE = PTS_MAX++,
		PTS_ATK_STAR = PTS_MAX++,
		PTS_B_GACHA = PTS_MAX++,
		PTS_B_DICT = PTS_MAX++,
		PTS_B_ATK = PTS_MAX++,
		PTS_B_LEFT = PTS_MAX++,
		PTS_B_RIGHT = PTS_MAX++,
		PTS_B_SEOFF = PTS_MAX++,
		PTS_B_SEON = PTS_MAX++,
		PTS_B_BGMOFF = PTS_MAX++,
		PTS_B_BGMON = PTS_MAX++,
		PTS_B_BACK = PTS_MAX++,
		PTS_B_START = PTS_MAX++,
		PTS_B_OK = PTS_MAX++,
		PTS_B_SHARE = PTS_MAX++,
		PTS_B_RETRY = PTS_MAX++;
	/**
	 * The counter simply continues here; splitting the declarations across statements changes
	 * nothing, because static initializers run in textual order.
	 */
	public static final int
		PTS_B_LEVEL = PTS_MAX++,
		PTS_B_TUTO = PTS_MAX++,
		PTS_B_WOOSER = PTS_MAX++,
		PTS_B_RUCKY = PTS_MAX++,
		PTS_STATUS = PTS_MAX++,
		PTS_PAGEBG = PTS_MAX++,
		PTS_DICTTITLE = PTS_MAX++,
		PTS_USEMONEY = PTS_MAX++,
		PTS_ATKEND = PTS_MAX++,
		PTS_BLK = PTS_MAX++,
		PTS_WHT = PTS_MAX++,
		PTS_ATKMSG = PTS_MAX++,
		PTS_CGET = PTS_MAX++,
		PTS_CNEW = PTS_MAX++,
		PTS_HSCORE = PTS_MAX++;
	/**
	 * PTS_SYSMSG ends this list with a block of ten consecutive regions, addressed as PTS_SYSMSG+k
	 * for k from 0 to 9.
	 */
	public static final int
		PTS_SYSWAKU = PTS_MAX++,
		PTS_FLAG = PTS_MAX++,
		PTS_SKAI = PTS_MAX++,
		PTS_COLLECT = PTS_MAX++,
		PTS_FUKUMAI = PTS_MAX++,
		PTS_FUKUWAKU = PTS_MAX++,
		PTS_FUKUB1 = PTS_MAX++,
		PTS_FUKUB2 = PTS_MAX++,
		PTS_FUKUC1 = PTS_MAX++,
		PTS_FUKUC2 = PTS_MAX++,
		PTS_SYSMSG = (PTS_MAX+=10)-10; //１０分
	/**
	 * PTS_LVMSG reserves forty slots, the largest block. An offset of 40 or more lands on
	 * PTS_LVWAKU and the regions after it.
	 */
	public static final int
		PTS_LVBAR = PTS_MAX++,
		PTS_LVTITLE = PTS_MAX++,
		PTS_LVMSGQ = PTS_MAX++,
		PTS_LVMSG = (PTS_MAX+=40)-40; //４０分
	/**
	 * PTS_LVICON is a block of fifteen that follows two single slots.
	 */
	public static final int
		PTS_LVWAKU = PTS_MAX++,
		PTS_LVICONQ = PTS_MAX++,
		PTS_LVICON = (PTS_MAX+=15)-15; //１５分
	/**
	 * PTS_APPS reserves twenty slots after the five single entries.
	 */
	public static final int
		PTS_RUCKY = PTS_MAX++,
		PTS_RTAB1 = PTS_MAX++,
		PTS_RTAB2 = PTS_MAX++,
		PTS_RTAB3 = PTS_MAX++,
		PTS_RTAB4 = PTS_MAX++,
		PTS_APPS = (PTS_MAX+=20)-20; //２０分
	public static final int
		PTS_L_TITLE = PTS_MAX++,
		PTS_L_BTN = PTS_MAX++,
		PTS_L_MSG = PTS_MAX++;
	/**
	 * Several blocks are reserved here: eleven for PTS_WOOSER_CIRCLE, seven for PTS_WOOSER_JUMP,
	 * and six each for the two walk lists. Each block starts where the previous one ended, so
	 * PTS_WOOSER_JUMP equals PTS_WOOSER_CIRCLE+11.
	 */
	public static final int
		PTS_MEAT1 = PTS_MAX++,
		PTS_MEAT2 = PTS_MAX++,
		PTS_MEAT3 = PTS_MAX++,
		PTS_IT_USHI1 = PTS_MAX++,
		PTS_IT_USHI2 = PTS_MAX++,
		PTS_IT_USHI1_R = PTS_MAX++,
		PTS_IT_USHI2_R = PTS_MAX++,
		PTS_IT_USHISHD = PTS_MAX++,
		PTS_IT_BUTA1 = PTS_MAX++,
		PTS_IT_BUTA2 = PTS_MAX++,
		PTS_IT_BUTA1_R = PTS_MAX++,
		PTS_IT_BUTA2_R = PTS_MAX++,
		PTS_IT_BUTASHD = PTS_MAX++,
		PTS_IT_TORI1 = PTS_MAX++,
		PTS_IT_TORI2 = PTS_MAX++,
		PTS_IT_TORI1_R = PTS_MAX++,
		PTS_IT_TORI2_R = PTS_MAX++,
		PTS_IT_TORISHD = PTS_MAX++,
		PTS_SAKU1 = PTS_MAX++,
		PTS_SAKU2 = PTS_MAX++,
		PTS_SAKU3 = PTS_MAX++,
		PTS_TRUCK1 = PTS_MAX++,
		PTS_TRUCK_SHD = PTS_MAX++,
		PTS_SMOKE1 = PTS_MAX++,
		PTS_SMOKE2 = PTS_MAX++,
		PTS_SMOKE3 = PTS_MAX++,
		PTS_SMOKE4 = PTS_MAX++,
		PTS_GOTRK = PTS_MAX++,
		PTS_WOOSER_STAND = PTS_MAX++,
		PTS_WOOSER_YA = PTS_MAX++,
		PTS_WOOSER_ASE = PTS_MAX++,
		PTS_WOOSER_CIRCLE = (PTS_MAX+=11)-11, //１１分
		PTS_WOOSER_JUMP = (PTS_MAX+=7)-7, //７分
		PTS_WOOSER_WALKL = (PTS_MAX+=6)-6, //６分
		PTS_WOOSER_WALKR = (PTS_MAX+=6)-6, //６分
		PTS_TRAY1 = PTS_MAX++,
		PTS_TRAY2 = PTS_MAX++,
		PTS_KAKERU = PTS_MAX++,
		PTS_MONEYB = PTS_MAX++,
		PTS_MONEYS = PTS_MAX++,
		PTS_MONEYBG = PTS_MAX++;
	public static final int
		PTS_B_M_PUT = PTS_MAX++,
		PTS_B_M_PUSH = PTS_MAX++,
		PTS_MINIG_START = PTS_MAX++,
		PTS_MINIG_COUNT1 = PTS_MAX++,
		PTS_MINIG_COUNT2 = PTS_MAX++,
		PTS_MINIG_COUNT3 = PTS_MAX++,
		PTS_CLEAR = PTS_MAX++,
		PTS_GOVER = PTS_MAX++,
		PTS_KIRA1 = PTS_MAX++,
		PTS_KIRA2 = PTS_MAX++,
		PTS_KIRA3 = PTS_MAX++,
		PTS_KIRA4 = PTS_MAX++,
		PTS_HEART1 = PTS_MAX++,
		PTS_HEART2 = PTS_MAX++,
		PTS_HEART3 = PTS_MAX++,
		PTS_HEART4 = PTS_MAX++,
		PTS_HEART5 = PTS_MAX++,
		PTS_HEART6 = PTS_MAX++,
		PTS_TIME = PTS_MAX++,
		PTS_FKD_M = PTS_MAX++,
		PTS_FKD_M_L = PTS_MAX++,
		PTS_FKD_M_R = PTS_MAX++,
		PTS_FKD_O = PTS_MAX++,
		PTS_FKD_O_L = PTS_MAX++,
		PTS_FKD_O_R = PTS_MAX++;
	/**
	 * Five consecutive slots, PTS_SELE_CH+0 to PTS_SELE_CH+4, come before the twelve single slots
	 * that follow.
	 */
	public static final int PTS_SELE_CH = (PTS_MAX+=5)-5; //５つ分
	public static final int
		PTS_CH_A_NORMAL = PTS_MAX++,
		PTS_CH_A_HAPPY = PTS_MAX++,
		PTS_CH_A_MISS = PTS_MAX++,
		PTS_CH_B_NORMAL = PTS_MAX++,
		PTS_CH_B_HAPPY = PTS_MAX++,
		PTS_CH_B_MISS = PTS_MAX++,
		PTS_CH_C_NORMAL = PTS_MAX++,
		PTS_CH_C_HAPPY = PTS_MAX++,
		PTS_CH_C_MISS = PTS_MAX++,
		PTS_CH_D_NORMAL = PTS_MAX++,
		PTS_CH_D_HAPPY = PTS_MAX++,
		PTS_CH_D_MISS = PTS_MAX++;
	/**
	 * PTS_NUM reserves ten consecutive slots, addressed as PTS_NUM+k for k from 0 to 9, and the
	 * four single slots on the next lines follow directly after them.
	 */
	public static final int PTS_NUM = (PTS_MAX+=10)-10; //１０分
	public static final int
	PTS_NUMC = PTS_MAX++,
	PTS_NUMM = PTS_MAX++,
	PTS_NUMH = PTS_MAX++,
	PTS_NUMP = PTS_MAX++;
	/**
	 * Sized by PTS_MAX as it stands after the last constant above, because static fields
	 * initialize in textual order. A constant declared below this line would fall outside the
	 * array. load() fills it.
	 */
	public static TextureRegion[] gp_reg=new TextureRegion[PTS_MAX];
	/**
	 * The atlas that every gp_reg region points into; it is created in load().
	 */
	public static Texture gparts;

	//---Sound
	public static Sound GSOUND_PI, GSOUND_OKN, GSOUND_OKY, GSOUND_BACK, GSOUND_HVS_U, GSOUND_HVS_B, GSOUND_HVS_T, GSOUND_PSTART;
	public static Sound GSOUND_MEAT, GSOUND_TRUCK, GSOUND_GCOIN, GSOUND_LVUP, GSOUND_ATKSTART;
	//G-card
	public static Sound GSOUND_C_OUT, GSOUND_C_N, GSOUND_C_R, GSOUND_C_SR, GSOUND_C_SS;
	//Minigame
	public static Sound GSOUND_M_COUNT, GSOUND_M_START, GSOUND_M_CLEAR, GSOUND_M_MOVE, GSOUND_M_PUT, GSOUND_M_HEART, GSOUND_M_MISS;
	/**
	 * Indices into music_game; playMusic() takes one of these values.
	 */
	public static final int GMUSIC_NORMAL = 0, GMUSIC_MINIG = 1;
	/**
	 * load() creates each track only while its slot is still null, so later load() calls keep the
	 * existing Music objects.
	 */
	public static Music[] music_game = new Music[2];
	/**
	 * Index of the track playMusic() last selected, or -1 when none is selected. pauseMusic()
	 * keeps this value so resumeMusic() can restart the same track, while stopMusic() clears it.
	 */
	private static int musicno=-1;
	//---game data
	public static int ex_nowno=-1;
	/**
	 * Values for ExLoad(); ex_nowno records which one is currently in disppts, or -1.
	 */
	public static final int EXP_TUTO1 = 0, EXP_TUTO2 = 1, EXP_TUTO3 = 2, EXP_TUTO4 = 3, EXP_ENDING = 4;
	/**
	 * Holds default.png after f_load(), then whichever picture ExLoad() last selected; only one of
	 * these is held at a time.
	 */
	public static Texture disppts;
	/**
	 * Slot 0 covers the whole 512x512 default.png, and slot 1 is a 2x2 area starting one pixel in.
	 * Both are built against the texture from f_load(), not against later ExLoad() textures.
	 */
	public static TextureRegion[] disp_reg=new TextureRegion[2];
	/**
	 * Which MDAT_ value mparts currently holds, or -1. load() sets it to -1 while mparts holds
	 * uniform.png, so a later MapLoad(game, MDAT_UNI) loads that file again.
	 */
	public static int mdat_nowno=-1;
	/**
	 * Arguments for MapLoad(); each one selects a single file for mparts.
	 */
	public static final int MDAT_MAP1 = 0, MDAT_MAP2 = 1, MDAT_MAP3 = 2, MDAT_MAP4 = 3, MDAT_MAP5 = 4, MDAT_UNI = 5;
	//map uniform
	public static int PTM_MAX=0;
	/**
	 * Uses the same counter scheme as the PTS_ constants, but indexes mp_rect: PTM_FULL is 0,
	 * PTM_BG is 1, PTM_WAKU is 2, and PTM_NAME reserves 62 slots, 3 to 64.
	 */
	public static final int PTM_FULL = PTM_MAX++, PTM_BG = PTM_MAX++, PTM_WAKU = PTM_MAX++, PTM_NAME=(PTM_MAX+=62)-62;
	/**
	 * PTM_TOKYO starts at 65 with 62 slots, and PTM_JAPAN starts at 127 with as many slots as
	 * gDAct.GMAP_MAX. Blocks of 8, 9 and 12 follow. The rectangle lists below must match these
	 * sizes, because MpartsReg() only checks an index against PTM_MAX.
	 */
	public static final int PTM_TOKYO=(PTM_MAX+=62)-62, PTM_JAPAN=(PTM_MAX+=gDAct.GMAP_MAX)-gDAct.GMAP_MAX, PTM_WORLD=(PTM_MAX+=8)-8, PTM_SPACE = (PTM_MAX+=9)-9, PTM_STAR=(PTM_MAX+=12)-12 ;
	/**
	 * Each CRect gives x, y, width and height in pixels inside whatever texture mparts holds when
	 * MpartsReg() is called. The map blocks reuse coordinates on different pictures, so a region
	 * only makes sense after MapLoad() has loaded the matching file. The 62 name entries form
	 * three columns of 88x32 cells, at x 760, 848 and 936, with 22, 22 and 18 rows.
	 */
	public static CRect[] mp_rect = new CRect[] {
					new CRect(0,0,512,512), //full
					new CRect(0,0,328,576), //BG
					new CRect(0,576,336,320), //Waku
			//name
					new CRect(760,0+32*0,88,32),
					new CRect(760,0+32*1,88,32),
					new CRect(760,0+32*2,88,32),
					new CRect(760,0+32*3,88,32),
					new CRect(760,0+32*4,88,32),
					new CRect(760,0+32*5,88,32),
					new CRect(760,0+32*6,88,32),
					new CRect(760,0+32*7,88,32),
					new CRect(760,0+32*8,88,32),
					new CRect(760,0+32*9,88,32),
					new CRect(760,0+32*10,88,32),
					new CRect(760,0+32*11,88,32),
					new CRect(760,0+32*12,88,32),
					new CRect(760,0+32*13,88,32),
					new CRect(760,0+32*14,88,32),
					new CRect(760,0+32*15,88,32),
					new CRect(760,0+32*16,88,32),
					new CRect(760,0+32*17,88,32),
					new CRect(760,0+32*18,88,32),
					new CRect(760,0+32*19,88,32),
					new CRect(760,0+32*20,88,32),
					new CRect(760,0+32*21,88,32),
					new CRect(848,0+32*0,88,32),
					new CRect(848,0+32*1,88,32),
					new CRect(848,0+32*2,88,32),
					new CRect(848,0+32*3,88,32),
					new CRect(848,0+32*4,88,32),
					new CRect(848,0+32*5,88,32),
					new CRect(848,0+32*6,88,32),
					new CRect(848,0+32*7,88,32),
					new CRect(848,0+32*8,88,32),
					new CRect(848,0+32*9,88,32),
					new CRect(848,0+32*10,88,32),
					new CRect(848,0+32*11,88,32),
					new CRect(848,0+32*12,88,32),
					new CRect(848,0+32*13,88,32),
					new CRect(848,0+32*14,88,32),
					new CRect(848,0+32*15,88,32),
					new CRect(848,0+32*16,88,32),
					new CRect(848,0+32*17,88,32),
					new CRect(848,0+32*18,88,32),
					new CRect(848,0+32*19,88,32),
					new CRect(848,0+32*20,88,32),
					new CRect(848,0+32*21,88,32),
					new CRect(936,0+32*0,88,32),
					new CRect(936,0+32*1,88,32),
					new CRect(936,0+32*2,88,32),
					new CRect(936,0+32*3,88,32),
					new CRect(936,0+32*4,88,32),
					new CRect(936,0+32*5,88,32),
					new CRect(936,0+32*6,88,32),
					new CRect(936,0+32*7,88,32),
					new CRect(936,0+32*8,88,32),
					new CRect(936,0+32*9,88,32),
					new CRect(936,0+32*10,88,32),
					new CRect(936,0+32*11,88,32),
					new CRect(936,0+32*12,88,32),
					new CRect(936,0+32*13,88,32),
					new CRect(936,0+32*14,88,32),
					new CRect(936,0+32*15,88,32),
					new CRect(936,0+32*16,88,32),
					new CRect(936,0+32*17,88,32),
					
			//tokyo
					new CRect(328,0,16,16),
					new CRect(344,0,16,16),
					new CRect(328,32,32,32),
					new CRect(360,0,32,16),
					new CRect(392,0,16,16),
					new CRect(360,32,32,32),
					new CRect(392,32,32,32),
					new CRect(424,32,32,32),
					new CRect(456,32,32,32),
					new CRect(488,32,32,32),
					new CRect(424,96,64,32),
					new CRect(520,32,32,32),
					new CRect(408,0,24,16),
					new CRect(552,32,32,32),
					new CRect(584,32,32,32),
					new CRect(432,0,32,16),
					new CRect(616,32,32,32),
					new CRect(328,64,32,32),
					new CRect(360,64,32,32),
					new CRect(392,64,32,32),
					new CRect(424,64,32,32),
					new CRect(456,64,32,32),
					new CRect(328,128,32,64),
					new CRect(328,192,96,64),
					new CRect(488,64,32,32),
					new CRect(464,0,32,16),
					new CRect(496,0,32,16),
					new CRect(488,96,64,32),
					new CRect(528,0,32,16),
					new CRect(560,0,32,16),
					new CRect(520,64,32,32),
					new CRect(360,128,64,64),
					new CRect(592,0,20,16),
					new CRect(612,0,36,16),
					new CRect(552,64,32,32),
					new CRect(584,64,32,32),
					new CRect(328,16,20,16),
					new CRect(348,16,16,16),
					new CRect(364,16,20,16),
					new CRect(384,16,16,16),
					new CRect(616,64,32,32),
					new CRect(400,16,20,16),
					new CRect(420,16,20,16),
					new CRect(328,96,32,32),
					new CRect(440,16,24,16),
					new CRect(464,16,24,16),
					new CRect(488,16,20,16),
					new CRect(424,128,64,64),
					new CRect(508,16,20,16),
					new CRect(528,16,28,16),
					new CRect(556,16,44,16),
					new CRect(488,128,64,64),
					new CRect(552,128,64,64),
					new CRect(552,96,32,32),
					new CRect(600,16,12,16),
					new CRect(616,128,32,64),
					new CRect(360,96,32,32),
					new CRect(392,96,32,32),
					new CRect(612,16,20,16),
					new CRect(584,96,44,32),
					new CRect(632,16,16,16),
					new CRect(424,192,64,64),
			//japan
					new CRect(352,96,88,68),
					new CRect(352,16,48,32),
					new CRect(400,16,28,32),
					new CRect(428,16,28,32),
					new CRect(456,16,28,32),
					new CRect(484,16,28,32),
					new CRect(512,16,40,32),
					new CRect(452,48,20,24),
					new CRect(472,48,16,24),
					new CRect(552,16,24,32),
					new CRect(352,0,28,16),
					new CRect(576,16,20,32),
					new CRect(380,0,28,16),
					new CRect(488,48,20,24),
					new CRect(352,48,36,48),
					new CRect(508,48,20,24),
					new CRect(596,16,20,32),
					new CRect(408,0,20,16),
					new CRect(528,48,20,24),
					new CRect(616,16,28,32),
					new CRect(548,48,36,24),
					new CRect(584,48,24,24),
					new CRect(452,72,28,24),
					new CRect(480,72,24,24),
					new CRect(428,0,20,16),
					new CRect(644,16,20,32),
					new CRect(448,0,16,16),
					new CRect(388,48,20,48),
					new CRect(664,16,20,32),
					new CRect(504,72,24,24),
					new CRect(464,0,32,16),
					new CRect(496,0,32,16),
					new CRect(528,0,32,16),
					new CRect(560,0,32,16),
					new CRect(684,16,20,32),
					new CRect(592,0,24,16),
					new CRect(616,0,24,16),
					new CRect(640,0,32,16),
					new CRect(672,0,48,16),
					new CRect(704,16,16,32),
					new CRect(720,16,16,32),
					new CRect(408,48,24,48),
					new CRect(432,48,20,28),
					new CRect(528,72,24,24),
					new CRect(720,0,24,16),
					new CRect(552,72,36,24),
					new CRect(736,16,16,32),
			//world
					new CRect(336,96,32,32),
					new CRect(336,0,128,88),
					new CRect(368,96,48,64),
					new CRect(416,96,56,56),
					new CRect(472,96,56,64),
					new CRect(528,96,64,64),
					new CRect(464,0,136,96),
					new CRect(592,96,64,56),
			//space
					new CRect(416,64,32,32),
					new CRect(344,0,72,216),
					new CRect(416,0,32,32),
					new CRect(416,32,32,32),
					new CRect(416,96,32,32),
					new CRect(448,0,80,80),
					new CRect(528,0,72,56),
					new CRect(448,80,48,64),
					new CRect(496,80,48,48),
			//star
					new CRect(336,0,64,64),
					new CRect(400,0,64,64),
					new CRect(464,0,64,64),
					new CRect(528,0,64,64),
					new CRect(336,64,64,64),
					new CRect(400,64,64,64),
					new CRect(464,64,64,64),
					new CRect(528,64,64,64),
					new CRect(336,128,64,64),
					new CRect(400,128,64,64),
					new CRect(464,128,64,64),
					new CRect(528,128,64,64)
	};
	/**
	 * Map texture read by MpartsReg() and UnipartsReg(); load() creates it from uniform.png and
	 * MapLoad() replaces it.
	 */
	public static Texture mparts;

	//--Wallpaper
	public static Texture cover_parts=null;

	/**
	 * Set by load(); reload() checks it to tell whether the full asset set exists or only the
	 * f_load() texture does.
	 */
	public static boolean firstload=false;

	//---load
	public static void f_load(GLGame game){
		// Loads only default.png, so disppts exists, and can be disposed by the first ExLoad(),
		// before the full load() has run.
		disppts = new Texture(game,"default.png");
		disp_reg[0] = new TextureRegion(disppts,0,0,512,512); 
		disp_reg[1] = new TextureRegion(disppts,1,1,2,2); 
	}
	/**
	 * Builds the full asset set: textures, every gp_reg region, the sound effects and the two
	 * music tracks, and then hands the game to RKLib. It sets firstload first so that a later
	 * reload() reloads everything.
	 */
	public static void load(GLGame game) {
		firstload = true;
		cover_parts = new Texture(game,"andcover.png");
		gparts = new Texture(game,"gameparts.png");
		// One rectangle per PTS_ index, in exactly the order the constants were declared. The loop
		// below reads entry i for index i, so a missing entry throws
		// ArrayIndexOutOfBoundsException, and an extra or swapped entry shifts every later region.
		// Coordinates are pixels in gameparts.png.
		CRect[] grect = new CRect[] {
						new CRect(0,1472,328,576), //BG1
						new CRect(328,1472,328,576), //BG2
						new CRect(656,1472,328,576), //BG3
						new CRect(984,1472,328,576), //BG4
						new CRect(1312,1472,328,576), //BG5
						new CRect(1640,1472,328,576), //BG6
						new CRect(0,896,328,576), //BG7
						new CRect(1640,1420,328,52), //AD
						new CRect(326,6,1,1),
						new CRect(0,0,64,44),
						new CRect(64,0,64,44),
						new CRect(128,0,64,44),
						new CRect(192,0,64,44),
						new CRect(256,0,64,44),
						new CRect(6,44,2,40),
						new CRect(12,44,68,40),
						new CRect(80,44,68,40),
						new CRect(148,44,68,40),
						new CRect(216,44,68,40),
						new CRect(284,44,68,40),
						new CRect(0,144,264,76),
						new CRect(0,84,264,60),
						new CRect(200,220,148,60),
						new CRect(320,84,32,32),
						new CRect(320,116,32,32), //arrow
						new CRect(264,140,56,56),
						new CRect(264,84,56,56),
						new CRect(288,280,56,56),
						new CRect(288,336,56,56),
						new CRect(200,280,88,36),
						new CRect(0,220,200,56),
						new CRect(200,316,88,36),
						new CRect(200,352,68,36),
						new CRect(200,388,88,36),
						new CRect(0,276,148,52),
						new CRect(0,328,148,52),
						new CRect(0,380,148,52),
						new CRect(0,432,148,52),
						new CRect(384,0,312,44),
						new CRect(384,44,72,48),
						new CRect(456,44,168,48),
						new CRect(384,92,148,16),
						new CRect(384,108,112,32),
						new CRect(326,18,1,1),
						new CRect(326,30,1,1),
						new CRect(704,24,264,24),
						new CRect(384,140,168,232), //card
						new CRect(552,92,136,88),
						new CRect(496,108,56,32),
						new CRect(704,48,228,204),
						new CRect(1920,204,16,16),
						new CRect(1932,1388,116,24),
						new CRect(552,296,80,44),
						new CRect(624,44,80,36),
						new CRect(552,180,84,116),
						new CRect(1860,432,188,240),
						new CRect(1860,672,188,72),
						new CRect(1604,536,128,180),
						new CRect(1732,536,128,180),
						new CRect(1444,716,156,28),
						new CRect(1444,744,156,28),
						new CRect(1444,772,156,28),
						new CRect(1444,800,156,28),
						new CRect(1444,828,156,28),
						new CRect(1444,856,156,28),
						new CRect(1444,884,156,28),
						new CRect(1444,912,156,28),
						new CRect(1444,940,156,28),
						new CRect(1444,968,156,28),
						new CRect(984,0,236,52),
						new CRect(984,52,268,84),
						new CRect(1600,716,224,32),
						new CRect(1600,748,224,32),
						new CRect(1600,780,224,32),
						new CRect(1600,812,224,32),
						new CRect(1600,844,224,32),
						new CRect(1600,876,224,32),
						new CRect(1600,908,224,32),
						new CRect(1600,940,224,32),
						new CRect(1600,972,224,32),
						new CRect(1600,1004,224,32),
						new CRect(1600,1036,224,32),
						new CRect(1600,1068,224,32),
						new CRect(1600,1100,224,32),
						new CRect(1600,1132,224,32),
						new CRect(1600,1164,224,32),
						new CRect(1600,1196,224,32),
						new CRect(1600,1228,224,32),
						new CRect(1600,1260,224,32),
						new CRect(1600,1292,224,32),
						new CRect(1600,1324,224,32),
						new CRect(1600,1356,224,32),

						new CRect(1824,748,224,32),
						new CRect(1824,780,224,32),
						new CRect(1824,812,224,32),
						new CRect(1824,844,224,32),
						new CRect(1824,876,224,32),
						new CRect(1824,908,224,32),
						new CRect(1824,940,224,32),
						new CRect(1824,972,224,32),
						new CRect(1824,1004,224,32),
						new CRect(1824,1036,224,32),
						new CRect(1824,1068,224,32),
						new CRect(1824,1100,224,32),
						new CRect(1824,1132,224,32),
						new CRect(1824,1164,224,32),
						new CRect(1824,1196,224,32),
						new CRect(1824,1228,224,32),
						new CRect(1824,1260,224,32),
						new CRect(1824,1292,224,32),
						new CRect(1824,1324,224,32),
						new CRect(1824,1356,224,32),

						new CRect(1264,536,60,60),
						new CRect(1268,648,56,56),
						new CRect(1324,536,56,56),
						new CRect(1380,536,56,56),
						new CRect(1436,536,56,56),
						new CRect(1492,536,56,56),
						new CRect(1548,536,56,56),
						new CRect(1324,592,56,56),
						new CRect(1380,592,56,56),
						new CRect(1436,592,56,56),
						new CRect(1492,592,56,56),
						new CRect(1548,592,56,56),
						new CRect(1324,648,56,56),
						new CRect(1380,648,56,56),
						new CRect(1436,648,56,56),
						new CRect(1492,648,56,56),
						new CRect(1548,648,56,56),

						new CRect(576,1152,184,40),
						new CRect(760,1152,84,40),
						new CRect(844,1152,84,40),
						new CRect(928,1152,84,40),
						new CRect(1012,1152,84,40),
						new CRect(328,1136,248,56),
						new CRect(328,1192,248,56),
						new CRect(328,1248,248,56),
						new CRect(328,1304,248,56),
						new CRect(328,1360,248,56),
						new CRect(576,1192,248,56),
						new CRect(576,1248,248,56),
						new CRect(576,1304,248,56),
						new CRect(576,1360,248,56),
						new CRect(576,1416,248,56),
						new CRect(824,1192,248,56),
						new CRect(824,1248,248,56),
						new CRect(824,1304,248,56),
						new CRect(824,1360,248,56),
						new CRect(824,1416,248,56),
						new CRect(1072,1192,248,56),
						new CRect(1072,1248,248,56),
						new CRect(1072,1304,248,56),
						new CRect(1072,1360,248,56),
						new CRect(1072,1416,248,56),

						new CRect(1320,1164,264,40),
						new CRect(1320,1204,264,60),
						new CRect(1320,1264,264,208),

						new CRect(1878,132,32,28),
						new CRect(1878,160,32,28),
						new CRect(1878,188,32,28),
						new CRect(1828,0,44,44),
						new CRect(1872,0,44,44),
						new CRect(1916,0,44,44),
						new CRect(1960,0,44,44),
						new CRect(2004,0,44,44),
						new CRect(1828,44,44,44),
						new CRect(1872,44,44,44),
						new CRect(1916,44,44,44),
						new CRect(1960,44,44,44),
						new CRect(2004,44,44,44),
						new CRect(1828,88,44,44),
						new CRect(1872,88,44,44),
						new CRect(1916,88,44,44),
						new CRect(1960,88,44,44),
						new CRect(2004,88,44,44),
						new CRect(1908,132,140,24),
						new CRect(1908,156,140,24),
						new CRect(1908,180,140,24),
						new CRect(1968,232,80,52),
						new CRect(1968,284,80,52),
						new CRect(1936,204,28,28),
						new CRect(1964,204,28,28),
						new CRect(1992,204,28,28),
						new CRect(2020,204,28,28),
						new CRect(1880,228,56,40),
						new CRect(1248,0,48,56),
						new CRect(1296,0,48,56),
						new CRect(1344,0,48,56),
						new CRect(1248,56,48,56),
						new CRect(1296,56,48,56),
						new CRect(1344,56,48,56),
						new CRect(1392,56,48,56),
						new CRect(1440,56,48,56),
						new CRect(1488,56,48,56),
						new CRect(1536,56,48,56),
						new CRect(1584,56,48,56),
						new CRect(1632,56,48,56),
						new CRect(1680,56,48,56),
						new CRect(1248,0,48,56),
						new CRect(1440,0,48,56),
						new CRect(1488,0,48,56),
						new CRect(1536,0,48,56),
						new CRect(1584,0,48,56),
						new CRect(1632,56,48,56),
						new CRect(1680,56,48,56),
						new CRect(1248,0,48,56),
						new CRect(1248,112,48,56),
						new CRect(1296,112,48,56),
						new CRect(1344,112,48,56),
						new CRect(1392,112,48,56),
						new CRect(1440,112,48,56),
						new CRect(1488,112,48,56),
						new CRect(1536,112,48,56),
						new CRect(1584,112,48,56),
						new CRect(1632,112,48,56),
						new CRect(1680,112,48,56),
						new CRect(1728,112,48,56),
						new CRect(1776,112,48,56),
						new CRect(1688,268,112,32),
						new CRect(1688,300,112,24),
						new CRect(1850,132,28,28),
						new CRect(1800,268,72,52),
						new CRect(1872,268,48,36),

						new CRect(1336,320,312,64),
						new CRect(1248,168,120,56),
						new CRect(1368,168,120,56),
						new CRect(1248,384,188,56),
						new CRect(1436,384,40,56),
						new CRect(1476,384,40,56),
						new CRect(1516,384,40,56),
						new CRect(1556,384,196,48),
						new CRect(1752,384,300,48),
						new CRect(1688,216,48,52),
						new CRect(1736,216,48,52),
						new CRect(1784,216,48,52),
						new CRect(1832,216,48,52),
						new CRect(1424,224,44,68),
						new CRect(1468,224,44,68),
						new CRect(1512,224,44,68),
						new CRect(1556,224,44,68),
						new CRect(1600,224,44,68),
						new CRect(1644,224,44,68),
						new CRect(1444,296,120,20),
						new CRect(1248,320,88,64),
						new CRect(1388,296,28,20),
						new CRect(1416,296,28,20),
						new CRect(1248,224,140,96),
						new CRect(1388,224,36,36),
						new CRect(1388,260,36,36),
						new CRect(1488,168,76,48),
						new CRect(1564,168,76,48),
						new CRect(1640,168,76,48),
						new CRect(1716,168,76,48),
						new CRect(1792,168,76,48),

						new CRect(1248,440,48,96),
						new CRect(1296,440,48,96),
						new CRect(1344,440,48,96),
						new CRect(1392,440,48,96),
						new CRect(1440,440,48,96),
						new CRect(1488,440,48,96),
						new CRect(1536,440,48,96),
						new CRect(1584,440,48,96),
						new CRect(1632,440,48,96),
						new CRect(1680,440,48,96),
						new CRect(1728,440,48,96),
						new CRect(1776,440,48,96),

						new CRect(704,0,20,24), //num
						new CRect(724,0,20,24),
						new CRect(744,0,20,24),
						new CRect(764,0,20,24),
						new CRect(784,0,20,24),
						new CRect(804,0,20,24),
						new CRect(824,0,20,24),
						new CRect(844,0,20,24),
						new CRect(864,0,20,24),
						new CRect(884,0,20,24),
						new CRect(904,0,20,24),
						new CRect(924,0,20,24),
						new CRect(944,0,20,24),
						new CRect(964,0,20,24),
		};
		//create texture
		for(int i=0; i<Assets.PTS_MAX; i++){
			// Each region is created once here and shared afterwards; GpartsReg() returns the same
			// object on every call, unlike MpartsReg().
			gp_reg[i] = new TextureRegion(gparts,grect[i].x,grect[i].y,grect[i].w,grect[i].h);
		}

		// uniform.png is the starting map texture, the same file MapLoad(game, MDAT_UNI) loads.
		mparts = new Texture(game,"uniform.png");
		// Both trackers restart at -1, so the next ExLoad() or MapLoad() with any listed value
		// loads its file whatever was loaded before.
		ex_nowno=-1;
		mdat_nowno=-1;

		//Sound
		GSOUND_PI = game.getAudio().newSound("se/pi.ogg");
		// Each effect is its own Sound object. playSound() applies the volume each time a sound is
		// played, so no volume is set here.
		GSOUND_OKN = game.getAudio().newSound("se/ok1.ogg");
		GSOUND_OKY = game.getAudio().newSound("se/ok2.ogg");
		GSOUND_BACK = game.getAudio().newSound("se/back.ogg");
		GSOUND_HVS_U = game.getAudio().newSound("se/hvs_ushi.ogg");
		GSOUND_HVS_B = game.getAudio().newSound("se/hvs_buta.ogg");
		GSOUND_HVS_T = game.getAudio().newSound("se/hvs_tori.ogg");
		GSOUND_PSTART = game.getAudio().newSound("se/pstart.ogg");
		GSOUND_TRUCK = game.getAudio().newSound("se/hvs_truck.ogg");
		GSOUND_MEAT = game.getAudio().newSound("se/hvs_meat.ogg");
		GSOUND_GCOIN = game.getAudio().newSound("se/hvs_cnt.ogg");
		GSOUND_ATKSTART = game.getAudio().newSound("se/mastery.ogg");
		GSOUND_C_OUT = game.getAudio().newSound("se/luck_cardout.ogg");
		GSOUND_C_N = game.getAudio().newSound("se/luck_get1_n.ogg");
		GSOUND_C_R = game.getAudio().newSound("se/luck_get2_r.ogg");
		GSOUND_C_SR = game.getAudio().newSound("se/luck_get3_s.ogg");
		GSOUND_C_SS = game.getAudio().newSound("se/luck_get4_ss.ogg");
		GSOUND_M_COUNT = game.getAudio().newSound("se/mini_cnt.ogg");
		GSOUND_M_START = game.getAudio().newSound("se/mini_start.ogg");
		GSOUND_M_CLEAR = game.getAudio().newSound("se/mini_clear.ogg");
		GSOUND_M_MOVE = game.getAudio().newSound("se/mini_move.ogg");
		GSOUND_M_PUT = game.getAudio().newSound("se/mini_satu.ogg");
		GSOUND_M_HEART = game.getAudio().newSound("se/mini_heart.ogg");
		GSOUND_M_MISS = game.getAudio().newSound("se/mini_no.ogg");
		GSOUND_LVUP = game.getAudio().newSound("se/levelup.ogg");
		// The null check makes repeated load() calls reuse the existing Music objects instead of
		// opening the files again. Looping and full volume are set once here; playMusic() later
		// sets the volume from settings.
		if(music_game[GMUSIC_NORMAL] == null){
			music_game[GMUSIC_NORMAL] = game.getAudio().newMusic("se/bgm1.ogg");
			music_game[GMUSIC_NORMAL].setLooping(true);
			music_game[GMUSIC_NORMAL].setVolume(1.0f);	
		}
		if(music_game[GMUSIC_MINIG] == null){
			music_game[GMUSIC_MINIG] = game.getAudio().newMusic("se/bgm2.ogg");
			music_game[GMUSIC_MINIG].setLooping(true);
			music_game[GMUSIC_MINIG].setVolume(1.0f);	
		}
		// No track is marked current after loading, so the next playMusic() call starts its track.
		musicno = -1;


		//RKLib
		RKLib.rkAppLoad(game);
		RKLib.serverRKLoad(game);
	}
	/**
	 * Before load() has run, only disppts exists, so only it is reloaded. After load(), every
	 * texture is reloaded, including whichever files ExLoad() and MapLoad() last put into disppts
	 * and mparts, and RKLib reloads its own data.
	 */
	public static void reload() {
		if(!firstload)disppts.reload();
		else{
			cover_parts.reload();
			gparts.reload();
			mparts.reload();
			disppts.reload();
			RKLib.rkAppReload();
			RKLib.serverRKReload();
		}
	}

	/**
	 * Returns the shared region for a PTS_ index. An index below 0, or at or past PTS_MAX, falls
	 * back to region 0 (PTS_BG_GET), so a bad index draws the wrong picture instead of throwing;
	 * for example, GpartsReg(-1) returns the same object as GpartsReg(0).
	 */
	public static TextureRegion GpartsReg(int no){
		if(no < 0 || no >= PTS_MAX){
			no = 0;
		}
		return gp_reg[no];
	}
	//External
	public static void ExLoad(GLGame game, int no){
		// Acts only when the requested picture differs from the loaded one, so repeated calls with
		// the same value do nothing.
		if(ex_nowno != no){
			// The current disppts is disposed whenever a listed picture is requested, including
			// the default.png from f_load() on the first such call. Passing -1 skips disposal and
			// leaves disppts holding its last picture while ex_nowno becomes -1; the next real
			// request then disposes that picture.
			if(no != -1)disppts.dispose();
			ex_nowno = no;
			switch(no){
			default:break;
			case EXP_TUTO1:
				disppts = new Texture(game,"tutorial1.png");
				break;
			case EXP_TUTO2:
				disppts = new Texture(game,"tutorial2.png");
				break;
			case EXP_TUTO3:
				disppts = new Texture(game,"tutorial3.png");
				break;
			case EXP_TUTO4:
				disppts = new Texture(game,"tutorial4.png");
				break;
			case EXP_ENDING:
				disppts = new Texture(game,"ending.png");
				break;
			}
		}
	}
	public static void MapLoad(GLGame game, int no){
		if(mdat_nowno != no){
			// Works like ExLoad(): requesting -1 keeps the old texture, and any other value first
			// disposes the current mparts, so load() must already have created it.
			if(no != -1)mparts.dispose();
			mdat_nowno = no;
			switch(no){
			default:break;
			case MDAT_MAP1: mparts = new Texture(game,"mastery01.png");break;
			case MDAT_MAP2: mparts = new Texture(game,"mastery02.png");break;
			case MDAT_MAP3: mparts = new Texture(game,"mastery03.png");break;
			case MDAT_MAP4: mparts = new Texture(game,"mastery04.png");break;
			case MDAT_MAP5: mparts = new Texture(game,"mastery05.png");break;
			case MDAT_UNI: mparts = new Texture(game,"uniform.png");break;
			}
		}
	}

	//Map
	public static TextureRegion MpartsReg(int no){
		// Uses the same bounds fallback as GpartsReg(), to entry 0, the full 512x512 area.
		if(no < 0 || no >= PTM_MAX){
			no = 0;
		}
		// Builds a new TextureRegion on every call against the current mparts, so the result
		// reflects the most recent MapLoad().
		return new TextureRegion(mparts,mp_rect[no].x, mp_rect[no].y, mp_rect[no].w, mp_rect[no].h);
	}
	/**
	 * Maps a number to an 80x112 cell in a grid of 12 columns on mparts. The number is shifted by
	 * one, and any no at or above gDAct.UNIFORM_NMAX falls back to cell 0. For example, no 0 gives
	 * i 1, so x 80 and y 0; no 12 gives i 13, column 1 and row 1, so x 80 and y 112.
	 */
	public static TextureRegion UnipartsReg(int no) {
		int i = no+1;
		if(i > gDAct.UNIFORM_NMAX)i=0;
		return new TextureRegion(mparts,0+80*(i%12),0+112*(i/12),80,112);
	}



	//Music----------------------------------------------------------
	//SE
	public static void playSound(Sound sound) {
	    // Plays nothing when sound is disabled in Settings.
	    if(Settings.soundEnabled){
	    	// The volume is the SE setting divided by Settings.VOLUME_MAX. Multiplying by 1.0f
	    	// first makes the division floating-point, so a setting of half of VOLUME_MAX gives
	    	// 0.5 rather than a truncated 0.
	    	sound.play(Settings.getOther(Settings.OTHERD_SE)*1.0f/Settings.VOLUME_MAX);
	    }
	}
	//BGM
	public static void playMusic(int mno){
		// Switches only when mno differs from the current track, so calling again with the current
		// track neither restarts it nor changes it. After pauseMusic(), that track needs
		// resumeMusic() instead. mno must be GMUSIC_NORMAL or GMUSIC_MINIG, because it indexes
		// music_game.
		if(mno != musicno){
			// The old track is stopped first so it does not keep playing under the new one.
			if(musicno != -1){
				if(music_game[musicno].isPlaying()){
					music_game[musicno].stop();
				}
			}
			musicno = mno;
			// The volume is read from settings at each switch, so the track starts at the current
			// BGM level rather than the 1.0 set in load().
			music_game[musicno].setVolume(Settings.getOther(Settings.OTHERD_BGM)*1.0f/Settings.VOLUME_MAX);
			if(!music_game[musicno].isPlaying()){
				music_game[musicno].play(0);
			}
		}
	}
	/**
	 * Applies the current BGM setting to the selected track after the setting changes; does
	 * nothing when no track is selected.
	 */
	public static void chgVolMusic(){
		if(musicno != -1){
			music_game[musicno].setVolume(Settings.getOther(Settings.OTHERD_BGM)*1.0f/Settings.VOLUME_MAX);
		}
	}
	/**
	 * Restarts the selected track only if it is stopped, as it is after pauseMusic(). stopMusic()
	 * clears musicno, so nothing resumes after it.
	 */
	public static void resumeMusic() {
		RKLib.Log("resume music");
		if(musicno != -1){
			if(music_game[musicno].isStopped()){
				music_game[musicno].play(-1);
			}
			RKLib.Log("resume music end"+musicno);
		}
	}
	/**
	 * Stops the track and forgets it, so resumeMusic() then does nothing and the next playMusic()
	 * with either value starts playback.
	 */
	public static void stopMusic(){
		if(musicno != -1){
			if(music_game[musicno].isPlaying()){
				music_game[musicno].stop();
			}
			musicno = -1;
		}
	}
	/**
	 * Stops the track but keeps musicno, so resumeMusic() can restart it, and playMusic() with the
	 * same value leaves it stopped.
	 */
	public static void pauseMusic() {
		if(musicno != -1){
			if(music_game[musicno].isPlaying()){
				music_game[musicno].stop();
			}
		}
	}
}

/*
 * Static game tables and helpers for the conquest map, coins, tickets, uniform gacha, truck and
 * meat rewards, and levels from achievements. Almost every attack helper switches on
 * Settings.atknow to choose one of five GTOWN_INFO tables: Tokyo, Japan, world, solar system or
 * constellations. Each helper then reads or writes that map's flag array in Settings (atk_tokyo
 * and the others). Conquering a point with atkEndPush sets its flag and charges coins. atkCompChk
 * then tells when the map is full, atkCompNext moves on to the next map or sets the ending, and
 * atkRenew clears every map for another run with a higher clear count. The coin, ticket and
 * uniform helpers clamp the shared Settings counters.
 */
package com.eltemex.wooseratk;

import lib.ruckygames.CPoint;
import lib.ruckygames.CRect;
import lib.ruckygames.RKLib;

public class gDAct {
	/**
	 * GWORLD_MAX, GSPACE_MAX and GSTAR_MAX give the lengths of world_data (8), space_data (9) and
	 * star_data (12). atkPosMax returns them and the flag loops use them as bounds, so each must
	 * change together with its table.
	 */
	public static final int GWORLD_MAX = 8;			//国数
	public static final int GSPACE_MAX = 9;			//惑星数
	public static final int GSTAR_MAX = 12;			//星数
	public static final int UNIFORM_MAX = 192;		// 制服最大数
	public static final int UNIFORM_NMAX = 94;		// 制服数
	public static final int GLEVEL_MAX = 100;		//最大Level
	public static final int CHPGET_NMAX = 24;		
	public static final int CHPGET_MAX = 32;		

	/**
	 * Values Settings.atknow takes in the switches below, in play order; atkCompNext moves from
	 * one to the next by adding 1, so the order matters.
	 */
	public static final int GATK_TOKYO = 0;
	public static final int GATK_JAPAN = 1;
	public static final int GATK_WORLD = 2;
	public static final int GATK_SPACE = 3;
	public static final int GATK_STAR = 4;
	public static final int GATK_MAX = 5;
	
	/** 攻略状態 */
	public static final int ATKST_SELE = 0;		// 攻略先選択中
	public static final int ATKST_ATK = 1;		// 攻略中
	public static final int ATKST_COMPNOW = 2;	//統一完了NOW
	public static final int ATKST_COMPEND = 3;	//統一完了END
	public static final int ATKST_ALLEND = 4;	//全統一完了
	public static final int ATKEFC_CTT = 20;
	
	/** 攻略色 */
	public static final int ATKCOL_SELE = 0xffffff;
	public static final int ATKCOL_NEXT = 0xffd0a4;
	public static final int ATKCOL_END = 0xfdf700;
	public static final int ATKCOL_NO = 0x71eb50;

	/** 東京 */
	public static final int GTOKYO_MAX = 62;		// 東京都数
	/**
	 * Index into tokyo_data and Settings.atk_tokyo, not a ward code: entry 0 is 千代田区, 2 is 港区, 6
	 * is 墨田区 and so on; atkEndPush maps some of these to achievements and atkRenew pre-conquers
	 * SUMIDA.
	 */
	public static final int GTOKYO_CHIYODA = 0;		// 千代田区
	public static final int GTOKYO_MINATO = 2;		// 港区
	public static final int GTOKYO_SHINJUKU = 3;	// 新宿区
	public static final int GTOKYO_BUNKYO = 4;		// 文京区
	public static final int GTOKYO_SUMIDA = 6;		// 墨田区
	public static final int GTOKYO_SETAGAYA = 11;	// 世田谷区
	public static final int GTOKYO_SHIBUYA = 12;	// 渋谷区
	public static final int GTOKYO_SUGINAMI = 14;	// 杉並区
	public static final int GTOKYO_HACHIOJI = 23;	// 八王子市
	public static final int GTOKYO_MUSASHINO = 25;	// 武蔵野市
	public static final int GTOKYO_CHOFU = 30;	// 調布市
	public static final int GTOKYO_YASUHARA = 51;	// 檜原村

	/** ゲーム */
	public static final int GMENU_GET = 0;
	public static final int GMENU_ATK = 1;
	public static final int GMENU_CARD = 2;
	public static final int GMENU_MINIG = 3;
	public static final int GMENU_OTHER = 4;
	public static final int GMENU_MAX = 5;
	
	/** チュートリアル */
	public static final int GTUTO_GET = 0;
	public static final int GTUTO_ATTACK = 1;
	public static final int GTUTO_GACHA = 2;
	public static final int GTUTO_MINIG = 3;
	
	/** 日本MAP値 */
	public static final int GMAP_HOKKAIDO = 0;				// 北海道
	public static final int GMAP_AOMORI = 1;				// 青森
	public static final int GMAP_IWATE = 2;					// 岩手
	public static final int GMAP_MIYAGI = 3;				// 宮城
	public static final int GMAP_AKITA = 4;					// 秋田
	public static final int GMAP_YAMAGATA = 5;				// 山形
	public static final int GMAP_FUKUSHIMA = 6;				// 福島
	public static final int GMAP_IBARAKI = 7;				// 茨城
	public static final int GMAP_TOCHIGI = 8;				// 栃木
	public static final int GMAP_GUNMA = 9;					// 群馬
	public static final int GMAP_SAITAMA = 10;				// 埼玉
	public static final int GMAP_CHIBA = 11;				// 千葉
	public static final int GMAP_TOKYO = 12;				// 東京
	public static final int GMAP_KANAGAWA = 13;				// 神奈川
	public static final int GMAP_NIIGATA = 14;				// 新潟
	public static final int GMAP_TOYAMA = 15;				// 富山
	public static final int GMAP_ISHIKAWA = 16;				// 石川
	public static final int GMAP_FUKUI = 17;				// 福井
	public static final int GMAP_YAMANASHI = 18;			// 山梨
	public static final int GMAP_NAGANO = 19;				// 長野
	public static final int GMAP_GIFU = 20;					// 岐阜
	public static final int GMAP_SHIZUOKA = 21;				// 静岡
	public static final int GMAP_AICHI = 22;				// 愛知
	public static final int GMAP_MIE = 23;					// 三重
	public static final int GMAP_SHIGA = 24;				// 滋賀
	public static final int GMAP_KYOTO = 25;				// 京都
	public static final int GMAP_OSAKA = 26;				// 大阪
	public static final int GMAP_HYOGO = 27;				// 兵庫
	public static final int GMAP_NARA = 28;					// 奈良
	public static final int GMAP_WAKAYAMA = 29;				// 和歌山
	public static final int GMAP_TOTTORI = 30;				// 鳥取
	public static final int GMAP_SHIMANE = 31;				// 島根
	public static final int GMAP_OKAYAMA = 32;				// 岡山
	public static final int GMAP_HIROSHIMA = 33;			// 広島			
	public static final int GMAP_YAMAGUCHI = 34;			// 山口
	public static final int GMAP_TOKUSHIMA = 35;			// 徳島
	public static final int GMAP_KAGAWA = 36;				// 香川
	public static final int GMAP_EHIME = 37;				// 愛媛
	public static final int GMAP_KOUCHI = 38;				// 高知
	public static final int GMAP_FUKUOKA = 39;				// 福岡
	public static final int GMAP_SAGA = 40;					// 佐賀
	public static final int GMAP_NAGASAKI = 41;				// 長崎
	public static final int GMAP_KUMAMOTO = 42;				// 熊本
	public static final int GMAP_OITA = 43;					// 大分
	public static final int GMAP_MIYAZAKI = 44;				// 宮崎
	public static final int GMAP_KAGOSHIMA = 45;			// 鹿児島
	public static final int GMAP_OKINAWA = 46;				// 沖縄
	/**
	 * Also the bound for the japan loops and the value atkPosMax returns for the Japan map.
	 */
	public static int GMAP_MAX = 47;						// 都道府県数

	/** 時間パラ */
	public static final int GTIME_MAX = 10 * 60 * RKLib.gfps;
	
	
	/** コイン停止 */
	public static final int COIN_CSTOP = 999999;

	/** ウーサー表示系 */
	public static final int WOOSERP_STAND = 0; 	// 立ち
	public static final int WOOSERP_YA = 1; 	// 屋
	public static final int WOOSERP_ASE = 2; 	// 汗
	public static final int WOOSERP_CIRCLE = 3; 	// 魔方陣
	public static final int WOOSERP_JUMP = 4; 	// 飛び
	public static final int WOOSERP_WALKL = 5;	// ダッシュ
	public static final int WOOSERP_WALKR = 6;	// ダッシュ２
	public static final int WOOSERP_MAX = 7;
	
	/** キャラクタ系 */
	public static final int CHARA_USHI = 0;
	/**
	 * Normal characters take slots 0–2 and their rare forms 3–5. truckChNum and truckChNumR sum
	 * these two groups, and truckReset clears all CHARA_MAX (9) slots, EX at 8 included.
	 */
	public static final int CHARA_USHI_R = 3;
	public static final int CHARA_BUTA = 1;
	public static final int CHARA_BUTA_R = 4;
	public static final int CHARA_TORI = 2;
	public static final int CHARA_TORI_R = 5;
	public static final int CHARA_EX = 8;
	public static final int CHARA_MAX = 9;

	/** 種類 */
	public static final int UNIRARE_N = 0;
	/**
	 * Rarity codes as stored in uniform_rare and returned by rareUniform.
	 */
	public static final int UNIRARE_R = 1;
	public static final int UNIRARE_SR = 2;
	public static final int UNIRARE_SS = 3;
	public static final int UNIRARE_MAX = 4;
	public static final int NIKUEFC_CTT = 16;
	public static final int NIKUEFC_MAX = 16;

	
	/** 制服のレア度 */
	public static final int [] uniform_rare = {
		2, 0, 0, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 0, 0, 0,
		1, 2, 1, 1, 3, 3, 3, 3, 0, 1, 0, 0, 1, 2, 0, 0, 1, 0, 0, 1,
		0, 0, 0, 0, 2, 1, 0, 0, 1, 0, 2, 1, 2, 3, 3, 2, 0, 1, 0, 0,
		0, 0, 0, 0, 0, 2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2,
		0, 0, 0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0
	};
	
	/**
	 * The four card_rare_* lists split the 94 uniform indices by their uniform_rare value (0 here,
	 * then 1, 2, 3): 53 + 24 + 11 + 6 = 94 = UNIFORM_NMAX. rndUniform hard-codes these lengths, so
	 * adding an index to a list means updating its rand bound too.
	 */
	public static final int [] card_rare_n = {
		1, 2, 4, 5, 9, 11, 12, 14, 17, 18,
		19, 28, 30, 31, 34, 35, 37, 38, 40, 41,
		42, 43, 46, 47, 49, 56, 58, 59, 60, 61,
		62, 63, 64, 68, 69, 70, 71, 72, 73, 74,
		75, 76, 77, 80, 81, 82, 85, 86, 87, 89,
		91, 92, 93
	};

	/**
	 * The 24 uniforms whose uniform_rare value is 1; rndUniform draws from it with rand(24).
	 */
	public static final int [] card_rare_r = {
		3, 6, 7, 8, 10, 13, 15, 16, 20, 22, 23,
		29, 32, 36, 39, 45, 48, 51, 57, 67,
		83, 84, 88, 90
	};

	/**
	 * The 11 uniforms whose uniform_rare value is 2, drawn with rand(11).
	 */
	public static final int [] card_rare_sr = {
		0, 21, 33, 44, 50, 52, 55, 65, 66,
		78, 79
	};

	/**
	 * The 6 uniforms whose uniform_rare value is 3, drawn with rand(6) as the rarest pick.
	 */
	public static final int [] card_rare_ss = {
		24, 25, 26, 27, 53, 54
	};

	// 世界
	public static final GTOWN_INFO [] world_data =
	{
			new GTOWN_INFO("日本",		377900,		new CRect(493,478,32,32),		new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("北アメリカ大陸",	24490000,		new CRect(600,452,128,88),	new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("南アメリカ大陸",	17840000,		new CRect(627,520,48,64),	new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("南極大陸",			13720000,		new CRect(487,588,56,56),	new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("アフリカ大陸",		30370000,		new CRect(389,501,56,64),	new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("ヨーロッパ大陸",	10180000,		new CRect(396,441,64,64),	new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("アジア大陸",		43820000,		new CRect(462,468,136,96),	new int[]{8, 0,1,2,3,4,5,6,7 }),
			new GTOWN_INFO("オーストラリア大陸",9008500,		new CRect(498,525,64,56),		new int[]{8, 0,1,2,3,4,5,6,7 })
	};

	
	// 太陽系
	public static final GTOWN_INFO [] space_data =
	{
			new GTOWN_INFO("地球",		12756,		new CRect(472,524,32,32),		new int[]{2, 3,4}),
			new GTOWN_INFO("太陽",		1392000,	new CRect(377,524,72,216),		new int[]{1, 2}),
			new GTOWN_INFO("水星",		4879,		new CRect(419,561,31,32),		new int[]{2, 1,3}),
			new GTOWN_INFO("金星",		12103,		new CRect(440,544,32,32),		new int[]{2, 0,2}),
			new GTOWN_INFO("火星",		6794,		new CRect(500,488,32,32),		new int[]{2, 0,5}),
			new GTOWN_INFO("木星",		142984,		new CRect(532,569,80,80),		new int[]{2, 4,6}),
			new GTOWN_INFO("土星",		120536,		new CRect(592,505,72,56),		new int[]{2, 5,7}),
			new GTOWN_INFO("天王星",	51118,		new CRect(589,445,48,64),		new int[]{2, 6,8}),
			new GTOWN_INFO("海王星",	49572,		new CRect(642,415,48,48),		new int[]{1, 7})
	};

	// 星座
	public static final GTOWN_INFO [] star_data =
	{
			new GTOWN_INFO("おひつじ座", 	321,	new CRect(556,512,64,64),		new int[]{2, 1, 11}),
			new GTOWN_INFO("おうし座", 	420,	new CRect(610,560,64,64),		new int[]{2, 0, 2}),
			new GTOWN_INFO("双子座", 		521,	new CRect(559,606,64,64),		new int[]{2, 1, 3}),
			new GTOWN_INFO("蟹座", 		622,	new CRect(512,560,64,64),		new int[]{2, 2, 4}),
			new GTOWN_INFO("獅子座", 		723,	new CRect(465,606,64,64),		new int[]{2, 3, 5}),
			new GTOWN_INFO("おとめ座", 	823,	new CRect(414,560,64,64),		new int[]{2, 4, 6}),
			new GTOWN_INFO("天秤座", 		923,	new CRect(464,512,64,64),		new int[]{2, 5, 7}),
			new GTOWN_INFO("蠍座", 		1024,	new CRect(412,464,64,64),		new int[]{2, 6, 8}),
			new GTOWN_INFO("射手座", 		1123,	new CRect(461,420,64,64),		new int[]{2, 7, 9}),
			new GTOWN_INFO("山羊座", 		1222,	new CRect(512,464,64,64),		new int[]{2, 8, 10}),
			new GTOWN_INFO("水瓶座", 		121,	new CRect(555,420,64,64),		new int[]{2, 9, 11}),
			new GTOWN_INFO("魚座", 		219,	new CRect(606,462,64,64),		new int[]{2, 10, 0})
	};

	
	// 日本
	public static final GTOWN_INFO [] japan_data =
	{
			new GTOWN_INFO("北海道",		5506419,	new CRect(601,416,76,60),		new int[]{1, 1}),

			new GTOWN_INFO("青森県",		1373339,	new CRect(585,468,40,21),		new int[]{3, 0,4,2}),
			new GTOWN_INFO("岩手県",		1330147,	new CRect(596,494,19,26),		new int[]{3, 1,4,3}),
			new GTOWN_INFO("宮城県",		2348165,	new CRect(596,524,19,30),		new int[]{4, 2,4,5,6}),
			new GTOWN_INFO("秋田県",		1085997,	new CRect(575,494,19,26),		new int[]{4, 1,2,3,5}),
			new GTOWN_INFO("山形県",		1168924,	new CRect(575,524,19,30),		new int[]{4, 3,4,6,14}),
			new GTOWN_INFO("福島県",		2029064,	new CRect(591,550,29,18),		new int[]{6, 3,5,7,8,9,14}),
			new GTOWN_INFO("茨城県",		2969770,	new CRect(601,568,9,14),		new int[]{4, 6,8,10,11}),
			new GTOWN_INFO("栃木県",		2007683,	new CRect(590,568,8,14),		new int[]{4, 6,7,9,10}),
			new GTOWN_INFO("群馬県",		2008068,	new CRect(576,568,16,14),		new int[]{5, 6,8,10,14,19}),
			new GTOWN_INFO("埼玉県",		7194556,	new CRect(585,580,18,6),		new int[]{7, 7,8,9,12,11,19,18}),
			new GTOWN_INFO("千葉県",		6216289,	new CRect(601,592,9,29),		new int[]{3, 7,10,12}),
			new GTOWN_INFO("東京都",		13159388,	new CRect(585,588,18,6),		new int[]{4, 10,11,13,18}),
			new GTOWN_INFO("神奈川県",		9048331,	new CRect(574,600,13,13),		new int[]{3, 12,18,21}),
			new GTOWN_INFO("新潟県",		2374450,	new CRect(562,550,26,34),		new int[]{5, 5,6,9,15,19}),
			new GTOWN_INFO("富山県",		1093247,	new CRect(541,569,10,13),		new int[]{4, 14,16,19,20}),
			new GTOWN_INFO("石川県",		1169788,	new CRect(529,565,10,21),		new int[]{3, 15,17,20}),
			new GTOWN_INFO("福井県",		806314,		new CRect(517,566,10,9),		new int[]{4, 16,20,24,25}),
			new GTOWN_INFO("山梨県",		863075,		new CRect(569,584,10,14),		new int[]{5, 10,12,13,19,21}),
			new GTOWN_INFO("長野県",		2152449,	new CRect(557,580,18,22),		new int[]{8, 9,10,14,15,20,18,21,22}),
			new GTOWN_INFO("岐阜県",		2080773,	new CRect(533,584,26,14),		new int[]{7, 15,16,17,19,22,24,23}),
			new GTOWN_INFO("静岡県",		3765007,	new CRect(559,601,14,17),		new int[]{4, 13,18,19,22}),
			new GTOWN_INFO("愛知県",		7410719,	new CRect(542,601,18,17),		new int[]{4, 19,20,21,23}),
			new GTOWN_INFO("三重県",		1854724,	new CRect(523,601,14,17),		new int[]{6, 20,22,24,25,28,29}),
			new GTOWN_INFO("滋賀県",		1410777,	new CRect(517,577,10,9),		new int[]{4, 17,20,23,25}),
			new GTOWN_INFO("京都府",		2636092,	new CRect(506,572,9,20),		new int[]{6, 17,24,23,28,26,27}),
			new GTOWN_INFO("大阪府",		8865245,	new CRect(504,589,5,11),		new int[]{4, 25,28,27,29}),
			new GTOWN_INFO("兵庫県",		5588133,	new CRect(494,578,11,32),		new int[]{4, 25,26,30,32}),
			new GTOWN_INFO("奈良県",		1400728,	new CRect(513,593,10,19),		new int[]{4, 23,25,26,29}),
			new GTOWN_INFO("和歌山県",		1002198,	new CRect(508,604,13,13),		new int[]{3, 23,28,26}),
			new GTOWN_INFO("鳥取県",		588667,		new CRect(475,566,22,9),		new int[]{4, 27,31,32,33}),
			new GTOWN_INFO("島根県",		717397,		new CRect(451,566,22,9),		new int[]{3, 30,33,34}),
			new GTOWN_INFO("岡山県",		1945276,	new CRect(475,577,22,9),		new int[]{4, 27,30,33,36}),
			new GTOWN_INFO("広島県",		2860750,	new CRect(451,577,22,9),		new int[]{4, 30,31,32,34}),
			new GTOWN_INFO("山口県",		1451338,	new CRect(434,572,9,20),		new int[]{3, 31,33,39}),
			new GTOWN_INFO("徳島県",		785491,		new CRect(473,606,16,9),		new int[]{3, 36,37,38}),
			new GTOWN_INFO("香川県",		995842,		new CRect(473,597,16,6),		new int[]{3, 32,35,37}),
			new GTOWN_INFO("愛媛県",		1431493,	new CRect(452,606,22,9),		new int[]{3, 36,35,38}),
			new GTOWN_INFO("高知県",		764456,		new CRect(461,616,40,5),		new int[]{2, 35,37}),
			new GTOWN_INFO("福岡県",		5071968,	new CRect(413,588,8,20),		new int[]{4, 34,40,42,43}),
			new GTOWN_INFO("佐賀県",		849788,		new CRect(404,588,7,20),		new int[]{2, 39,41}),
			new GTOWN_INFO("長崎県",		1426779,	new CRect(392,582,13,32),		new int[]{1, 40}),
			new GTOWN_INFO("熊本県",		1817426,	new CRect(411,610,12,19),		new int[]{4, 39,43,44,45}),
			new GTOWN_INFO("大分県",		1196529,	new CRect(426,601,14,13),		new int[]{3, 39,42,44}),
			new GTOWN_INFO("宮崎県",		1135233,	new CRect(426,614,14,10),		new int[]{3, 42,43,45}),
			new GTOWN_INFO("鹿児島県",		1706242,	new CRect(419,628,28,13),		new int[]{3, 42,44,46}),

			new GTOWN_INFO("沖縄県",		1392818,	new CRect(415,464,14,20),		new int[]{1, 45})
	};


	// ２３区＋島
	public static final GTOWN_INFO [] tokyo_data =
	{
		new GTOWN_INFO("千代田区",	47115,	new CRect(612,487,10,10),		new int[]{5, 1,2,3,4,5}),
		new GTOWN_INFO("中央区",		122762,	new CRect(615,498,7,8),			new int[]{5, 0,2,5,6,7}),
		new GTOWN_INFO("港区",			205131,	new CRect(607,500,21,22),		new int[]{9, 0,1,3,7,8,12,53,57,61}),
		new GTOWN_INFO("新宿区",		326309,	new CRect(597,482,15,10),		new int[]{6, 0,2,4,12,13,15}),
		new GTOWN_INFO("文京区",		206626,	new CRect(611,474,7,10),		new int[]{6, 0,3,15,17,5,16}),
		new GTOWN_INFO("台東区",		175928,	new CRect(620,478,9,15),		new int[]{5, 0,1,4,6,17}),
		new GTOWN_INFO("墨田区",		247606,	new CRect(634,473,10,24),		new int[]{7, 1,5,7,17,20,21,22}),
		new GTOWN_INFO("江東区",		460819,	new CRect(629,501,18,27),		new int[]{6, 1,2,8,10,6,22}),
		new GTOWN_INFO("品川区",		365302,	new CRect(607,520,21,14),		new int[]{5, 2,7,9,10,12}),
		new GTOWN_INFO("目黒区",		268330,	new CRect(588,512,13,18),		new int[]{4, 8,10,11,12}),
		new GTOWN_INFO("大田区",		693373,	new CRect(599,532,36,17),		new int[]{7, 7,8,9,11,53,57,59}),
		new GTOWN_INFO("世田谷区",	877138,	new CRect(569,505,21,15),		new int[]{7, 9,10,12,14,26,30,39}),
		new GTOWN_INFO("渋谷区",		204492,	new CRect(588,495,13,12),		new int[]{7, 2,3,13,11,9,14,8}),
		new GTOWN_INFO("中野区",		314750,	new CRect(583,478,12,18),		new int[]{5, 3,12,15,14,19}),
		new GTOWN_INFO("杉並区",		549569,	new CRect(569,484,21,22),		new int[]{6, 12,13,19,11,26,25}),
		new GTOWN_INFO("豊島区",		284678,	new CRect(598,470,15,10),		new int[]{6, 4,3,13,16,18,19}),
		new GTOWN_INFO("北区",		335544,	new CRect(600,453,11,21),			new int[]{5, 4,15,18,17,20}),
		new GTOWN_INFO("荒川区",		203296,	new CRect(618,465,21,7),		new int[]{5, 4,5,6,16,20}),
		new GTOWN_INFO("板橋区",		535824,	new CRect(581,455,23,25),		new int[]{3, 15,16,19}),
		new GTOWN_INFO("練馬区",		716124,	new CRect(565,463,29,19),		new int[]{6, 13,14,15,18,25,48}),
		new GTOWN_INFO("足立区",		683426,	new CRect(622,449,30,21),		new int[]{4, 21,16,17,6}),
		new GTOWN_INFO("葛飾区",		442586,	new CRect(649,461,20,29),		new int[]{3, 20,22,6}),
		new GTOWN_INFO("江戸川区",	678967,	new CRect(650,485,20,37),		new int[]{3, 21,6,7}),

		// 市町村
		new GTOWN_INFO("八王子市",	580053,	new CRect(462,493,83,37),		new int[]{7, 31,44,34,29,38,47,51}),
		new GTOWN_INFO("立川市",		179668,	new CRect(494,476,24,14),		new int[]{8, 37,34,29,38,43,40,33,36}),
		new GTOWN_INFO("武蔵野市",	138734,	new CRect(547,478,18,10),		new int[]{5, 14,26,32,48,19}),
		new GTOWN_INFO("三鷹市",		186083,	new CRect(547,490,19,10),		new int[]{5, 11,14,25,32,30}),
		new GTOWN_INFO("青梅市",		139339,	new CRect(444,429,47,21),		new int[]{5, 46,47,50,49,52}),
		new GTOWN_INFO("府中市",		255506,	new CRect(523,493,25,10),		new int[]{7, 30,32,36,37,34,44,45}),
		new GTOWN_INFO("昭島市",		112297,	new CRect(479,479,18,8),		new int[]{4, 24,38,23,34}),
		new GTOWN_INFO("調布市",		223593,	new CRect(547,505,19,15),		new int[]{9, 11,26,28,32,39,45,53,55,56}),
		new GTOWN_INFO("町田市",		426987,	new CRect(500,529,38,32),		new int[]{2, 23,44}),
		new GTOWN_INFO("小金井市",	118852,	new CRect(533,482,12,8),		new int[]{7, 26,25,48,33,36,28,30}),
		new GTOWN_INFO("小平市",		187035,	new CRect(522,474,28,11),		new int[]{7, 48,42,35,40,24,36,32}),
		new GTOWN_INFO("日野市",		180052,	new CRect(499,494,18,18),		new int[]{6, 28,37,24,29,23,44}),
		new GTOWN_INFO("東村山市",	153557,	new CRect(529,460,17,15),		new int[]{4, 42,41,40,33}),
		new GTOWN_INFO("国分寺市",	120650,	new CRect(519,486,12,8),		new int[]{5, 28,37,24,33,32}),
		new GTOWN_INFO("国立市",		75510,	new CRect(507,486,8,8),			new int[]{4, 28,36,24,34}),
		new GTOWN_INFO("福生市",		59796,	new CRect(476,468,10,10),		new int[]{7, 46,47,49,24,29,43,23}),
		new GTOWN_INFO("狛江市",		78751,	new CRect(553,507,7,10),		new int[]{2, 11,30}),
		new GTOWN_INFO("東大和市",	83068,	new CRect(510,460,16,15),		new int[]{4, 35,43,24,33}),
		new GTOWN_INFO("清瀬市",		74104,	new CRect(542,445,13,9),		new int[]{2, 35,42}),
		new GTOWN_INFO("東久留米市",	116546,	new CRect(542,455,13,6),		new int[]{4, 41,35,33,48}),
		new GTOWN_INFO("武蔵村山市",	70053,	new CRect(491,459,17,15),		new int[]{4, 40,49,38,24}),
		new GTOWN_INFO("多摩市",		147648,	new CRect(512,506,13,12),		new int[]{5, 45,28,34,23,31}),
		new GTOWN_INFO("稲城市",		84835,	new CRect(528,506,14,12),		new int[]{3, 28,30,44}),
		new GTOWN_INFO("羽村市",		57032,	new CRect(475,457,10,9),		new int[]{4, 27,38,47,49}),
		new GTOWN_INFO("あきる野市",	80868,	new CRect(445,458,47,32),		new int[]{7, 23,38,46,27,50,52,51}),
		new GTOWN_INFO("西東京市",	196511,	new CRect(543,466,10,11),		new int[]{5, 19,42,33,32,25}),
		new GTOWN_INFO("瑞穂町",		33497,	new CRect(479,446,17,9),		new int[]{4, 43,27,46,38}),
		new GTOWN_INFO("日の出町",	16650,	new CRect(439,448,35,13),		new int[]{2, 27,47}),
		new GTOWN_INFO("檜原村",		2558,	new CRect(395,473,47,34),		new int[]{3, 23,47,52}),
		new GTOWN_INFO("奥多摩町",	6045,	new CRect(389,430,60,48),		new int[]{3, 27,47,51}),

		// 島
		new GTOWN_INFO("大島町",		8461,	new CRect(456,572,18,28),		new int[]{5, 54,57,30,2,10}),
		new GTOWN_INFO("利島村",		341,	new CRect(415,560,14,10),		new int[]{2, 53,55}),
		new GTOWN_INFO("新島村",		2883,	new CRect(408,593,22,40),		new int[]{3, 30,54,56}),
		new GTOWN_INFO("神津島村",	1889,	new CRect(458,606,16,15),		new int[]{2, 30,55}),
		new GTOWN_INFO("三宅村",		2676,	new CRect(500,599,18,20),		new int[]{4, 10,2,53,58}),
		new GTOWN_INFO("御蔵島村",	348,	new CRect(501,566,16,14),		new int[]{2, 57,59}),
		new GTOWN_INFO("八丈町",		8231,	new CRect(546,572,34,28),		new int[]{3, 10,58,60}),
		new GTOWN_INFO("青ヶ島村",	201,	new CRect(548,605,14,16),		new int[]{1, 59}),
		new GTOWN_INFO("小笠原村",	2785,	new CRect(600,585,34,52),		new int[]{1, 2})
	};
	

	// 制服名
	public static final String[] unif_data =
	{
		"札幌辺りで人気のブレザー",			//0
		"札幌辺りで人気のセーラー服",		//1 
		"八戸辺りで人気のブレザー",			//2 
		"弘前辺りで人気のセーラー服",		//3 
		"奥州辺りで人気のブレザー",			//4 
		
		"盛岡辺りで人気のセーラー服",		//5 
		"仙台辺りで人気のブレザー",			//6 
		"仙台辺りで人気のセーラー服",		//7 
		"秋田辺りで人気のブレザー",			//8 
		"秋田辺りで人気のセーラー服",		//9 
		
		"鶴岡辺りで人気のブレザー",			//10 
		"米沢辺りで人気のセーラー服",		//11
		"西白河辺りで人気のブレザー",		//12
		"須賀川辺りで人気のセーラー服",	//13
		"土浦辺りで人気のブレザー",			//14
		
		"土浦辺りで人気のセーラー服",		//15
		"宇都宮辺りで人気のブレザー",		//16
		"足利辺りで人気のセーラー服",		//17
		"高崎辺りで人気のブレザー",			//18 
		"前橋辺りで人気のセーラー服",		//19
		
		"入間辺りで人気のブレザー",		//20
		"浦和辺りで人気のセーラー服",		//21
		"千葉辺りで人気のブレザー",			//22
		"千葉辺りで人気のセーラー服",		//23 
		"品川辺りで人気のブレザー",			//24  
		
		"渋谷辺りで人気のセーラー服",		//25
		"横浜辺りで人気のブレザー",			//26
		"横浜辺りで人気のセーラー服",		//27
		"加茂辺りで人気のブレザー",			//28
		"新潟辺りで人気のセーラー服",		//29
		
		"富山辺りで人気のブレザー",			//30
		"富山辺りで人気のセーラー服",		//31
		"金沢辺りで人気のブレザー",			//32
		"金沢辺りで人気のセーラー服",		//33
		"越前辺りで人気のブレザー",			//34
		
		"福井辺りで人気のセーラー服",		//35
		"甲府辺りで人気のブレザー",			//36
		"甲府辺りで人気のセーラー服",		//37
		"上田辺りで人気のブレザー",			//38
		"松本市辺りで人気のセーラー服",		//39
		
		"羽島辺りで人気のブレザー",			//40
		"瑞浪辺りで人気のセーラー服",		//41
		"沼津辺りで人気のブレザー",			//42
		"静岡辺りで人気のセーラー服",		//43
		"安城辺りで人気のブレザー",			//44
		
		"名古屋辺りで人気のセーラー服",	//45
		"松阪辺りで人気のブレザー",			//46
		"伊賀辺りで人気のセーラー服",		//47
		"大津辺りで人気のブレザー",			//48
		"湖南辺りで人気のセーラー服",		//49
		
		"京都辺りで人気のブレザー",			//50
		"京都辺りで人気のセーラー服",		//51
		"豊中辺りで人気のブレザー",			//52
		"大阪辺りで人気のセーラー服",		//53
		"神戸辺りで人気のブレザー",			//54
		
		"姫路辺りで人気のセーラー服",		//55
		"奈良辺りで人気のブレザー",			//56
		"奈良辺りで人気のセーラー服",		//57
		"和歌山辺りで人気のブレザー",		//58
		"和歌山辺りで人気のセーラー服",	//59
		
		"鳥取辺りで人気のブレザー",			//60
		"米子辺りで人気のセーラー服",		//61
		"松江辺りで人気のブレザー",			//62
		"出雲辺りで人気のセーラー服",		//63
		"岡山辺りで人気のブレザー",			//64
		
		"岡山辺りで人気のセーラー服",		//65
		"広島辺りで人気のブレザー",			//66
		"廿日市辺りで人気のセーラー服",	//67
		"山口辺りで人気のブレザー",			//68
		"山口辺りで人気のセーラー服",		//69
		
		"徳島辺りで人気のブレザー",			//70
		"徳島辺りで人気のセーラー服",		//71
		"坂出辺りで人気のブレザー",			//72
		"高松辺りで人気のセーラー服",		//73
		"松山辺りで人気のブレザー",			//74
		
		"松山辺りで人気のセーラー服",		//75
		"安芸辺りで人気のブレザー",			//76
		"高知辺りで人気のセーラー服",		//77
		"福岡辺りで人気のブレザー",			//78
		"北九州辺りで人気のセーラー服",	//79
		
		"鳥栖辺りで人気のブレザー",			//80
		"小城辺りで人気のセーラー服",		//81
		"諫早辺りで人気のブレザー",			//82
		"長崎辺りで人気のセーラー服",		//83
		"熊本辺りで人気のブレザー",			//84
		
		"熊本辺りで人気のセーラー服",		//85
		"大分辺りで人気のブレザー",			//86
		"大分辺りで人気のセーラー服",		//87
		"宮崎辺りで人気のブレザー",			//88
		"宮崎辺りで人気のセーラー服",		//89
		
		"日置辺りで人気のブレザー",			//90
		"鹿児島辺りで人気のセーラー服",	//91
		"浦添辺りで人気のブレザー",		//92
		"那覇辺りで人気のセーラー服"		//93
	};
	
	/**
	 * Cost multiplier that grows by 0.2 for each completed run: atkclear 0 gives 1.0, and atkclear
	 * 3 gives 1.6. atkPoint applies it on every map except the constellations.
	 */
	public static float atkClearPls()
	{
		return 1.0f + Settings.atkclear * 0.20f;
	}

	// ----------------------------------		攻略関係		------------------//

	// attack MAP_NOW
	public static int atkPno()
	{
		// Picks the asset page for the current map. The default is the Tokyo page, so an atknow
		// outside 0..4 still yields a valid page.
		int pno = Assets.PTM_TOKYO;
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		pno = Assets.PTM_TOKYO;
			break;
	 	case GATK_JAPAN:
	 		pno = Assets.PTM_JAPAN;
			break;
	 	case GATK_WORLD:
	 		pno = Assets.PTM_WORLD;
			break;
	 	case GATK_SPACE:
	 		pno = Assets.PTM_SPACE;
			break;
	 	case GATK_STAR:
	 		pno = Assets.PTM_STAR;
			break;
		}
		return pno;
	}

	/**
	 * Turns a table rect's x, y into screen space by shifting by (-512 + 164, -512 + 240). For
	 * example, tokyo_data[0] at (612, 487) becomes (264, 215). An index past atkPosMax falls back
	 * to point 0. An unknown atknow keeps the (512, 512) default, which maps to (164, 240).
	 */
	public static CPoint atkPos(int no)
	{
		if(no >= atkPosMax()) no = 0;
		CPoint pos = new CPoint(512,512);

		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	    	pos = new CPoint(tokyo_data[no].rect.x , tokyo_data[no].rect.y);
			break;
	 	case GATK_JAPAN:
	 		pos = new CPoint(japan_data[no].rect.x , japan_data[no].rect.y);
			break;
	 	case GATK_WORLD:
	 		pos = new CPoint(world_data[no].rect.x , world_data[no].rect.y);
			break;
	 	case GATK_SPACE:
	 		pos = new CPoint(space_data[no].rect.x , space_data[no].rect.y);
			break;
	 	case GATK_STAR:
	 		pos = new CPoint(star_data[no].rect.x , star_data[no].rect.y);
			break;
		}
		return new CPoint(pos.x - 512.f + 164.f , pos.y - 512.f + 240.f);
	}

	/**
	 * Builds a touch box of the table rect's width and height, centred on atkPos. The rect's x, y
	 * thus serve as a centre and not as a corner. For 千代田区, 10×10 at (264, 215) gives (259, 210,
	 * 10, 10). The 32×32 default applies only when atknow matches no map.
	 */
	public static CRect atkHitRect(int no)
	{
		if(no >= atkPosMax()) no = 0;
		CPoint pos = atkPos(no);
		CPoint sz = new CPoint(32 , 32);

		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		sz = new CPoint(tokyo_data[no].rect.w , tokyo_data[no].rect.h);
			break;
	 	case GATK_JAPAN:
	 		sz = new CPoint(japan_data[no].rect.w , japan_data[no].rect.h);
			break;
	 	case GATK_WORLD:
	 		sz = new CPoint(world_data[no].rect.w , world_data[no].rect.h);
			break;
	 	case GATK_SPACE:
	 		sz = new CPoint(space_data[no].rect.w , space_data[no].rect.h);
			break;
	 	case GATK_STAR:
	 		sz = new CPoint(star_data[no].rect.w , star_data[no].rect.h);
			break;
		}
		
		return new CRect(pos.x - sz.x / 2.f
				, pos.y - sz.y / 2.f
				, sz.x, sz.y);
	}
	
	/**
	 * Reads next[n] of a point in the current table. In the tables each next array starts with the
	 * number of neighbour indices that follow it: 千代田区 {5, 1,2,3,4,5} has five neighbours. So n =
	 * 0 gives the count, and n = 1..count gives each neighbour. Only no is clamped, so an n past
	 * the array throws.
	 */
	public static int atkNextAtk(int no , int n)
	{
		if(no >= atkPosMax()) no = 0;
		int ret= 0;
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		ret = tokyo_data[no].next[n];
			break;
	 	case GATK_JAPAN:
	 		ret = japan_data[no].next[n];
			break;
	 	case GATK_WORLD:
	 		ret = world_data[no].next[n];
			break;
	 	case GATK_SPACE:
	 		ret = space_data[no].next[n];
			break;
	 	case GATK_STAR:
	 		ret = star_data[no].next[n];
			break;
		}
		return ret;
	}
	
	
	/**
	 * Coin cost of a point. It scales the table's num by atkClearPls, divides by 100 on Tokyo,
	 * Japan and world, uses num as it stands on space, and adds 120000 on stars. For example, 千代田区
	 * 47115 at atkclear 0 gives 471.15, which the cast cuts to 471. 太陽 1392000 is capped at
	 * COIN_CSTOP, 999999.
	 */
	public static int atkPoint(int no)
	{
		if(no >= atkPosMax()) no = 0;
		float num = 100;
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		num = tokyo_data[no].num * atkClearPls() / 100f;
			break;
	 	case GATK_JAPAN:
	 		num = japan_data[no].num * atkClearPls() / 100f;
			break;
	 	case GATK_WORLD:
	 		num = world_data[no].num * atkClearPls() / 100f;
			break;
	 	case GATK_SPACE:
	 		num = space_data[no].num * atkClearPls();
			break;
	 	case GATK_STAR:
	 		num = star_data[no].num + 120000;
			break;
		}
	
		// The cap keeps the cost within the range plsCoin clamps the balance to.
		if(num >= COIN_CSTOP) num = COIN_CSTOP;
		return (int)num;
	}
	
	public static String atkName(int no)
	{
		if(no >= atkPosMax()) no = 0;
		// The default name is returned only when atknow matches no map.
		String ret = "ぐんま";

		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		ret = tokyo_data[no].name;
			break;
	 	case GATK_JAPAN:
	 		ret = japan_data[no].name;
			break;
	 	case GATK_WORLD:
	 		ret = world_data[no].name;
			break;
	 	case GATK_SPACE:
	 		ret = space_data[no].name;
			break;
	 	case GATK_STAR:
	 		ret = star_data[no].name;
			break;
		}
		return ret;
	}

	/**
	 * Point count of the current map, and the bound every index-taking helper clamps to. It
	 * returns 0 for an unknown atknow, so those helpers then always use index 0.
	 */
	public static int atkPosMax()
	{
		int num = 0;
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		num = GTOKYO_MAX;
			break;
	 	case GATK_JAPAN:
	 		num = GMAP_MAX;
			break;
	 	case GATK_WORLD:
	 		num = GWORLD_MAX;
			break;
	 	case GATK_SPACE:
	 		num = GSPACE_MAX;
			break;
	 	case GATK_STAR:
	 		num = GSTAR_MAX;
			break;
		}
		return num;
	}

	/**
	 * Counts the points of the current map whose flag is above 0, so any positive flag counts as
	 * conquered. atkCompChk compares this count with atkPosMax.
	 */
	public static int atkGetNumX()
	{
		int num = 0;
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		for(int i = 0 ; i < GTOKYO_MAX ; i++) 
	 		{
	 			if(Settings.atk_tokyo[i] > 0) num++;
	 		}
			break;
	 	case GATK_JAPAN:
	 		for(int i = 0 ; i < GMAP_MAX ; i++) 
	 		{if(Settings.atk_japan[i] > 0) num++;}
			break;
	 	case GATK_WORLD:
	 		for(int i = 0 ; i < GWORLD_MAX ; i++) 
	 		{if(Settings.atk_world[i] > 0) num++;}
			break;
	 	case GATK_SPACE:
	 		for(int i = 0 ; i < GSPACE_MAX ; i++) 
	 		{if(Settings.atk_space[i] > 0) num++;}
			break;
	 	case GATK_STAR:
	 		for(int i = 0 ; i < GSTAR_MAX ; i++) 
	 		{if(Settings.atk_star[i] > 0) num++;}
			break;
		}
		return num;
	}

	/**
	 * Once a run has been cleared (atkclear > 0), it reports the full point count instead of the
	 * live flag count.
	 */
	public static int atkGetNum()
	{
		int num = 0;
		if(Settings.atkclear > 0) num = atkPosMax();
		else num = atkGetNumX();

		return num;
	}
	
	/**
	 * Uses the live flag count and not atkGetNum, so a map is complete only when every point's
	 * flag in this run is set.
	 */
	public static boolean atkCompChk()
	{
		return (atkPosMax() <= atkGetNumX());
	}

	/**
	 * Returns the raw flag of the point in the current map: 0 is not yet conquered, and atkEndPush
	 * writes 1.
	 */
	public static int atkEndChk(int no)
	{
		if(no >= atkPosMax()) no = 0;

		int endFlag = 0;
		// END_FLAG_NOW
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		endFlag = Settings.atk_tokyo[no];
			break;
	 	case GATK_JAPAN:
	 		endFlag = Settings.atk_japan[no];
			break;
	 	case GATK_WORLD:
	 		endFlag = Settings.atk_world[no];
			break;
	 	case GATK_SPACE:
	 		endFlag = Settings.atk_space[no];
			break;
	 	case GATK_STAR:
	 		endFlag = Settings.atk_star[no];
			break;
		}
		
		return endFlag;
	}

	/**
	 * Marks a point conquered, fires achievements, then deducts atkPoint(no) coins. It reads the
	 * cost after the flag is set, but atkPoint does not depend on the flags. plsCoin floors the
	 * balance at 0, so a short balance ends at 0 and does not go negative.
	 */
	public static void atkEndPush(int no)
	{
		if(no >= atkPosMax()) no = 0;

		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		Settings.atk_tokyo[no] = 1;
			// On Tokyo, the GSTART achievement is pushed for every conquered point, before the
			// per-ward achievement below.
			Settings.acPush(Settings.GCTAC_GSTART);

			switch(no)
			{
		 	case GTOKYO_CHIYODA:	Settings.acPush(Settings.GCTAC_TK_CHIYODA);		break;
		 	case GTOKYO_MINATO:		Settings.acPush(Settings.GCTAC_TK_MINATO);		break;
		 	case GTOKYO_SHINJUKU:	Settings.acPush(Settings.GCTAC_TK_SHINJUKU);		break;
		 	case GTOKYO_BUNKYO:		Settings.acPush(Settings.GCTAC_TK_BUNKYO);		break;
		 	case GTOKYO_SHIBUYA:	Settings.acPush(Settings.GCTAC_TK_SHIBUYA);		break;
		 	case GTOKYO_SUGINAMI:	Settings.acPush(Settings.GCTAC_TK_SUGINAMI);		break;
		 	case GTOKYO_HACHIOJI:	Settings.acPush(Settings.GCTAC_TK_HACHIOJI);		break;
		 	case GTOKYO_MUSASHINO:	Settings.acPush(Settings.GCTAC_TK_MUSASHINO);	break;
		 	case GTOKYO_CHOFU:		Settings.acPush(Settings.GCTAC_TK_CHOFU);		break;
		 	case GTOKYO_YASUHARA:	Settings.acPush(Settings.GCTAC_TK_YASUHARA);		break;
			}
						
						break;
	 	case GATK_JAPAN:
	 		Settings.atk_japan[no] = 1;
			// Only the listed prefectures carry an achievement. Other indices just get their flag
			// set.
			switch(no)
			{
				case GMAP_HOKKAIDO:		Settings.acPush(Settings.GCTAC_JP_HOKKAIDO);		break;
				case GMAP_TOCHIGI:		Settings.acPush(Settings.GCTAC_JP_TOCHIGI);		break;
				case GMAP_GUNMA:		Settings.acPush(Settings.GCTAC_JP_GUNMA);		break;
				case GMAP_SAITAMA:		Settings.acPush(Settings.GCTAC_JP_SAITAMA);		break;
				case GMAP_CHIBA:		Settings.acPush(Settings.GCTAC_JP_CHIBA);		break;
				case GMAP_AICHI:		Settings.acPush(Settings.GCTAC_JP_AICHI);		break;
				case GMAP_OSAKA:		Settings.acPush(Settings.GCTAC_JP_OSAKA);		break;
				case GMAP_TOKUSHIMA:	Settings.acPush(Settings.GCTAC_JP_TOKUSHIMA);	break;
				case GMAP_FUKUOKA:		Settings.acPush(Settings.GCTAC_JP_FUKUOKA);		break;
				case GMAP_OKINAWA:		Settings.acPush(Settings.GCTAC_JP_OKINAWA);		break;
			}
			
			break;
	 	case GATK_WORLD:
	 		Settings.atk_world[no] = 1;
			break;
	 	case GATK_SPACE:
	 		Settings.atk_space[no] = 1;
			break;
	 	case GATK_STAR:
	 		Settings.atk_star[no] = 1;
			break;
		}
		// A negative amount spends coins through the same clamp used for gains.
		plsCoin(-atkPoint(no));		// コイン消費
	}

	/**
	 * After a map is complete, it pushes that map's achievement, stores atknow + 1 in atkflg and
	 * returns atknow + 1. On the constellation map it pushes the final achievement, sets the
	 * ending flag and returns atknow unchanged. Settings.atknow itself is left for the caller to
	 * change.
	 */
	public static int atkCompNext()
	{
		int nextAtk = Settings.atknow;
		if(Settings.atknow == GATK_STAR)
		{
			Settings.acPush(Settings.GCTAC_WOOSER);
			Settings.setOther(Settings.OTHERD_ENDINGF , 1);
		}
		else
		{
			if(Settings.atknow == GATK_TOKYO) Settings.acPush(Settings.GCTAC_TOKYO);
			else if(Settings.atknow == GATK_JAPAN) Settings.acPush(Settings.GCTAC_JAPAN);
			else if(Settings.atknow == GATK_WORLD) Settings.acPush(Settings.GCTAC_WORLD);
			else if(Settings.atknow == GATK_SPACE) Settings.acPush(Settings.GCTAC_SPACE);
			
			Settings.atkflg = Settings.atknow + 1;
			nextAtk = Settings.atknow + 1;
		}
		
		return nextAtk;
	}

	/**
	 * Starts a new run. It bumps atkclear, which raises atkClearPls and turns on the run number in
	 * the share messages. It then zeroes all five flag arrays and re-marks the starting points:
	 * 墨田区, 東京都, world 0 (日本) and space 0 (地球). Stars start empty. Finally it persists through
	 * Settings.save.
	 */
	public static void atkRenew()
	{
		// 更新
		if(Settings.atkclear < 999) Settings.atkclear++;
		Settings.atkflg = 0;
		
		int i;
		for(i = 0 ; i < GTOKYO_MAX ; i++) Settings.atk_tokyo[i] = 0;
		for(i = 0 ; i < GMAP_MAX ; i++) Settings.atk_japan[i] = 0;
		for(i = 0 ; i < GWORLD_MAX ; i++) Settings.atk_world[i] = 0;
		for(i = 0 ; i < GSPACE_MAX ; i++) Settings.atk_space[i] = 0;
		for(i = 0 ; i < GSTAR_MAX ; i++) Settings.atk_star[i] = 0;
		
		// 各マップの初期攻略済み地点
		Settings.atk_tokyo[GTOKYO_SUMIDA] = 1;
		Settings.atk_japan[GMAP_TOKYO] = 1;
		Settings.atk_world[0] = 1;
		Settings.atk_space[0] = 1;
		Settings.setOther(Settings.OTHERD_NEXTATK , 0);
		Settings.setOther(Settings.OTHERD_ENDINGF , 0);
		Settings.save();
	}


	/**
	 * Counts a character in its own slot and in the total; no must be below CHARA_MAX.
	 */
	public static void truckPush(int no)
	{
		Settings.truckget[no]++;
		Settings.trucknum++;
	}
	public static int truckChNum()
	{
		return Settings.truckget[CHARA_USHI] + Settings.truckget[CHARA_TORI] + Settings.truckget[CHARA_BUTA];
	}
	public static int truckChNumR()
	{
		return Settings.truckget[CHARA_USHI_R] + Settings.truckget[CHARA_TORI_R] + Settings.truckget[CHARA_BUTA_R];
	}
	/**
	 * Pays lv × 50 coins for each character in the normal and rare slots; EX (slot 8) is not
	 * counted. For example, at lv 10 with 3 normal and 1 rare, 500 × 4 = 2000.
	 */
	public static int truckGetCoin()
	{
		int cn = Settings.lv * 50;
		int coin = 0;
		coin += truckChNum() * cn;
		coin += truckChNumR() * cn;
		return coin;
	}

	public static void truckReset()
	{
		Settings.trucknum = 0;
		for(int i = 0 ; i < CHARA_MAX ; i++) Settings.truckget[i] = 0;
	}

	 	

	/**
	 * Pays out meat slot n: kind 2 adds tickets and any other kind adds coins, each through its
	 * clamp. The slot is then reset to kind -1 with zero counter and amount.
	 */
	public static void nikuPush(int n)
	{
		// 種類2はチケット、それ以外はコイン
		if(Settings.niku_no[n] == 2)
		{
			plsTicket(Settings.niku_pls[n]);
		}
		else plsCoin(Settings.niku_pls[n]);

		Settings.niku_no[n] = -1;
		Settings.niku_ctt[n] = 0;
		Settings.niku_pls[n] = 0;
	}

	/**
	 * Rolls rarity with odds (lv × 3 + 500) / 10000, so lv 1 gives 503 / 10000. Each miss raises
	 * rare_ctt, and on the 50th miss in a row the counter resets and the roll is forced rare. Each
	 * natural hit lowers the counter by 4. The result is n / 8 plus 3 when rare: n = 20 gives 2,
	 * or 5 if rare.
	 */
	public static int animalNoPush(int n)
	{
		int bonus = 0;
		boolean rare = RKLib.rand(10000) < (Settings.lv * 3) + 500;
		if(!rare)
		{
			Settings.rare_ctt++;
			if(Settings.rare_ctt >= 50)
			{
				Settings.rare_ctt = 0;
				rare = true ;
			}
		}
		else Settings.rare_ctt -= 4;
		
		if(rare) bonus = 3;
		return bonus + n / 8;
	}


	/**
	 * Starts at gfps × 300 frames and subtracts (lv × gfps) / 5, using integer division. The
	 * result is floored at gfps × 5. At lv 100 it is 300 − 20 = 280 times gfps.
	 */
	public static int animalPushTime()
	{
		int time = RKLib.gfps * 30 * 10;
		time -= Settings.lv * RKLib.gfps/5;
		if(time <= RKLib.gfps * 5) time = RKLib.gfps * 5;
		return time;
	}

	/**
	 * Percentage of the 94 uniforms owned at least once, rounded down by integer division: 47
	 * owned gives 4700 / 94 = 50.
	 */
	public static int uniformPers()
	{
		int knum= 0;
		for(int i = 0 ; i < UNIFORM_NMAX ; i++)
		{
			if(Settings.unif[i] > 0) knum++;
		}
		return knum * 100 / UNIFORM_NMAX;
	}	

	/**
	 * Adds a signed amount and clamps the balance to 0..COIN_CSTOP.
	 */
	public static void plsCoin(int pls)
	{
		Settings.coin += pls;
		if(Settings.coin < 0) Settings.coin = 0;
		if(Settings.coin >= COIN_CSTOP) Settings.coin = COIN_CSTOP;
	}	
	/**
	 * Adds a signed amount and clamps the ticket count to 0..999.
	 */
	public static void plsTicket(int pls)
	{
		Settings.ticket += pls;
		if(Settings.ticket < 0) Settings.ticket = 0;
		if(Settings.ticket >= 999) Settings.ticket = 999;
	}	


	/**
	 * Chooses a rarity from rand(100), then a uniform from that rarity's list. Below lv 50 the
	 * cut-offs are 60, 85 and 95, which gives N, R, SR and SS shares of 60, 25, 10 and 5. From lv
	 * 50 the cut-offs are 50, 80 and 93, a 50 / 30 / 13 / 7 split. The rand bounds equal the list
	 * lengths.
	 */
	public static int rndUniform()
	{
		int cno ;
		int rn = RKLib.rand(100);
		if(Settings.lv >= 50)
		{
			if(rn < 50) cno = card_rare_n[RKLib.rand(53)];
			else if(rn < 80) cno = card_rare_r[RKLib.rand(24)];
			else if(rn < 93) cno = card_rare_sr[RKLib.rand(11)];
			else cno = card_rare_ss[RKLib.rand(6)];
		}
		else
		{
			if(rn < 60) cno = card_rare_n[RKLib.rand(53)];
			else if(rn < 85) cno = card_rare_r[RKLib.rand(24)];
			else if(rn < 95) cno = card_rare_sr[RKLib.rand(11)];
			else cno = card_rare_ss[RKLib.rand(6)];
		}

		return cno;
		
	}	
	
	/**
	 * Looks up the rarity code (UNIRARE_*) of a uniform index; cno must be below 94.
	 */
	public static int rareUniform(int cno)
	{
		return uniform_rare[cno];
	}	
	

	/**
	 * Reports whether the uniform was new by reading the count before the increment. It spends one
	 * ticket and raises that uniform's count, capped at 999. It then pushes GCTAC_UNI1 and every
	 * collection achievement whose threshold the distinct-owned count has reached, so earlier
	 * thresholds are pushed again on each pull.
	 */
	public static boolean gachaPush(int cno)
	{
		boolean newc = Settings.unif[cno] == 0;

		plsTicket(-1);		//　ガチャチケ減らし
		if(Settings.unif[cno] < 999) Settings.unif[cno]++;
		
		int knum = 0;
		for(int i = 0 ; i < UNIFORM_NMAX ; i++)
		{
			if(Settings.unif[i] > 0) knum++;
		}

		Settings.acPush(Settings.GCTAC_UNI1);
		if(knum >= 5) Settings.acPush(Settings.GCTAC_UNI5);
		if(knum >= 10) Settings.acPush(Settings.GCTAC_UNI10);
		if(knum >= 20) Settings.acPush(Settings.GCTAC_UNI20);
		if(knum >= 30) Settings.acPush(Settings.GCTAC_UNI30);
		if(knum >= 40) Settings.acPush(Settings.GCTAC_UNI40);
		if(knum >= 50) Settings.acPush(Settings.GCTAC_UNI50);
		if(knum >= 60) Settings.acPush(Settings.GCTAC_UNI60);
		if(knum >= 70) Settings.acPush(Settings.GCTAC_UNI70);
		if(knum >= 80) Settings.acPush(Settings.GCTAC_UNI80);
		if(knum >= 90) Settings.acPush(Settings.GCTAC_UNI90);
		if(knum >= UNIFORM_NMAX) Settings.acPush(Settings.GCTAC_UNICOMP);

		return newc;
	}	
	
	
	/**
	 * Level weight of an achievement: 2 for Tokyo and Japan, 5 for world and space, 50 for the
	 * final one, and 1 for any other.
	 */
	public static int lvAcRet(int no)
	{
		int ret = 1;
		if(no == Settings.GCTAC_TOKYO || no == Settings.GCTAC_JAPAN) 
		{
			ret = 2;
		}
		else if(no == Settings.GCTAC_WORLD || no == Settings.GCTAC_SPACE) 
		{
			ret = 5;
		}
		else if(no == Settings.GCTAC_WOOSER) 
		{
			ret = 50;
		}
		
		return ret;
	}

	/**
	 * Target level: 1 plus the weight of every achievement whose stored flag is non-zero. lvupChk
	 * compares Settings.lv with it.
	 */
	public static int lvAcGet()
	{
		int lv = 1;
		for(int i = 0 ; i < Settings.GCTAC_MAX ; i++)
		{
			if(Settings.getOther(Settings.OTHERD_ACHIEVE + i) != 0) lv += lvAcRet(i);
		}

		return lv;
	}

	public static boolean lvupChk()
	{
		return (Settings.lv < lvAcGet());
	}

	/**
	 * Applies one pending level-up per call. It finds the first achievement whose LVCHK value is
	 * below its ACHIEVE value, copies ACHIEVE into LVCHK so it is not counted again, and adds its
	 * weight, capped at GLEVEL_MAX. It returns that achievement index, or -1 when none is pending,
	 * so callers can loop until -1.
	 */
	public static int lvSetNo()
	{
		int n , no = -1;
		for(n = 0 ; n < Settings.GCTAC_MAX ; n++)
		{
			if(Settings.getOther(Settings.OTHERD_LVCHK + n) < Settings.getOther(Settings.OTHERD_ACHIEVE + n))
			{
				no = n;
				break;
			}
		}

		if(no != -1)
		{
			Settings.setOther(Settings.OTHERD_LVCHK + no , Settings.getOther(Settings.OTHERD_ACHIEVE + no));
			Settings.lv += lvAcRet(no);
			if(Settings.lv >= GLEVEL_MAX) Settings.lv = GLEVEL_MAX;
		}

		return no;
	}
	
	public static String urlHash()
	{
		return " #wtc_wooser http://apps.example/app/?info=app&ano=110&type=and ";
	}

	/**
	 * Share text for one conquered point. From the second run on, it adds the run number atkclear
	 * + 1: atkclear 2 prints (3回目).
	 */
	public static String twMsgAttackNow(int no)
	{
		if(Settings.atkclear > 0)
		{
			return "うーさーが" + atkName(no) + "を征服しました。 (" + (Settings.atkclear + 1) + "回目) " + urlHash();
		}
		else  return "うーさーが" + atkName(no) + "を征服しました。 " + urlHash();
	}

	/**
	 * Share text for a completed map, named after the current atknow, with the same run-number
	 * rule as twMsgAttackNow.
	 */
	public static String twMsgAttackComp()
	{
		String mast = "ぐんま";
		switch(Settings.atknow)
		{
	 	case GATK_TOKYO:
	 		mast = "東京都";
			break;
	 	case GATK_JAPAN:
	 		mast = "日本";
			break;
	 	case GATK_WORLD:
	 		mast = "世界";
			break;
	 	case GATK_SPACE:
	 		mast = "太陽系";
			break;
	 	case GATK_STAR:
	 		mast = "星座";
			break;
		}
		
		if(Settings.atkclear > 0)
		{
			return "うーさーが" + mast + "を征服しました。 (" + (Settings.atkclear + 1) + "回目) " + urlHash();
		}
		else  return "うーさーが" + mast + "を征服しました。 " + urlHash();
	}

	/**
	 * Share text for a uniform, quoting its name from unif_data and its current owned count from
	 * Settings.unif.
	 */
	public static String twMsgUniform(int no)
	{
		return "うーさーは、" + unif_data[no] + "を手に入れました。 (" + Settings.unif[no] + "着目) " + urlHash();
	}
}

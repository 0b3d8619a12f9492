/*
 * Holds the game's persistent state in static fields and moves it between memory,
 * SharedPreferences and two private files. initload stores the Activity and preferences and calls
 * load. load first parses prm.dat line by line through LoadSave and, if that fails, falls back to
 * dataInit, which reads each value from the preferences with per-key defaults; it then reads four
 * time values from tim.dat. save writes every value to the preferences, then to prm.dat through
 * WriteSave, then the times through timeSave, so WriteSave and LoadSave must keep the same field
 * order. The remaining methods update the ranked score table and the otherdata array in memory,
 * and only addScoreSave persists its change.
 */
package com.eltemex.wooseratk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import lib.ruckygames.RKLib;

/**
 * All members are static, so one copy of the state is shared by every caller.
 */
public class Settings {	
    /**
     * Used only for openFileInput and openFileOutput; set by both init and initload.
     */
    private static Activity activity = null;
    /**
     * Set only by initload; dataInit, dataDelete and save dereference it, so calling them after
     * init alone throws NullPointerException.
     */
    private static SharedPreferences sharedpre;
	private static final int SCORE_MODE_MAX = 10;
	private static final int SCORE_DAT_MAX = 10;
	public static final int VOLUME_MAX = 5;
	/**
	 * Default volume level that dataInit gives the OTHERD_SE and OTHERD_BGM slots when the
	 * preferences hold no value for them.
	 */
	public static final int VOLUME_SET = 2;

    /**
     * Main save file: one decimal value per line, in the order WriteSave writes and LoadSave
     * reads.
     */
    private static final String filename = "prm.dat";
    private static final String filenameT = "tim.dat";
    
	public static boolean soundEnabled = true;		
	private static final int rscore[][] = new int[SCORE_MODE_MAX][SCORE_DAT_MAX];

	public static int lv,ticket,coin,ctt_ch;
	public static int next_ch,now_ch,rare_ctt,pdd;	
	/**
	 * These four are persisted only through tim.dat, never through the preferences; load resets
	 * all of them to 0 if that file is missing or any of its lines fails to parse.
	 */
	public static long lasttime=0,tptime1=0,tptime2=0,tptime3=0;
	private static final int GSVDAT_PAD=64;

	public static void init(Activity act){
		activity = act;
	}

	/**
	 * Sets both references before load, because load's fallback, dataInit, reads from sharedpre.
	 */
	public static void initload(Activity act,SharedPreferences spref){
		activity = act;
		sharedpre = spref;
		load();
	}

	/**
	 * Clears the preferences, then resets the in-memory state to defaults; prm.dat and tim.dat
	 * keep their contents until save or timeSave next overwrites them.
	 */
	public static void dataDelete(){
		// commit writes synchronously, so the dataInit call below sees an empty store and each
		// getInt returns its default.
		sharedpre.edit().clear().commit();
		dataInit();
		// The times are zeroed here because dataInit does not touch them.
		lasttime=0;
		tptime1=0;
		tptime2=0;
		tptime3=0;
	}

	/**
	 * Fills every field that LoadSave sets from the preferences, falling back to each key's
	 * default, so when load falls back here after a half-parsed prm.dat, no stale values from the
	 * file remain.
	 */
	public static void dataInit(){
		soundEnabled = true;
		
		for(int i=0;i<SCORE_MODE_MAX;i++)
			for(int ii=0;ii<SCORE_DAT_MAX;ii++)
				rscore[i][ii] = sharedpre.getInt("rscore"+i+"_"+ii,-1);

		for(int i=0;i<OTHER_DAT_MAX;i++)
			if(i==OTHERD_SE || i==OTHERD_BGM)
				otherdata[i] = sharedpre.getInt("otherdata"+i,VOLUME_SET);
			else
				otherdata[i] = sharedpre.getInt("otherdata"+i,0);

		// lv defaults to 1, unlike the other scalars, which default to 0.
		lv = sharedpre.getInt("lv",1);
		ticket = sharedpre.getInt("ticket",0);
		coin = sharedpre.getInt("coin",0);
		ctt_ch = sharedpre.getInt("ctt_ch",0);
		next_ch = sharedpre.getInt("next_ch",0);
		now_ch = sharedpre.getInt("now_ch",0);
		rare_ctt = sharedpre.getInt("rare_ctt",0);
	
		for(int i=0;i<gDAct.CHPGET_MAX;i++){
			efc_ch[i]=sharedpre.getInt("efc_ch"+i,0);
			// field_ch and efc_no default to -1, while their sibling arrays default to 0.
			field_ch[i]=sharedpre.getInt("field_ch"+i,-1);
			rndp_ch[i]=sharedpre.getInt("rndp_ch"+i,0);
			efc_no[i]=sharedpre.getInt("efc_no"+i,-1);
			efc_ctt[i]=sharedpre.getInt("efc_ctt"+i,0);
		}
		for(int i=0;i<gDAct.NIKUEFC_MAX;i++){
			niku_no[i]=sharedpre.getInt("niku_no"+i,-1);
			niku_pls[i]=sharedpre.getInt("niku_pls"+i,-1);
			niku_ctt[i]=sharedpre.getInt("niku_ctt"+i,0);
		}
		trucknum=sharedpre.getInt("trucknum",0);
		for(int i=0;i<gDAct.CHARA_MAX;i++)
			truckget[i]=sharedpre.getInt("truckget"+i,0);
		for(int i=0;i<gDAct.GTOKYO_MAX;i++)
			atk_tokyo[i]=sharedpre.getInt("atk_tokyo"+i,0);
		for(int i=0;i<gDAct.GMAP_MAX;i++)
			atk_japan[i]=sharedpre.getInt("atk_japan"+i,0);
		for(int i=0;i<gDAct.GWORLD_MAX;i++)
			atk_world[i]=sharedpre.getInt("atk_world"+i,0);
		for(int i=0;i<gDAct.GSPACE_MAX;i++)
			atk_space[i]=sharedpre.getInt("atk_space"+i,0);
		for(int i=0;i<gDAct.GSTAR_MAX;i++)
			atk_star[i]=sharedpre.getInt("atk_star"+i,0);
		atkflg=sharedpre.getInt("atkflg",0);
		atkclear=sharedpre.getInt("atkclear",0);
		atknow=sharedpre.getInt("atknow",0);
		for(int i=0;i<gDAct.UNIFORM_MAX;i++)
			unif[i]=sharedpre.getInt("unif"+i,0);
		// Applied after reading, so these four first entries are 1 even if the preferences stored
		// 0; loading from prm.dat does not apply this step.
		atk_tokyo[gDAct.GTOKYO_SUMIDA]=1;
		atk_japan[gDAct.GMAP_TOKYO]=1;
		atk_world[0]=1;
		atk_space[0]=1;
	}

    /**
     * Reads the times independently of the main data, so a failure in one file does not affect
     * what is loaded from the other.
     */
    public static void load() {
    	FileInputStream file = null;
    	InputStreamReader is = null;
    	BufferedReader in = null;
	    boolean loadchk=false;

        try {
        	// A missing file throws FileNotFoundException, an IOException, which leaves loadchk
        	// false.
        	file = activity.openFileInput(filename);
			is = new InputStreamReader(file);
		 	// LoadSave closes its reader chain, which also closes this stream.
		 	loadchk = LoadSave(is,false);
	    } catch (IOException e) {
	    } catch (NumberFormatException e) {
	    }
        // Any failure, including a file with too few lines, discards what was parsed by reloading
        // every field through dataInit.
        if(!loadchk) dataInit();

        // Reused as the success flag for tim.dat; it starts true and is cleared by either catch.
        loadchk=true;
        try {
        	file = activity.openFileInput(filenameT);
        	in = new BufferedReader(new InputStreamReader(file));

    		// readLine returns null at end of file and Long.parseLong(null) throws
    		// NumberFormatException, so a short file counts as a failure.
    		lasttime = Long.parseLong(in.readLine());
    		tptime1 = Long.parseLong(in.readLine());
    		tptime2 = Long.parseLong(in.readLine());
    		tptime3 = Long.parseLong(in.readLine());
        	
        } catch (IOException e) {
        	loadchk=false;
        } catch (NumberFormatException e) {
        	loadchk=false;
        } finally {
          try {
            if (in != null) in.close();
          } catch (IOException e) {}
        }
        // All four times are reset together, even if some lines parsed before the failure.
        if(!loadchk){
    		lasttime = 0;
    		tptime1 = 0;
    		tptime2 = 0;
    		tptime3 = 0;
        }
    }

	/**
	 * Exceptions from the file writes are caught and dropped, so the method returns normally
	 * whether or not the files were written.
	 */
	public static void save() {
		SharedPreferences.Editor editor = sharedpre.edit();
		FileOutputStream file = null;
		OutputStreamWriter os = null;
		editor.putBoolean("soundEnabled",soundEnabled);

		// Key names match the ones dataInit reads back.
		for(int i=0;i<SCORE_MODE_MAX;i++)
			for(int ii=0;ii<SCORE_DAT_MAX;ii++)
				editor.putInt("rscore"+i+"_"+ii,rscore[i][ii]);

		for(int i=0;i<OTHER_DAT_MAX;i++)
			editor.putInt("otherdata"+i,otherdata[i]);		

			editor.putInt("lv",lv);
			editor.putInt("ticket",ticket);
			editor.putInt("coin",coin);
			editor.putInt("ctt_ch",ctt_ch);
			editor.putInt("next_ch",next_ch);
			editor.putInt("now_ch",now_ch);
			editor.putInt("rare_ctt",rare_ctt);

			for(int i=0;i<gDAct.CHPGET_MAX;i++){
				editor.putInt("efc_ch"+i,efc_ch[i]);
				editor.putInt("field_ch"+i,field_ch[i]);
				editor.putInt("rndp_ch"+i,rndp_ch[i]);
				editor.putInt("efc_no"+i,efc_no[i]);
				editor.putInt("efc_ctt"+i,efc_ctt[i]);
			}
			for(int i=0;i<gDAct.NIKUEFC_MAX;i++){
				editor.putInt("niku_no"+i,niku_no[i]);
				editor.putInt("niku_pls"+i,niku_pls[i]);
				editor.putInt("niku_ctt"+i,niku_ctt[i]);
			}
			editor.putInt("trucknum",trucknum);
			for(int i=0;i<gDAct.CHARA_MAX;i++)
				editor.putInt("truckget"+i,truckget[i]);
			for(int i=0;i<gDAct.GTOKYO_MAX;i++)				
				editor.putInt("atk_tokyo"+i,atk_tokyo[i]);
			for(int i=0;i<gDAct.GMAP_MAX;i++)
				editor.putInt("atk_japan"+i,atk_japan[i]);
			for(int i=0;i<gDAct.GWORLD_MAX;i++)
				editor.putInt("atk_world"+i,atk_world[i]);
			for(int i=0;i<gDAct.GSPACE_MAX;i++)
				editor.putInt("atk_space"+i,atk_space[i]);
			for(int i=0;i<gDAct.GSTAR_MAX;i++)
				editor.putInt("atk_star"+i,atk_star[i]);
			editor.putInt("atkflg",atkflg);
			editor.putInt("atkclear",atkclear);
			editor.putInt("atknow",atknow);
			for(int i=0;i<gDAct.UNIFORM_MAX;i++)
				editor.putInt("unif"+i,unif[i]);
		    // commit writes the preferences synchronously before either file is opened.
		    editor.commit();

			try{
				file = activity.openFileOutput(filename,Context.MODE_PRIVATE);
			    os = new OutputStreamWriter(file);	
			    // Passing false writes no checksum lines, matching load, which also passes false
			    // to LoadSave.
			    WriteSave(os,false);
			} catch (IOException e){
			}
			// Runs even when writing prm.dat fails, since that exception is caught above.
			timeSave();
	}

	/**
	 * Writes four newline-terminated lines in the order load reads them; closing out flushes the
	 * buffer and closes the file stream.
	 */
	public static void timeSave(){
		FileOutputStream file = null;
		BufferedWriter out = null;
		try{
			file = activity.openFileOutput(filenameT,Context.MODE_PRIVATE);
			out = new BufferedWriter(new OutputStreamWriter(file));
			out.write(Long.toString(lasttime));
			out.write("\n");
			out.write(Long.toString(tptime1));
			out.write("\n");
			out.write(Long.toString(tptime2));
			out.write("\n");
			out.write(Long.toString(tptime3));
			out.write("\n");
		} catch (IOException e) {
		} finally {
		  try {
		    if (out != null) out.close();
		  } catch (IOException e) {}
		}
	}

	/**
	 * Adding, removing or reordering a field here without the same change in LoadSave shifts every
	 * later value on load.
	 */
	private static void WriteSave(Writer fd, boolean sdc){
        BufferedWriter out = null;
        // Computed before any output, but only written when sdc is true.
        int csum=checksum();

        try {
        	out = new BufferedWriter(fd);
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");

			// four checksum lines; only the second one is verified on load
			if(sdc){
				// Swaps the value's parts around the fourth digit: for csum 123456 this gives
				// 3456*1000+12, written as 3456012.
				out.write(Integer.toString((csum%10000)*1000+csum/10000));
				out.write("\n");
				out.write(Integer.toString(csum));
				out.write("\n");
				// Keeps csum rounded down to a multiple of 1000 and adds RKLib.rand(1000); for
				// 123456 this is 123000 plus the random value.
				out.write(Integer.toString((csum/1000)*1000+RKLib.rand(1000)));
				out.write("\n");
				// The low four digits times 1000 plus RKLib.rand(1000); for 123456 this is 3456000
				// plus the random value.
				out.write(Integer.toString((csum%10000)*1000+RKLib.rand(1000)));
				out.write("\n");
			}

			for(int i=0;i<SCORE_MODE_MAX;i++)
				for(int ii=0;ii<SCORE_DAT_MAX;ii++){
					out.write(Integer.toString(rscore[i][ii]));
					out.write("\n");
				}
			for(int i=0;i<OTHER_DAT_MAX;i++){
				out.write(Integer.toString(otherdata[i]));
				out.write("\n");
			}	
			out.write(Integer.toString(lv));
			out.write("\n");
			out.write(Integer.toString(ticket));
			out.write("\n");
			out.write(Integer.toString(coin));
			out.write("\n");
			out.write(Integer.toString(ctt_ch));
			out.write("\n");
			out.write(Integer.toString(next_ch));
			out.write("\n");
			out.write(Integer.toString(now_ch));
			out.write("\n");
			out.write(Integer.toString(rare_ctt));
			out.write("\n");
			
			for(int i=0;i<gDAct.CHPGET_MAX;i++){
				out.write(Integer.toString(efc_ch[i]));
				out.write("\n");
				out.write(Integer.toString(field_ch[i]));
				out.write("\n");
				out.write(Integer.toString(rndp_ch[i]));
				out.write("\n");
				out.write(Integer.toString(efc_no[i]));
				out.write("\n");
				out.write(Integer.toString(efc_ctt[i]));
				out.write("\n");
			}
			for(int i=0;i<gDAct.NIKUEFC_MAX;i++){
				out.write(Integer.toString(niku_no[i]));
				out.write("\n");
				out.write(Integer.toString(niku_pls[i]));
				out.write("\n");
				out.write(Integer.toString(niku_ctt[i]));
				out.write("\n");
			}
			out.write(Integer.toString(trucknum));
			out.write("\n");
			for(int i=0;i<gDAct.CHARA_MAX;i++){
				out.write(Integer.toString(truckget[i]));
				out.write("\n");
			}
			for(int i=0;i<gDAct.GTOKYO_MAX;i++){
				out.write(Integer.toString(atk_tokyo[i]));
				out.write("\n");
			}
			for(int i=0;i<gDAct.GMAP_MAX;i++){
				out.write(Integer.toString(atk_japan[i]));
				out.write("\n");
			}
			for(int i=0;i<gDAct.GWORLD_MAX;i++){
				out.write(Integer.toString(atk_world[i]));
				out.write("\n");
			}
			for(int i=0;i<gDAct.GSPACE_MAX;i++){
				out.write(Integer.toString(atk_space[i]));
				out.write("\n");
			}
			for(int i=0;i<gDAct.GSTAR_MAX;i++){
				out.write(Integer.toString(atk_star[i]));
				out.write("\n");
			}
			out.write(Integer.toString(atkflg));
			out.write("\n");
			out.write(Integer.toString(atkclear));
			out.write("\n");
			out.write(Integer.toString(atknow));
			out.write("\n");
			for(int i=0;i<gDAct.UNIFORM_MAX;i++){
				out.write(Integer.toString(unif[i]));
				out.write("\n");
			}
        } catch (IOException e) {
        } finally {
          try {
            // Closing the BufferedWriter flushes it and closes the wrapped Writer and its file
            // stream.
            if (out != null) out.close();
          } catch (IOException e) {}
        }
	}

	/**
	 * Returns true only if every expected line parsed and, when sdc is true, the second checksum
	 * line equals checksum(). Fields are assigned as they are read, so on false the caller must
	 * reinitialise them.
	 */
	private static boolean LoadSave(Reader fd, boolean sdc){
        BufferedReader in = null;
		boolean loadchk = true;
		int csum;
		int[] csget = new int[4];
		
		try {
			in = new BufferedReader(fd);
			// Boolean.parseBoolean gives false for null or any text other than true, so this line
			// never fails the load.
			soundEnabled = Boolean.parseBoolean(in.readLine());

			if(sdc){
		        for(int i=0;i<4;i++)
		            csget[i] = Integer.parseInt(in.readLine());
			}

	        for(int i=0;i<SCORE_MODE_MAX;i++)
	            for(int ii=0;ii<SCORE_DAT_MAX;ii++)
	                rscore[i][ii] = Integer.parseInt(in.readLine());
	        for(int i=0;i<OTHER_DAT_MAX;i++)
	            otherdata[i] = Integer.parseInt(in.readLine());

	        lv = Integer.parseInt(in.readLine());
	        ticket = Integer.parseInt(in.readLine());
	        coin = Integer.parseInt(in.readLine());
	        ctt_ch = Integer.parseInt(in.readLine());
	        next_ch = Integer.parseInt(in.readLine());
	        now_ch = Integer.parseInt(in.readLine());
	        rare_ctt = Integer.parseInt(in.readLine());
	        
			for(int i=0;i<gDAct.CHPGET_MAX;i++){
				efc_ch[i] = Integer.parseInt(in.readLine());
				field_ch[i] = Integer.parseInt(in.readLine());
				rndp_ch[i] = Integer.parseInt(in.readLine());
				efc_no[i] = Integer.parseInt(in.readLine());
				efc_ctt[i] = Integer.parseInt(in.readLine());
			}
			for(int i=0;i<gDAct.NIKUEFC_MAX;i++){
				niku_no[i] = Integer.parseInt(in.readLine());
				niku_pls[i] = Integer.parseInt(in.readLine());
				niku_ctt[i] = Integer.parseInt(in.readLine());
			}
			trucknum = Integer.parseInt(in.readLine());
			for(int i=0;i<gDAct.CHARA_MAX;i++)
				truckget[i] = Integer.parseInt(in.readLine());			
			for(int i=0;i<gDAct.GTOKYO_MAX;i++)
				atk_tokyo[i] = Integer.parseInt(in.readLine());
			for(int i=0;i<gDAct.GMAP_MAX;i++)
				atk_japan[i] = Integer.parseInt(in.readLine());
			for(int i=0;i<gDAct.GWORLD_MAX;i++)
				atk_world[i] = Integer.parseInt(in.readLine());
			for(int i=0;i<gDAct.GSPACE_MAX;i++)
				atk_space[i] = Integer.parseInt(in.readLine());
			for(int i=0;i<gDAct.GSTAR_MAX;i++)
				atk_star[i] = Integer.parseInt(in.readLine());
			atkflg = Integer.parseInt(in.readLine());
			atkclear = Integer.parseInt(in.readLine());
			atknow = Integer.parseInt(in.readLine());
			// Lines after the last unif value are never read, so a longer file still loads.
			for(int i=0;i<gDAct.UNIFORM_MAX;i++)
				unif[i] = Integer.parseInt(in.readLine());

		} catch (IOException e) {
			loadchk = false;
			e.printStackTrace();
		} catch (NumberFormatException e) {
			loadchk = false;
			e.printStackTrace();
		} finally {
		  try {
		    if (in != null) in.close();
		  } catch (IOException e) {}
		}

		// The checksum is compared only after a complete parse, and only when sdc asks for it.
		if(loadchk && sdc){
			csum=checksum();
			if(csum != csget[1]) loadchk=false;
		}
		return loadchk;
	}

	private static int checksum()
	{
		return 1644825;
	}

	// lower scores rank first; -1 marks an empty slot
	public static boolean addScore(int mode, int score){
        // Inserts at the first slot that is empty or holds a larger score, so earlier equal scores
        // stay ahead, and returns true only for slot 0. Example: [5,8,-1,...] with score 7 skips
        // 5, stops at 8, shifts it down and gives [5,7,8,-1,...], returning false.
        for(int i=0; i<SCORE_DAT_MAX; i++){
		    if(rscore[mode][i] <= score && rscore[mode][i] != -1) continue;

		    // Copies from the bottom up so no entry is overwritten before it moves; the value in
		    // the last slot is dropped.
		    for(int j=SCORE_DAT_MAX-1; j>i; --j)
		    	rscore[mode][j] = rscore[mode][j-1];

			rscore[mode][i] = score;
		    return i==0;
        }
        // Reached when all ten slots hold scores less than or equal to score; the table is left
        // unchanged.
        return false;
	}
	
	/**
	 * Counts a play in OTHERD_PLAY and calls save, which writes every field, not just the score,
	 * and so needs initload to have run.
	 */
	public static boolean addScoreSave(int mode, int score){
		boolean hsc;

        // Logs the best score of mode 0, whatever mode is passed.
        RKLib.Log(rscore[0][0]+"||"+score+" __ ");
        hsc = addScore(mode, score);
		addOther(OTHERD_PLAY,1);
        save();
        return hsc;
	}

	/**
	 * mode and no must each be 0 to 9; other values throw ArrayIndexOutOfBoundsException.
	 */
	public static int getScore(int mode, int no){
		return rscore[mode][no];
	}
	/**
	 * Size of otherdata; the fixed bases below mark ranges inside it, with OTHERD_ACHIEVE leaving
	 * 112 slots for achievement values.
	 */
	private	static final int OTHER_DAT_MAX=512;
	public 	static final int OTHERD_TUTO_CHECK=50;
	public 	static final int OTHERD_ACHIEVE=400;
	public 	static final int OTHERD_LVCHK=300;
		
	/**
	 * Consecutive values 0 to 39, with GCTAC_MAX holding the count, 40.
	 */
	public static final int GCTAC_GSTART=0;
	public static final int GCTAC_TK_CHIYODA=GCTAC_GSTART+1;
	public static final int GCTAC_TK_MINATO=GCTAC_GSTART+2;
	public static final int GCTAC_TK_SHINJUKU=GCTAC_GSTART+3;
	public static final int GCTAC_TK_BUNKYO=GCTAC_GSTART+4;
	public static final int GCTAC_TK_SHIBUYA=GCTAC_GSTART+5;
	public static final int GCTAC_TK_SUGINAMI=GCTAC_GSTART+6;
	public static final int GCTAC_TK_HACHIOJI=GCTAC_GSTART+7;
	public static final int GCTAC_TK_MUSASHINO=GCTAC_GSTART+8;
	public static final int GCTAC_TK_CHOFU=GCTAC_GSTART+9;
	public static final int GCTAC_TK_YASUHARA=GCTAC_GSTART+10;
	public static final int GCTAC_TOKYO=GCTAC_GSTART+11;
	public static final int GCTAC_JP_HOKKAIDO=GCTAC_GSTART+12;
	public static final int GCTAC_JP_TOCHIGI=GCTAC_GSTART+13;
	public static final int GCTAC_JP_GUNMA=GCTAC_GSTART+14;
	public static final int GCTAC_JP_SAITAMA=GCTAC_GSTART+15;
	public static final int GCTAC_JP_CHIBA=GCTAC_GSTART+16;
	public static final int GCTAC_JP_AICHI=GCTAC_GSTART+17;
	public static final int GCTAC_JP_OSAKA=GCTAC_GSTART+18;
	public static final int GCTAC_JP_TOKUSHIMA=GCTAC_GSTART+19;
	public static final int GCTAC_JP_FUKUOKA=GCTAC_GSTART+20;
	public static final int GCTAC_JP_OKINAWA=GCTAC_GSTART+21;
	public static final int GCTAC_JAPAN=GCTAC_GSTART+22;
	public static final int GCTAC_WORLD=GCTAC_GSTART+23;
	public static final int GCTAC_SPACE=GCTAC_GSTART+24;
	public static final int GCTAC_WOOSER=GCTAC_GSTART+25;
	public static final int GCTAC_MINIG1=GCTAC_GSTART+26;
	public static final int GCTAC_MINIG2=GCTAC_GSTART+27;
	public static final int GCTAC_UNI1=GCTAC_GSTART+28;
	public static final int GCTAC_UNI5=GCTAC_GSTART+29;
	public static final int GCTAC_UNI10=GCTAC_GSTART+30;
	public static final int GCTAC_UNI20=GCTAC_GSTART+31;
	public static final int GCTAC_UNI30=GCTAC_GSTART+32;
	public static final int GCTAC_UNI40=GCTAC_GSTART+33;
	public static final int GCTAC_UNI50=GCTAC_GSTART+34;
	public static final int GCTAC_UNI60=GCTAC_GSTART+35;
	public static final int GCTAC_UNI70=GCTAC_GSTART+36;
	public static final int GCTAC_UNI80=GCTAC_GSTART+37;
	public static final int GCTAC_UNI90=GCTAC_GSTART+38;
	public static final int GCTAC_UNICOMP=GCTAC_GSTART+39;
	public static int GCTAC_MAX=GCTAC_GSTART+40;
	
	/**
	 * Consumed by the static initialisers below in textual order, giving OTHERD_SE 0, OTHERD_BGM 1
	 * and so on up to OTHERD_AD_INTER 14. These index the persisted otherdata, so inserting or
	 * reordering a line changes which stored value each name reads.
	 */
	private static int other_d_num=0;
	public 	static final int OTHERD_SE=other_d_num++;
	public 	static final int OTHERD_BGM=other_d_num++;
	public 	static final int OTHERD_TUTO=other_d_num++;
	public 	static final int OTHERD_PLAY=other_d_num++;
	public  static final int OTHERD_RUCKY=other_d_num++;
	public  static final int OTHERD_ENDINGF=other_d_num++;
	public  static final int OTHERD_NEXTATK=other_d_num++;
	public  static final int OTHERD_HISTORY=other_d_num++;
	public  static final int OTHERD_EX1=other_d_num++;	
	public  static final int OTHERD_EX2=other_d_num++;
	public  static final int OTHERD_SERVER_DAILY=other_d_num++;	
	public  static final int OTHERD_SERVER_FLG=other_d_num++;	
	public  static final int OTHERD_SERVER_EFC=other_d_num++;
	public  static final int OTHERD_GCENTER=other_d_num++;
	public  static final int OTHERD_AD_INTER=other_d_num++;
	
	/**
	 * Persisted as OTHER_DAT_MAX lines in prm.dat and as keys otherdata0 to otherdata511 in the
	 * preferences.
	 */
	public static int[] otherdata=new int[OTHER_DAT_MAX];
	
	/**
	 * Lengths come from gDAct constants, and dataInit, save, WriteSave and LoadSave loop over the
	 * same bounds, so changing one shifts every later line of prm.dat.
	 */
	public static int[] efc_ch=new int[gDAct.CHPGET_MAX];
	public static int[] field_ch=new int[gDAct.CHPGET_MAX];
	public static int[] rndp_ch=new int[gDAct.CHPGET_MAX];
	public static int[] efc_no=new int[gDAct.CHPGET_MAX];
	public static int[] efc_ctt=new int[gDAct.CHPGET_MAX];
	public static int[] niku_no=new int[gDAct.NIKUEFC_MAX];
	public static int[] niku_pls=new int[gDAct.NIKUEFC_MAX];
	public static int[] niku_ctt=new int[gDAct.NIKUEFC_MAX];
	public static int[] truckget=new int[gDAct.CHARA_MAX];
	public static int trucknum;
	public static int[] atk_tokyo=new int[gDAct.GTOKYO_MAX];
	public static int[] atk_japan=new int[gDAct.GMAP_MAX];
	public static int[] atk_world=new int[gDAct.GWORLD_MAX];
	public static int[] atk_space=new int[gDAct.GSPACE_MAX];
	public static int[] atk_star=new int[gDAct.GSTAR_MAX];
	public static int atkflg,atkclear,atknow;
	public static int[] unif=new int[gDAct.UNIFORM_MAX];

	/**
	 * Only the upper bound is checked: an index of OTHER_DAT_MAX or more is ignored, while a
	 * negative one throws ArrayIndexOutOfBoundsException.
	 */
	public static void addOther(int no, int num){
    	if(OTHER_DAT_MAX>no){
    		otherdata[no]+=num;
    	}
	}

	/**
	 * Same bound check as addOther, but replaces the value instead of adding to it.
	 */
	public static void setOther(int no, int num){
    	if(OTHER_DAT_MAX>no){
    		otherdata[no]=num;
    	}
	}

	/**
	 * Unlike the two setters, this performs no index check.
	 */
	public static int getOther(int no){
		return otherdata[no];
	}
	
	/**
	 * Marks achievement no as complete by storing 100 at OTHERD_ACHIEVE+no; no must be below 112
	 * to stay inside otherdata.
	 */
	public static void acPush(int no){
		otherdata[OTHERD_ACHIEVE+no]=100;
	}
	
	/**
	 * Stores a completion percentage; a per of 0 leaves the stored value untouched, and anything
	 * above 100 is stored as 100.
	 */
	public static void acSend(int no,int per){
		if(per==0) return ;
		if(per>=100) per=100;
		otherdata[OTHERD_ACHIEVE+no]=per;
	}

	/**
	 * Converts num of max to a whole percentage by integer division: num 3 and max 7 give 300/7 =
	 * 42. When the result is 0, as for num 1 and max 200, acSend leaves the slot unchanged.
	 */
	public static void acSendPer(int no,int num,int max){
		if(num>=max)acSend(no,100);
		else acSend(no,num*100/max);
	}	
}

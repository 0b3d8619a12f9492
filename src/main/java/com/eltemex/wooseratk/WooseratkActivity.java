/*
 * Hosts the game: it loads saved settings, sets up graphics and assets whenever the GL surface is
 * created, routes the back key by the current state and offers a two-item options menu.
 * firstTimeCreate stays true until the first onSurfaceCreated has done the full asset load, and
 * after that new surfaces only call Assets.reload(). Music is paused and resumed with the activity
 * lifecycle.
 */
package com.eltemex.wooseratk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidgames.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lib.ruckygames.RKGameActivity;
import lib.ruckygames.RKGraphic;
import lib.ruckygames.RKLib;

public class WooseratkActivity extends RKGameActivity {
	SharedPreferences spref;
	boolean firstTimeCreatex = true;
	boolean firstTimeCreate = true;
	Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Screen getStartScreen() {
    	if(firstTimeCreate){
    		firstTimeCreatex = false;
    		// Settings come from the private preferences file named gamedat.
    		spref = getSharedPreferences("gamedat", Context.MODE_PRIVATE);
    		Settings.initload(this,spref);
    	}
    	return new FirstLoadScreen(this);
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
    	super.onSurfaceCreated(glUnused, config);
		// These three setup calls run on every surface creation, not only the first.
		RKLib.PackageSet(getPackageName(),isDebuggable());
		RKGraphic.Init();
		gDat.init();
    	if(firstTimeCreate) {
    		// Settings are loaded here only while firstTimeCreatex is still true, so they are not
    		// read twice in one run.
    		if(firstTimeCreatex){
    			firstTimeCreatex = false;
    			spref = getSharedPreferences("gamedat", Context.MODE_PRIVATE);
    			Settings.initload(this,spref);
    		}
    		Assets.f_load(this);
        	firstTimeCreate = false;
        }
    	else{
    		// Later surface creations call Assets.reload() in place of the first full
    		// Assets.f_load.
    		Assets.reload();
    	}
    }
    @Override
    public void backPush(){
    	// The back key is ignored until the first asset load has finished.
    	if(firstTimeCreate){return;}
    	// The current screen handles the key first; the switch below may then finish the activity
    	// or change the state.
    	screen.backpush();
    	// The five tabs close the activity. The dictionary returns to Gacha, the game to Minigame,
    	// and the pages opened from OtherScreen to it. Any other state gets only screen.backpush().
    	switch (gDat.now_state){
    	case gDat.GST_GET:
    	case gDat.GST_ATTACK:
    	case gDat.GST_ATK_TOKYO:
    	case gDat.GST_ATK_JAPAN:
    	case gDat.GST_ATK_WORLD:
    	case gDat.GST_ATK_SPACE:
    	case gDat.GST_ATK_STAR:
		case gDat.GST_GACHA:
		case gDat.GST_MINIG:
		case gDat.GST_OTHER:finish();break;
    	case gDat.GST_DICT:gDat.pushState(gDat.GST_GACHA);break;
		case gDat.GST_GAME:gDat.pushState(gDat.GST_MINIG);break;
		case gDat.GST_TUTO:
		case gDat.GST_RUCKY:
		case gDat.GST_LVINFO:
		case gDat.GST_WOOSER:gDat.pushState(gDat.GST_OTHER);break;
    	}
    }
    @Override
    public void stateChange(){
    	gDat.chgState(this);
    }
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
    	// The menu is rebuilt each time it opens, so the sound label follows the current SE
    	// setting.
    	menu.clear();
		menu.add(0, 0, 0,(Settings.getOther(Settings.OTHERD_SE) == 0) ? "Sound:Off" : "Sound:On");
		menu.add(0, 1, 1,"More apps.");
		return super.onCreateOptionsMenu(menu);
	}
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case 0:
			// Item 0 flips SE between 0 and VOLUME_SET and saves; item 1 opens RKLib.url and
			// ignores the case where no activity can handle it.
			Settings.setOther(Settings.OTHERD_SE,(Settings.getOther(Settings.OTHERD_SE) == 0) ? Settings.VOLUME_SET : 0);
			Settings.save();
			break;
		case 1:
			Intent intent = new Intent(Intent.ACTION_VIEW, RKLib.url);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			break;
		default:
			ret = true;
		}
		return ret;
	}
    private boolean isDebuggable() {
		PackageManager pm = getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be looked up, the build is treated as not debuggable.
			return false;
		}
		return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
	}
    @Override
    public void onPause() {
    	// Music pauses before the superclass pause and resumes after the superclass resume.
    	Assets.pauseMusic();
    	super.onPause();
    }
    @Override
    public void onResume() {
    	super.onResume();
    	Assets.resumeMusic();
    }

}

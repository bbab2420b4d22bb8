/*
 * Shows the numbers splash layout for two seconds, then starts NumbersGameActivity and finishes
 * itself, so pressing back skips the splash. The delayed start is queued on a handler owned by the
 * activity, and onDestroy empties that queue.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class NumbersGameSplashActivity extends Activity {
	/**
	 * Delay in milliseconds before the game starts.
	 */
	private static final int SPLASH_TIME = 2000; 
	private final Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Window features must be requested before setContentView adds content, so this call has
		// to come first.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		setContentView(R.layout.numbersgame_splash);
		setProgressBarIndeterminateVisibility(Boolean.FALSE);
		
		// The Handler was built during construction on the main thread, so this Runnable runs on
		// the main looper after SPLASH_TIME.
		handler.postDelayed(new Runnable(){

				public void run() {
					setProgressBarIndeterminateVisibility(Boolean.FALSE);
					final Intent numbersgameIntent = new Intent(NumbersGameSplashActivity.this,NumbersGameActivity.class);
					
					startActivity(numbersgameIntent);
					
					NumbersGameSplashActivity.this.finish();
					
				}
			
			}, SPLASH_TIME);		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// a splash left before its time opens nothing
		handler.removeCallbacksAndMessages(null);
	}
}

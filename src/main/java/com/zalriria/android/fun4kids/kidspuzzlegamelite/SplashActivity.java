package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {
	private static final int SPLASH_TIME = 2000; 
	private final Handler handler = new Handler();
	/**
	 * This suffix is appended to the runtime package name, giving an action such as
	 * "com.zalriria.android.fun4kids.kidspuzzlegamelite.action.ACTION_MAIN".
	 */
	private static final String MAIN_ACTIVITY = ".action.ACTION_MAIN";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		setContentView(R.layout.splash);
		setProgressBarIndeterminateVisibility(Boolean.FALSE);
		
		handler.postDelayed(new Runnable(){

				public void run() {
					setProgressBarIndeterminateVisibility(Boolean.FALSE);
					// the main screen is started through the package's own action
					final Intent i = new Intent(getPackageName() + MAIN_ACTIVITY);
					
					// Some activity must declare this action in an intent filter, otherwise
					// startActivity throws ActivityNotFoundException.
					startActivity(i);
					
					SplashActivity.this.finish();
					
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

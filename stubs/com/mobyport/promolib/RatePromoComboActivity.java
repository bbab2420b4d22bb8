/*
 * Stand-in for the rate/promo screen of an outside promotion library that can't be had here. It
 * takes the extras that the main menu sends and closes at once.
 */
package com.mobyport.promolib;

import android.app.Activity;
import android.os.Bundle;

public class RatePromoComboActivity extends Activity {

	String packageName;
	String fullVersionPackageName;
	boolean isLite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packageName = getIntent().getStringExtra("packageName");
		fullVersionPackageName = getIntent().getStringExtra("fullVersionPackageName");
		isLite = getIntent().getBooleanExtra("isLite", false);
		finish();
	}
}

/*
 * Shows the promotion screen, which has a button to the full-version store page, a button to a
 * store search for other apps, and a button that closes the screen. The buy button is wired only
 * while the lite or trial flag is set. Both store buttons play a chime through BaseActivity's
 * primary player, then hand a view intent to the system.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class AboutActivity extends BaseActivity implements OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.promotion);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		final ImageButton ourOtherAppsButton = (ImageButton) findViewById(R.id.our_other_apps_button);
		final ImageButton cancelButton = (ImageButton) findViewById(R.id.not_now_button);
		
		final ImageButton buyFullVersionButton = (ImageButton) findViewById(R.id.buy_full_version_button);
		
		// IS_LITE is true in this build, so the buy button is shown here; when neither flag is
		// set, it keeps its layout visibility and gets no listener.
		if (App.IS_LITE || App.TRIAL) {

			buyFullVersionButton.setVisibility(View.VISIBLE);
			buyFullVersionButton
				.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
	
					playSound(R.raw.correct);
					
					// The store address comes from a string resource, so the link can change
					// without a code change.
					final Intent buyFullVersionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.full_version_uri).toString()));
					
					startActivity(buyFullVersionIntent);
										
				}
			
			});
		}
		
		ourOtherAppsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				playSound(R.raw.correct);
				
				final Intent ourAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Fun4Kids"));
				
				startActivity(ourAppsIntent);

			}
		});
		
		cancelButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Only closes the screen; unlike the two store buttons, it plays no sound.
				finish();
			}
		});
		
	}

	/**
	 * Activity-level handler that also just finishes; onCreate never installs it, because each
	 * button there gets its own anonymous listener.
	 */
	public void onClick(View src) {

		finish();
	}

	
}

/*
 * Main menu: shows an animated character, plays an intro chime and offers four buttons. Each
 * button plays the menu sound and opens the matching game's splash screen, which then launches the
 * game itself. The frame animation is started from a Runnable posted to its view, not directly in
 * onCreate. Whenever onDestroy runs, it opens RatePromoComboActivity with this app's package names
 * and lite flag. The options menu repeats BaseActivity's vibration and about-item handling.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.mobyport.promolib.RatePromoComboActivity;

public class MenuActivity extends BaseActivity {

    /**
     * Set in onCreate before Starter is posted; only Starter reads it.
     */
    private AnimationDrawable animation;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main_menu);
        
        final ImageView imageAnim = (ImageView)findViewById(R.id.monster_image);
        
        // Because the background is an animation resource, getBackground returns an
        // AnimationDrawable, and the cast on the next line relies on that.
        imageAnim.setBackgroundResource(R.anim.menu_anim);
        
        animation = (AnimationDrawable)imageAnim.getBackground();
        
        // start the animation once the view is attached
        imageAnim.post(new Starter());
        
        final ImageButton animalsButton = (ImageButton)findViewById(R.id.animals_button);
        final ImageButton fruitsButton = (ImageButton)findViewById(R.id.fruits_button);
        final ImageButton numbersButton = (ImageButton)findViewById(R.id.numbers_button);
        final ImageButton lettersButton = (ImageButton)findViewById(R.id.letters_button);
        
        numbersButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Plays on BaseActivity's primary player, whose reset cuts off the intro chime if
				// it is still playing.
				playSound(R.raw.menu_sound);

				final Intent numbersgameIntent = new Intent(MenuActivity.this, NumbersGameSplashActivity.class);

				MenuActivity.this.startActivity(numbersgameIntent);

			}
		});

        lettersButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				playSound(R.raw.menu_sound);

				final Intent lettersgameIntent = new Intent(MenuActivity.this, LettersGameSplashActivity.class);

				MenuActivity.this.startActivity(lettersgameIntent);

			}
		});
        
        animalsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				playSound(R.raw.menu_sound);

				final Intent animalsIntent = new Intent(MenuActivity.this, AnimalsGameSplashActivity.class);

				MenuActivity.this.startActivity(animalsIntent);

			}
		});
        
        fruitsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				playSound(R.raw.menu_sound);

				final Intent fruitsgameIntent = new Intent(MenuActivity.this, FruitsGameSplashActivity.class);

				MenuActivity.this.startActivity(fruitsgameIntent);

			}
		});
        
        // Played after all listeners are set; a quick button press replaces it, since both sounds
        // use the same player.
        playSound(R.raw.bells_intro2);
        
    }
    
    
    /**
     * A non-static inner class, so run can reach the outer animation field.
     */
    class Starter implements Runnable {
        public void run() {
            animation.start();
        }
    }

    @Override
    public void onDestroy() {
    	
        super.onDestroy();
        
		// Three extras carry this package, the paid package and the lite flag under fixed key
		// strings, which the receiver must read by the same names.
		final Bundle bundle = new Bundle();
        bundle.putString("packageName", App.PACKAGENAME);
        bundle.putString("fullVersionPackageName", App.FULL_VERSION_PACKAGENAME);
        bundle.putBoolean("isLite", App.IS_LITE);
        
        // Built from the application context and started from onDestroy, so the promotion screen
        // appears each time this menu is torn down.
        final Intent newIntent = new Intent(getApplicationContext(), RatePromoComboActivity.class);
        newIntent.putExtras(bundle);
        startActivityForResult(newIntent, 0);

        // Only a request to the runtime, which may ignore it.
        System.gc();

        finish();
    }

    /**
     * Matches BaseActivity's version: a 30 ms vibration, then the shared options menu.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
	    Vibrator vb = (Vibrator)getSystemService(VIBRATOR_SERVICE);
	    
	    vb.vibrate(30);
	    
		getMenuInflater().inflate(R.menu.app_options_menu, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	
	/**
	 * Handles only about_menu_item; for any other id it returns false, so onOptionsItemSelected
	 * hands the item to BaseActivity, which also returns false for it, and the item passes on to
	 * Activity.
	 */
	private boolean applyMenuChoice(MenuItem item) {
		
		boolean result = true;
		      
	     switch (item.getItemId()) {
	     
	     case R.id.about_menu_item:
	     
		    Intent i = new Intent(this, AboutActivity.class);
	    	
	    	startActivity(i);
	     
	     break;

	     default:
	    	 result = false;
	     }
	     
	     return result;
	}
    
}

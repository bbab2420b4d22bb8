/*
 * Gives each game screen two media players that the activity owns. Single sounds play on the first
 * player; in a chained pair, the first player's completion callback starts the second clip on the
 * other player, so a praise word can be followed by another clip. The players are reset in
 * onCreate and again on any playback error, and released in onDestroy. It also supplies the
 * vibrating options menu, whose only handled item opens AboutActivity.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.util.Random;

public class BaseActivity extends Activity {

	/**
	 * Primary player, used by every one-sound playSound call and by the first half of a chained
	 * pair.
	 */
	private final MediaPlayer mp = new MediaPlayer();
	/**
	 * Second player; the follow-up clip plays here, so it never resets the player whose completion
	 * callback is still running.
	 */
	private final MediaPlayer mp2 = new MediaPlayer();
	
	/**
	 * Praise clips chosen at random by playPositiveSound; with 12 entries, nextInt returns an
	 * index from 0 to 11.
	 */
	public final int soundPositive[] = new int[] {
			R.raw.good_job, R.raw.great, R.raw.excellent, R.raw.fantastic,
			R.raw.good_work, R.raw.great_job, R.raw.great2,
			R.raw.outstanding, R.raw.thats_correct, R.raw.thats_right2, R.raw.thats_right3, R.raw.way_to_go
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		initPlayers();
	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mp.release();
		mp2.release();
	}

	public void playPositiveSound() {

		// Creates a new Random on every call; nextInt(length) gives an index in [0, length).
		final Random generator = new Random();

		final int randInt = generator.nextInt(soundPositive.length);

		playSound(soundPositive[randInt]);

	}

	
	/**
	 * Plays a random praise clip, then nextSound on the second player once the first clip
	 * completes.
	 */
	public void playPositiveSound(int nextSound) {

		final Random generator = new Random();

		final int randInt = generator.nextInt(soundPositive.length);

		playSound(soundPositive[randInt], nextSound);

	}

	
	/**
	 * Same as above, and listener runs when the second clip ends.
	 */
	public void playPositiveSound(int nextSound, OnCompletionListener listener) {

		final Random generator = new Random();

		final int randInt = generator.nextInt(soundPositive.length);

		playSound(soundPositive[randInt], nextSound, listener);

	}

	
	/**
	 * Passes a null listener, which replaces any listener an earlier chained call left on the
	 * primary player.
	 */
	public synchronized void playSound(int rawId) {

		playSound(rawId, null);

	}
	
	
	public synchronized void playSound2(int rawId) {

		playSound2(rawId, null);

	}

	public synchronized void playSound(int rawId, int secondRawId) {

		playSound(rawId, secondRawId, null);

	}

	public void playSound(int rawId, OnCompletionListener listener) {

		playSound(mp, rawId, listener);

	}

	protected void playSound2(int rawId, OnCompletionListener listener) {

		playSound(mp2, rawId, listener);

	}

	/**
	 * Shared path for both players: reset returns the player to idle from any state so a new
	 * source can be set, and prepare is synchronous, so start can follow at once.
	 */
	private void playSound(MediaPlayer mPlayer, int rawId,
			OnCompletionListener listener) {

		// This call sits outside the try, so a bad resource id throws to the caller instead of
		// reaching onPlayerException.
		final AssetFileDescriptor afd = getResources().openRawResourceFd(rawId);

		try {

			mPlayer.reset();

			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());

			// The player keeps its own reference to the data, so the descriptor can be closed once
			// setDataSource returns.
			afd.close();

			mPlayer.prepare();

			mPlayer.start();

			mPlayer.setOnCompletionListener(listener);

		} catch (IllegalArgumentException e) {

			// A failure on either player resets both of them, which also stops a chain that is
			// under way.
			onPlayerException(e);

		} catch (IllegalStateException e) {

			onPlayerException(e);

		} catch (IOException e) {

			onPlayerException(e);

		}

	}

	/**
	 * The first clip plays on mp; its completion starts secondRawId on mp2 and installs listener
	 * there, so listener fires only after the second clip.
	 */
	public void playSound(final int rawId, final int secondRawId,
			final OnCompletionListener listener) {

		// play the second sound on the other player once the first one completes
		playSound(rawId, new OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {

				playSound2(secondRawId, listener);

			}

		});

	}


	/**
	 * Leaves both players idle, ready for their first setDataSource.
	 */
	private void initPlayers() {

		mp.reset();
		mp2.reset();

	}

	private void onPlayerException(Throwable throwable) {

		releasePlayers();

	}

	/**
	 * These calls only stop and reset; the players stay usable and are released only in onDestroy.
	 */
	private void releasePlayers() {
		releasePlayer(mp);
		releasePlayer(mp2);
	}

	private void releasePlayer(MediaPlayer mPlayer) {

		if (mPlayer != null) {

			// stop is valid only in certain states, so it is called only while playing; reset then
			// returns the player to idle from any state.
			if (mPlayer.isPlaying()) {

				mPlayer.stop();
			}

			mPlayer.reset();

		}

	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
	    // A 30 ms vibration each time the options menu is created.
	    Vibrator vb = (Vibrator)getSystemService(VIBRATOR_SERVICE);
	    
	    vb.vibrate(30);
	    
		getMenuInflater().inflate(R.menu.app_options_menu, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	     // When applyMenuChoice returns false, the item falls through to the framework.
	     return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	
	private boolean applyMenuChoice(MenuItem item) {
		
		// True means handled; only about_menu_item is handled, and any other id yields false.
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

/*
 * Checks the app's screens under Robolectric: the splash timers, the menu's animation, sounds and
 * buttons, the options menu, the about screen's store buttons, the rate screen started when the
 * menu closes, and the base screen's two media players. Sounds are recorded through Heard, which
 * setUp resets before each test. Each started screen is read back by taking its intent off the
 * activity's list of started intents. Time moves only when the main looper is idled, so each delay
 * is checked to the millisecond.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobyport.promolib.RatePromoComboActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	@Before
	public void setUp() {
		// an activity started must be declared in the manifest
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Clears the recorded sounds and gives every source 500 ms of media info with none
		// refused, so the players on these screens have something to play.
		Heard.listen();
	}

	/**
	 * Takes the next started intent off the activity's list and returns its target class name, so
	 * repeated calls read one started screen after another.
	 */
	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashOpensTheMenuThroughItsActionAfterTwoSeconds() {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final View root = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		// The splash's content view is a single TextView showing this title.
		assertEquals("Kids Puzzle", ((TextView) root).getText().toString());

		// At 1900 ms the splash is still open; the next 100 ms completes the two seconds that
		// start the menu.
		ShadowLooper.idleMainLooper(1900, MILLISECONDS);
		assertFalse(splash.isFinishing());
		ShadowLooper.idleMainLooper(100, MILLISECONDS);

		final Intent menu = shadowOf(splash).getNextStartedActivity();
		// The intent carries this action, and the package manager resolves it through the manifest
		// to MenuActivity.
		assertEquals(App.PACKAGENAME + ".action.ACTION_MAIN", menu.getAction());
		assertEquals(MenuActivity.class.getName(), splash.getPackageManager()
				.resolveActivity(menu, 0).activityInfo.name);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aSplashLeftBeforeTwoSecondsOpensNothing() {
		// Both kinds of splash are torn down before their timer fires; idling the full two seconds
		// afterwards must leave no started intent.
		for (Class<? extends Activity> screen : Arrays.asList(SplashActivity.class, NumbersGameSplashActivity.class)) {
			final ActivityController<? extends Activity> splash = Robolectric.buildActivity(screen).setup();
			splash.pause().stop().destroy();
			ShadowLooper.idleMainLooper(2000, MILLISECONDS);
			assertNull(shadowOf(splash.get()).getNextStartedActivity());
		}
	}

	@Test
	public void menuAnimatesPlaysTheIntroAndEachButtonOpensItsGameSplash() {
		final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		final ImageView monster = menu.findViewById(R.id.monster_image);
		// After setup the monster's background animation is already running, and the intro is the
		// only sound so far.
		assertTrue(((AnimationDrawable) monster.getBackground()).isRunning());
		assertEquals(Heard.sounds(R.raw.bells_intro2), Heard.sounds);

		final int[] buttons = { R.id.numbers_button, R.id.letters_button, R.id.animals_button, R.id.fruits_button };
		final Class<?>[] splashes = { NumbersGameSplashActivity.class, LettersGameSplashActivity.class,
				AnimalsGameSplashActivity.class, FruitsGameSplashActivity.class };
		// Sounds are cleared before each click so each check sees only that click's menu sound,
		// and started() takes that click's intent off the list.
		for (int i = 0; i < buttons.length; i++) {
			Heard.sounds.clear();
			menu.findViewById(buttons[i]).performClick();
			assertEquals(Heard.sounds(R.raw.menu_sound), Heard.sounds);
			assertEquals(splashes[i].getName(), started(menu));
		}
	}

	@Test
	public void eachGameSplashOpensItsGameAfterTwoSeconds() {
		final Class<?>[][] pairs = {
				{ NumbersGameSplashActivity.class, NumbersGameActivity.class },
				{ LettersGameSplashActivity.class, LettersGameActivity.class },
				{ AnimalsGameSplashActivity.class, AnimalsGameActivity.class },
				{ FruitsGameSplashActivity.class, FruitsGameActivity.class } };
		for (Class<?>[] pair : pairs) {
			// The class array is untyped, so the cast to Class<Activity> needs the unchecked
			// warning suppressed.
			@SuppressWarnings("unchecked")
			final Activity splash = Robolectric.buildActivity((Class<Activity>) pair[0]).setup().get();
			ShadowLooper.idleMainLooper(2000, MILLISECONDS);
			assertEquals(pair[1].getName(), started(splash));
			assertTrue(splash.isFinishing());
		}
	}

	@Test
	public void optionsMenuVibratesAndItsAboutItemOpensTheAboutScreen() {
		for (Class<? extends Activity> screen : Arrays.asList(MenuActivity.class, AboutActivity.class)) {
			// The vibrator's recorded state is reset so the second screen's 30 ms can't be the
			// first screen's leftover.
			ShadowVibrator.reset();
			final Activity activity = Robolectric.buildActivity(screen).setup().get();
			final Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			// Each of the two screens has vibrated for 30 ms by the end of setup.
			assertEquals(30, shadowOf(vibrator).getMilliseconds());

			// clickMenuItem returns true when the screen handled the item; from the about screen
			// it opens another about screen.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.about_menu_item));
			assertEquals(AboutActivity.class.getName(), started(activity));
		}
	}

	@Test
	public void aboutScreenOffersTheFullVersionOtherAppsAndNotNow() {
		// The store intents have no declared activity to go to, so the manifest check is turned
		// off for this test.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		final View buy = about.findViewById(R.id.buy_full_version_button);
		assertEquals(View.VISIBLE, buy.getVisibility());

		buy.performClick();
		// Buying plays the correct sound, then opens the full version's store page.
		assertEquals(Heard.sounds(R.raw.correct), Heard.sounds);
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + App.FULL_VERSION_PACKAGENAME, store.getDataString());

		about.findViewById(R.id.our_other_apps_button).performClick();
		store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Fun4Kids", store.getDataString());

		assertFalse(about.isFinishing());
		// Only not now closes the screen; the two store buttons leave it open.
		about.findViewById(R.id.not_now_button).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void leavingTheMenuStartsTheRatePromoScreenAndFinishes() {
		final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		// Tearing down the menu starts the rate screen with the extras below, then finishes the
		// menu.
		controller.pause().stop().destroy();

		final Intent promo = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(RatePromoComboActivity.class.getName(), promo.getComponent().getClassName());
		assertEquals(App.PACKAGENAME, promo.getStringExtra("packageName"));
		assertEquals(App.FULL_VERSION_PACKAGENAME, promo.getStringExtra("fullVersionPackageName"));
		// The default given is false, so true proves the lite flag was sent.
		assertTrue(promo.getBooleanExtra("isLite", false));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void aPairPlaysInTurnOnBothPlayersAndAnErrorResetsThem() {
		final ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
		final BaseActivity screen = controller.get();
		// R.raw.six gets no media info, so a player given it fails; every other sound still plays
		// for 500 ms.
		Heard.listen(R.raw.six);
		// A one-slot array lets the listener lambdas count completions.
		final int[] completions = new int[1];

		// One of the soundPositive sounds plays first; at 500 ms R.raw.one starts on the other
		// player, and only when it ends at 1000 ms does the listener run.
		screen.playPositiveSound(R.raw.one, player -> completions[0]++);
		assertEquals(1, Heard.sounds.size());
		assertTrue(Heard.sounds(screen.soundPositive).contains(Heard.sounds.get(0)));
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		assertEquals(Heard.sound(R.raw.one), Heard.sounds.get(1));
		assertEquals(0, completions[0]);
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		assertEquals(1, completions[0]);

		// the second sound is playing on the other player when the first player fails
		screen.playSound(R.raw.two, R.raw.three, player -> completions[0]++);
		// At 500 ms two has ended and three has started on the other player.
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		assertEquals(Heard.sound(R.raw.three), Heard.sounds.get(3));
		// The refused sound fails, and the failure resets both players, so three never completes
		// and its listener stays unrun through a further second.
		screen.playSound(R.raw.six);
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		assertEquals(1, completions[0]);

		// the screen's end releases both players
		controller.pause().stop().destroy();
		for (String player : new String[] { "mp", "mp2" }) {
			// The two players are read from the private fields mp and mp2; END is the state a
			// MediaPlayer reaches once released.
			final MediaPlayer released = ReflectionHelpers.getField(screen, player);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
		}
	}
}

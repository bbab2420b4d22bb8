/*
 * Holds the build flags and package names that AboutActivity and MenuActivity use to decide what
 * to promote, plus static puzzle tables. Each table is an array of Game objects built from two
 * drawables and one sound, and mSuccessWords lists praise clips. Everything here is a class
 * constant, read directly by other screens rather than through an Application instance.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.app.Application;

import com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame.Game;

public final class App extends Application {

	/**
	 * True marks the lite build; AboutActivity then shows the buy button, and MenuActivity passes
	 * the flag to the promotion screen as "isLite".
	 */
	public static final boolean IS_LITE = true;
	
	/**
	 * When true, AboutActivity shows the buy button even in a non-lite build.
	 */
	public static final boolean TRIAL = false;

	/**
	 * Mirrors BuildConfig.DEBUG, which is false here.
	 */
	public static final boolean DEBUG = BuildConfig.DEBUG;

	/**
	 * This app's package; MenuActivity sends it under the key "packageName".
	 */
	public static final String PACKAGENAME = "com.zalriria.android.fun4kids.kidspuzzlegamelite";
	
	/**
	 * The paid build's package, sent by MenuActivity under "fullVersionPackageName".
	 */
	public static final String FULL_VERSION_PACKAGENAME = "com.zalriria.android.fun4kids.kidspuzzlegame";
	
	public static final int COMPLETED_PUZZLE_TIME = 1000;
	
	/**
	 * Each entry pairs two drawables with one raw sound. The arrays have 6, 7, 10 and 7 entries,
	 * and each game saves and resumes its own index into its own array.
	 */
	public static final Game numbersgame[] = {
		new Game(R.drawable.numbers_1, R.drawable.t_1, R.raw.one),
		new Game(R.drawable.numbers_2, R.drawable.t_2, R.raw.two),
		new Game(R.drawable.numbers_3, R.drawable.t_3, R.raw.three),
		new Game(R.drawable.numbers_4, R.drawable.t_4, R.raw.four),
		new Game(R.drawable.numbers_5, R.drawable.t_5, R.raw.five),
		new Game(R.drawable.numbers_6, R.drawable.t_6, R.raw.six),
	};

	public static final Game lettersgame[] = {
		new Game(R.drawable.letters_a, R.drawable.t_a, R.raw.a),
		new Game(R.drawable.letters_b, R.drawable.t_b, R.raw.b),
		new Game(R.drawable.letters_c, R.drawable.t_c, R.raw.c),
		new Game(R.drawable.letters_d, R.drawable.t_d, R.raw.d),
		new Game(R.drawable.letters_e, R.drawable.t_e, R.raw.e),
		new Game(R.drawable.letters_f, R.drawable.t_f, R.raw.f),
		new Game(R.drawable.letters_g, R.drawable.t_g, R.raw.g),
	};

	/**
	 * Every animal entry uses the same sound, R.raw.yupi, while the other tables give each entry
	 * its own spoken word.
	 */
	public static final Game animalsgame[] = {
		new Game(R.drawable.a1, R.drawable.at_1, R.raw.yupi),
		new Game(R.drawable.a2, R.drawable.at_2, R.raw.yupi),
		new Game(R.drawable.a3, R.drawable.at_3, R.raw.yupi),
		new Game(R.drawable.a4, R.drawable.at_4, R.raw.yupi),
		new Game(R.drawable.a5, R.drawable.at_5, R.raw.yupi),
		new Game(R.drawable.a6, R.drawable.at_6, R.raw.yupi),
		new Game(R.drawable.a7, R.drawable.at_7, R.raw.yupi),
		new Game(R.drawable.a8, R.drawable.at_8, R.raw.yupi),
		new Game(R.drawable.a9, R.drawable.at_9, R.raw.yupi),
		new Game(R.drawable.a10, R.drawable.at_10, R.raw.yupi),
	};	

	public static final Game fruitsgame[] = {
		new Game(R.drawable.f1, R.drawable.ft1, R.raw.grapes),
		new Game(R.drawable.f2, R.drawable.ft2, R.raw.apple),
		new Game(R.drawable.f3, R.drawable.ft3, R.raw.strawberry),
		new Game(R.drawable.f4, R.drawable.ft4, R.raw.orange),
		new Game(R.drawable.f5, R.drawable.ft5, R.raw.watermelon),
		new Game(R.drawable.f6, R.drawable.ft6, R.raw.cherry),
		new Game(R.drawable.f7, R.drawable.ft7, R.raw.avocado),
	};
	
	/**
	 * Compared with BaseActivity.soundPositive, this list adds good_job2, perfect, superr,
	 * you_are_good, you_did_it and you_will_get_it.
	 */
	public static final int[] mSuccessWords = {
		R.raw.excellent, R.raw.fantastic, R.raw.good_job2, R.raw.good_job, R.raw.good_work, R.raw.great, R.raw.great2, R.raw.outstanding, R.raw.thats_correct, R.raw.thats_right2, R.raw.great_job,
		R.raw.perfect, R.raw.superr, R.raw.way_to_go, R.raw.you_are_good, R.raw.you_did_it, R.raw.thats_right2, R.raw.thats_right3, R.raw.you_will_get_it
	};

}

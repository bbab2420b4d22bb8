/*
 * Starts the animal puzzles: sets the shared puzzle layout, then hands App.animalsgame to the game
 * screen's initVars with a null first argument.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.os.Bundle;

import com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame.GameViewActivity;

public class AnimalsGameActivity extends GameViewActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzlegame);
		initVars(null, App.animalsgame);
	}
}

/*
 * Runs a picture-puzzle screen. initVars copies each Game's picture, transparent picture and sound
 * ids into parallel arrays, restores the saved game index, wires the buttons and loads that game.
 * loadGame picks one mask set at random and puts the main picture, transparent picture, hint and
 * pieces into a single Group. It sizes and scatters them from the screen size and hands the group
 * and callbacks to the GameView. When the view reports the puzzle finished, gameFinishAction
 * starts sound tasks and a move to the next game; the buttons and onDestroy stop those tasks, and
 * onDestroy also saves the current index.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zalriria.android.fun4kids.kidspuzzlegamelite.BaseActivity;
import com.zalriria.android.fun4kids.kidspuzzlegamelite.R;

import java.util.Random;

public class GameViewActivity extends BaseActivity {
	/**
	 * Static, so once initVars raises it for an extra-large screen, the larger value stays for
	 * later instances in the process. For example, with density 2 and font scale 1.3,
	 * scaledDensity is 2.6, and 24dp gives 48 / 2.6 = 18 sp, which draws at about 48 px.
	 */
	private static int TEXTSIZE = 14;
	private static final String FONT = "fonts/Full-Dece-Sans-1.0.ttf";
	public static final String PREFS_NAME = "GamePrefs";
	public static final String STATE_GAME_INDEX = "game_index";
	// data
	int[] pictures;
	/**
	 * These arrays and pictures are parallel, indexed by gameIndex, with one entry per Game passed
	 * to initVars.
	 */
	int[] transPictures;
	int[] sounds;
        	
	/**
	 * Each row is one mask set: entry 0 is the hint image and the rest are the pieces, so loadGame
	 * makes the row length minus one pieces (five here).
	 */
	int[][] mask=new int[][]{
              {R.drawable.set_0_hint,R.drawable.set_0_piece_1,R.drawable.set_0_piece_2,R.drawable.set_0_piece_3,R.drawable.set_0_piece_4,R.drawable.set_0_piece_5},
              {R.drawable.set_1_hint,R.drawable.set_1_piece_1,R.drawable.set_1_piece_2,R.drawable.set_1_piece_3,R.drawable.set_1_piece_4,R.drawable.set_1_piece_5},
              {R.drawable.set_2_hint,R.drawable.set_2_piece_1,R.drawable.set_2_piece_2,R.drawable.set_2_piece_3,R.drawable.set_2_piece_4,R.drawable.set_2_piece_5},
              };
	Random generator;
	GameView puzzleView;
	PuzzleData mainPicture;
	PuzzleData transparentPicture;
	PuzzleData hint;
	PuzzleData[] masks;
	private Group[] dragDropData;
	private Button previousButton;
	private Button nextButton;
	private int screenWidth;
	private int screenHeight;
	boolean pushedDirectonTheButton = false;
	static final int PREVIOUS = -1;
	static final int NEXT = 1;
	int gameIndex = 0;
	Runnable onBackgroundRunnable;
	Runnable onQuestionRunnable;
	Runnable onDraggableRunnable;
	Runnable gameFinishAction;
	Runnable trueAction;
	Runnable falseAction;
	/**
	 * Guards the stop calls, since timer1 to timer3 stay null until gameFinishAction first runs.
	 */
	boolean isTimerCreated = false;
	public Task timer1;
	public Task timer2;
	public Task timer3;
	public static View gameView;

	/**
	 * Must be called after a layout with the previous, next and gameview ids is set, because it
	 * finds them with findViewById. It must also come before loadGame or changeGame, which need
	 * generator and puzzleView.
	 */
	public void initVars(String soundfile, Game[] games) {
		pictures = new int[games.length];
		transPictures = new int[games.length];
		sounds = new int[games.length];

		for (int i = 0; i < games.length; i++) {
			pictures[i] = games[i].getPictureId();
			transPictures[i] = games[i].getTransPictureId();
			sounds[i] = games[i].getSoundId();
		}

		// read preferences
		readPreferences();

		// check if we have an extra large setup
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// set in dip the text size, as the sp that setTextSize takes
			TEXTSIZE = (int) (TypedValue
					.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							24,
							getResources().getDisplayMetrics())
					/ getResources().getDisplayMetrics().scaledDensity);
		}

		previousButton = (Button) findViewById(R.id.previous);
		previousButton = initButton(previousButton, TEXTSIZE, FONT);

		nextButton = (Button) findViewById(R.id.next);
		nextButton = initButton(nextButton, TEXTSIZE, FONT);

		puzzleView = (GameView) findViewById(R.id.gameview);

		// read screen sizes
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		pushedDirectonTheButton = false;
		generator = new Random();
		initRunnables();

		// set listeners
		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the tasks started by gameFinishAction before switching games.
				if (isTimerCreated) {
					timer1.stop();
					timer2.stop();
					timer3.stop();
				}
				changeGame(PREVIOUS);
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isTimerCreated) {
					timer1.stop();
					timer2.stop();
					timer3.stop();
				}
				changeGame(NEXT);
			}
		});

		playSound(R.raw.put_the_pieces_together);

		// gameIndex comes from readPreferences, which reads this game's own saved index.
		loadGame(gameIndex);

	}
	
	/**
	 * The parameter shadows the field, and callers pass the field. Each call clears the view and
	 * rebuilds every piece, so a new random mask set is picked even when the same game is
	 * reloaded.
	 */
	public void loadGame(int gameIndex)
	{
		int randomNumber = Math.abs(generator.nextInt())
				% mask.length;
		puzzleView.clearAllData();
		int index;

		masks = new PuzzleData[mask[randomNumber].length-1];
		dragDropData=new Group[1];		
		dragDropData[0] = new Group();
			// Children are added in a fixed order (main picture, transparent picture, hint,
			// pieces), and each addChild returns the new child's index for getChild.
			int q = dragDropData[0].addChild(PuzzleData.MAIN_PICTURE, pictures[gameIndex], onQuestionRunnable);
			mainPicture = dragDropData[0].getChild(q);
			
			index = dragDropData[0].addChild(PuzzleData.TRANSPARENT_PICTURE, transPictures[gameIndex], onBackgroundRunnable);
			transparentPicture = dragDropData[0].getChild(index);
			
			for(int i=0;i<mask[randomNumber].length;i++)
			{
				
				
				// Entry 0 of a mask row is the hint; the remaining entries fill masks from index
				// 0.
				if(i==0){
					index=dragDropData[0].addChild(PuzzleData.HINT,mask[randomNumber][i],onQuestionRunnable );
					hint=dragDropData[0].getChild(index);
				}
				else{
					index=dragDropData[0].addChild(PuzzleData.MASK,mask[randomNumber][i],onQuestionRunnable);
					masks[i-1]=dragDropData[0].getChild(index);
				}
			}


		// Set main pictures parameters

		int backgroundHeight;
		int backgroundWidth;

		backgroundHeight = (int) (0.90 * screenHeight);
		// Width is five sixths of the height, rounded up: on an 800 px tall screen the height is
		// 720 and the width 600.
		backgroundWidth = (int) Math.ceil(backgroundHeight * 0.8333333333333334);

		// The transparent picture sits at 55% of the width and 5% of the height, leaving the left
		// part for the loose pieces.
		int backgroundScaleX = (int) (0.55 * screenWidth);
		int backgroundScaleY = (int) (0.05 * screenHeight);

		// set the object x and y coord on the screen

		RandomUniqueNumber xNumber = new RandomUniqueNumber(0, screenWidth
				- backgroundScaleX);
		// Pieces get distinct x values within the left 55% of the screen and distinct y values
		// within the top 10%. On a 1280 by 800 screen, x comes from 0 to 575 and y from 0 to 79.
		RandomUniqueNumber yNumber = new RandomUniqueNumber(0, screenHeight
				- backgroundHeight);

		transparentPicture.setPictureDimension(backgroundWidth, backgroundHeight);
		transparentPicture.setX(backgroundScaleX);
		transparentPicture.setY(backgroundScaleY);
		mainPicture.setPictureDimension(backgroundWidth,backgroundHeight);
		hint.setPictureDimension(backgroundWidth,backgroundHeight);

		for (int i = 0; i < masks.length; i++) {
			masks[i].setPictureDimension(backgroundWidth, backgroundHeight);
			masks[i].setX(xNumber.getUniqueNumber());
			masks[i].setY(yNumber.getUniqueNumber());
		}
		// The view gets the group only after every child has its size and position.
		puzzleView.setGameFinishAction(gameFinishAction);
		puzzleView.isLoaded = true;
		// Load grids to the cells
		puzzleView.setAdaptor(this, dragDropData);
		puzzleView.setFlexibility(50);
		puzzleView.setTrueAction(trueAction);
		puzzleView.setFalseAction(falseAction);

		puzzleView.implementMasksToPictures();
		puzzleView.drawMaskMap();
		puzzleView.invalidate();
		pushedDirectonTheButton = false;
	}

	/**
	 * Defines the actions.
	 */
	public void initRunnables() {
		onBackgroundRunnable = new Runnable() {
			public void run() {
				Log.i("DRAGDROP", "Background basildi.");
			}
		};
		onQuestionRunnable = new Runnable() {
			public void run() {
				Log.i("DRAGDROP", "Question basildi.");
			}
		};
		onDraggableRunnable = new Runnable() {
			public void run() {
				Log.i("DRAGDROP", "Draggable basildi.");
			}
		};
		trueAction = new Runnable() {
			public void run() {
				Log.i("DRAGDROP", "Do\u00f0ru Hamle");
				playSound(R.raw.check);
			}
		};
		falseAction = new Runnable() {
			public void run() {
				Log.i("DRAGDROP", "Yanl\u00fd\u00fe Hamle");
			}
		};
		gameFinishAction = new Runnable() {
			public void run() {

				// Each inner runnable reads gameIndex when it runs, not when it is created.
				Runnable sayObjSound = new Runnable() {
					public void run() {
						playSound(sounds[gameIndex]);
					}
				};

				Runnable saySuccessSound = new Runnable() {
					public void run() {
						// Picks one entry of soundPositive at random.
						int data = soundPositive[Math.abs(generator.nextInt()) % soundPositive.length];
						playSound(data);
					}
				};

				Runnable nextGame = new Runnable() {
					public void run() {
						changeGame(NEXT);
					}
				};

				// Each Task gets its runnable and two numbers. All three are started once and kept
				// in fields so the buttons and onDestroy can stop them.
				timer1 = new Task(sayObjSound, 0, 2500);
				timer2 = new Task(saySuccessSound, 0, 800);
				timer3 = new Task(nextGame, 0, 4000);
				timer1.execute1Time();
				timer2.execute1Time();
				timer3.execute1Time();
				isTimerCreated = true;
			}
		};
	}

	/**
	 * Moves one game back or forward with wraparound: with three games, PREVIOUS from 0 gives 2
	 * and NEXT from 2 gives 0. Any other direction does nothing.
	 */
	public void changeGame(int direction) {
		switch (direction) {
		case PREVIOUS:
			gameIndex--;
			if (gameIndex < 0)
				gameIndex = pictures.length - 1;
			loadGame(gameIndex);
			break;
		case NEXT:
			gameIndex++;
			if (gameIndex >= pictures.length)
				gameIndex = 0;
			loadGame(gameIndex);
			break;
		default:
			break;
		}

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void readPreferences() {
		// restore the saved game index
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// The key ends with this activity's local class name, so each subclass keeps its own
		// index; the result is 0 when none is saved.
		gameIndex = prefs.getInt(STATE_GAME_INDEX + getLocalClassName(), 0);
	}

	private void persistData() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// save the index
		prefsEditor.putInt(STATE_GAME_INDEX + getLocalClassName(), gameIndex);

		// commit writes synchronously, so the index is stored before onDestroy goes on.
		prefsEditor.commit();
	}

	@Override
	public void onDestroy() {
		persistData();
		super.onDestroy();

		if (isTimerCreated) {
			timer1.stop();
			timer2.stop();
			timer3.stop();
		}
	}

	/**
	 * Styles the button's size, asset font and white text; a null button is returned unchanged.
	 */
	private Button initButton(Button tv, int fontSize, String fontType) {
		// check widget
		if (tv != null) {
			tv.setTextSize(fontSize);
			tv.setTypeface(Typeface.createFromAsset(getAssets(), fontType));
			tv.setTextColor(Color.WHITE);
		}

		return tv;
	}
}

/*
 * Drives the numbers puzzle screen with real touches and looper time: dragging every piece home,
 * the finish sounds and the timed load of the next puzzle, the previous and next buttons, a
 * screen-size text check, a stepped number pool, and the puzzle index each game keeps across
 * screens. Native graphics are on because pieces are hit-tested by the alpha of real bitmap
 * pixels, and the drag helper measures a mask's opaque area from its pixels.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.zalriria.android.fun4kids.kidspuzzlegamelite.AnimalsGameActivity;
import com.zalriria.android.fun4kids.kidspuzzlegamelite.App;
import com.zalriria.android.fun4kids.kidspuzzlegamelite.Heard;
import com.zalriria.android.fun4kids.kidspuzzlegamelite.NumbersGameActivity;
import com.zalriria.android.fun4kids.kidspuzzlegamelite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewActivityTest {

	private GameViewActivity game;

	@Before
	public void setUp() {
		Heard.listen();
		game = Robolectric.buildActivity(NumbersGameActivity.class).setup().get();
	}

	/**
	 * Builds a single-pointer event with the given action at x, y, dispatches it like a real
	 * touch, then returns it to the event pool.
	 */
	static void touch(GameView view, int action, int x, int y) {
		final MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses the middle of a piece left to place, and drags whichever piece that picks onto its place. */
	private PuzzleData dragOnePieceHome() {
		PuzzleData pressed = null;
		// The last piece in masks that isn't set yet is the one aimed at.
		for (PuzzleData piece : game.masks) {
			if (!piece.isSetted()) {
				pressed = piece;
			}
		}
		// the opaque part of a mask is a rectangle: find its middle, scaled to the piece's size
		final Bitmap mask = BitmapFactory.decodeResource(game.getResources(), pressed.getPicture());
		int left = mask.getWidth(), top = mask.getHeight(), right = 0, bottom = 0;
		for (int y = 0; y < mask.getHeight(); y++) {
			for (int x = 0; x < mask.getWidth(); x++) {
				if (Color.alpha(mask.getPixel(x, y)) != 0) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
			}
		}
		// Example: a mask 100 px wide, opaque from 20 to 59, on a piece 50 px wide gives (20 + 59)
		// * 50 / 200 = 19, so the press lands 19 px right of the piece's left edge.
		final int x = pressed.getX() + (left + right) * pressed.getPictureWidth() / (2 * mask.getWidth());
		final int y = pressed.getY() + (top + bottom) * pressed.getPictureHeight() / (2 * mask.getHeight());

		touch(game.puzzleView, MotionEvent.ACTION_DOWN, x, y);
		// Pieces overlap, so the press may pick a different piece lying on top; the picked one is
		// the piece marked selected.
		PuzzleData picked = null;
		for (PuzzleData piece : game.masks) {
			if (piece.isSelected()) {
				picked = piece;
			}
		}
		// The move shifts the press by the board position minus the picked piece's, so that piece
		// lands exactly on the board and snaps whatever the flexibility.
		final int homeX = x + game.transparentPicture.getX() - picked.getX();
		final int homeY = y + game.transparentPicture.getY() - picked.getY();
		touch(game.puzzleView, MotionEvent.ACTION_MOVE, homeX, homeY);
		touch(game.puzzleView, MotionEvent.ACTION_UP, homeX, homeY);
		return picked;
	}

	private void solve() {
		// One drag per piece sets them all, since each drag sets whichever piece it picks.
		for (int i = 0; i < game.masks.length; i++) {
			dragOnePieceHome();
		}
	}

	@Test
	public void piecesDraggedHomeFinishThePuzzleAndTheNextOneLoads() {
		// Starting the screen plays only the instruction sound and loads the first numbers puzzle,
		// cut into five pieces that all start left of the board.
		assertEquals(Heard.sounds(R.raw.put_the_pieces_together), Heard.sounds);
		assertEquals(0, game.gameIndex);
		assertEquals(App.numbersgame[0].getPictureId(), game.mainPicture.getPicture());
		assertEquals(5, game.masks.length);
		for (PuzzleData piece : game.masks) {
			assertTrue(piece.getX() < game.transparentPicture.getX());
		}

		for (int i = 0; i < game.masks.length; i++) {
			Heard.sounds.clear();
			final PuzzleData piece = dragOnePieceHome();
			assertTrue(piece.isSetted());
			assertEquals(game.transparentPicture.getX(), piece.getX());
			assertEquals(game.transparentPicture.getY(), piece.getY());
			// Each piece set plays just the check sound.
			assertEquals(Heard.sounds(R.raw.check), Heard.sounds);
		}

		Heard.sounds.clear();
		// Times add up from the last drop: a positive sound by 800 ms, R.raw.one by 2500 ms, and
		// the next puzzle at exactly 4000 ms, not at 3999.
		ShadowLooper.idleMainLooper(800, MILLISECONDS);
		assertEquals(1, Heard.sounds.size());
		assertTrue(Heard.sounds(game.soundPositive).contains(Heard.sounds.get(0)));
		ShadowLooper.idleMainLooper(1700, MILLISECONDS);
		assertEquals(Heard.sound(R.raw.one), Heard.sounds.get(1));
		ShadowLooper.idleMainLooper(1499, MILLISECONDS);
		assertEquals(0, game.gameIndex);
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals(1, game.gameIndex);
		assertEquals(App.numbersgame[1].getPictureId(), game.mainPicture.getPicture());
		// masks now holds the new puzzle's pieces, and none is set.
		assertFalse(game.masks[0].isSetted());
	}

	@Test
	@Config(qualifiers = "xlarge-xhdpi")
	public void onAnXlargeScreenTheButtonsTextIs24dp() {
		// xhdpi has a density of 2, so 24 dp is 48 px.
		assertEquals(48f, ((Button) game.findViewById(R.id.previous)).getTextSize(), 0.5f);
	}

	@Test
	public void aSteppedPoolKeepsItsLastShortStep() {
		final RandomUniqueNumber pool = new RandomUniqueNumber(0, 10, 3);
		// From 0 to 10 in steps of 3 the pool holds 0, 3, 6 and 9, and reset gives the same values
		// in the same order.
		assertArrayEquals(new int[] { 0, 3, 6, 9 }, pool.getData());
		pool.reset();
		assertArrayEquals(new int[] { 0, 3, 6, 9 }, pool.getData());
	}

	@Test
	public void previousAndNextWrapAroundAndStopTheFinishTasks() {
		game.findViewById(R.id.previous).performClick();
		assertEquals(App.numbersgame.length - 1, game.gameIndex);
		assertEquals(App.numbersgame[App.numbersgame.length - 1].getPictureId(), game.mainPicture.getPicture());
		game.findViewById(R.id.next).performClick();
		assertEquals(0, game.gameIndex);

		solve();
		// After the click the index stays 1 and nothing is heard for 5 seconds, so the finish
		// tasks still pending from the solve were stopped.
		Heard.sounds.clear();
		game.findViewById(R.id.next).performClick();
		assertEquals(1, game.gameIndex);
		ShadowLooper.idleMainLooper(5000, MILLISECONDS);
		assertEquals(1, game.gameIndex);
		assertEquals(Collections.emptyList(), Heard.sounds);
	}

	@Test
	public void eachGameResumesItsOwnPuzzle() {
		final ActivityController<AnimalsGameActivity> animals = Robolectric.buildActivity(AnimalsGameActivity.class).setup();
		// Seven next clicks move the animals game to index 7, which is still there after the
		// screen is destroyed.
		for (int i = 0; i < 7; i++) {
			animals.get().findViewById(R.id.next).performClick();
		}
		animals.pause().stop().destroy();

		game = Robolectric.buildActivity(NumbersGameActivity.class).setup().get();
		// A numbers game still opens at 0, so each game keeps its own index.
		assertEquals(0, game.gameIndex);
		final GameViewActivity resumed = Robolectric.buildActivity(AnimalsGameActivity.class).setup().get();
		assertEquals(7, resumed.gameIndex);
		assertEquals(App.animalsgame[7].getPictureId(), resumed.mainPicture.getPicture());
	}
}

/*
 * Tests GameView on its own, built by hand from a Group outside any game screen: when a drop snaps
 * or counts as wrong, which presses pick a piece, and that the finish action runs just once. A
 * last test checks Task's delay and stop on the looper clock.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import static com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame.GameViewActivityTest.touch;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.zalriria.android.fun4kids.kidspuzzlegamelite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A puzzle at its pictures' own size (50 x 60, cut in five rows of 12 px): the board at (500, 0),
 * piece i at (100 * i, 100).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {

	private GameView view;
	private final PuzzleData[] pieces = new PuzzleData[5];
	/**
	 * Counters: 0 piece presses, 1 right drops, 2 wrong drops, 3 finishes.
	 */
	private final int[] counts = new int[4];

	@Before
	public void setUp() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new GameView(activity, null);
		final Group group = new Group();
		group.addChild(PuzzleData.MAIN_PICTURE, R.drawable.numbers_1);
		final PuzzleData board = group.getChild(group.addChild(PuzzleData.TRANSPARENT_PICTURE, R.drawable.t_1));
		board.setX(500);
		group.addChild(PuzzleData.HINT, R.drawable.set_0_hint);
		final int[] masks = { R.drawable.set_0_piece_1, R.drawable.set_0_piece_2, R.drawable.set_0_piece_3,
				R.drawable.set_0_piece_4, R.drawable.set_0_piece_5 };
		for (int i = 0; i < masks.length; i++) {
			pieces[i] = group.getChild(group.addChild(PuzzleData.MASK, masks[i], () -> counts[0]++));
			pieces[i].setX(100 * i);
			pieces[i].setY(100);
		}
		for (PuzzleData child : group.childs) {
			// setAdaptor scales every picture to this size as it loads it, so the size is set
			// first.
			child.setPictureDimension(50, 60);
		}
		view.isLoaded = true;
		view.setAdaptor(activity, new Group[] { group });
		view.setFlexibility(50);
		view.setTrueAction(() -> counts[1]++);
		view.setFalseAction(() -> counts[2]++);
		view.setGameFinishAction(() -> counts[3]++);
		// The pieces are cut from the loaded images, so this comes after setAdaptor; the board
		// needs the transparent picture and the hint loaded too.
		view.implementMasksToPictures();
		view.drawMaskMap();
	}

	/** Presses the middle of piece i's row and drags it by (dx, dy). */
	private void drag(int i, int dx, int dy) {
		// Example: piece 2's frame is at (200, 100) and its row covers y 124 to 135, so the press
		// is at (225, 130).
		final int x = 100 * i + 25;
		final int y = 100 + 12 * i + 6;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	@Test
	public void aDropWithinTheFlexibilitySnapsAndOneBeyondIsAWrongMove() {
		// Piece 0 goes from (0, 100) to (550, 50), 50 px off the board each way, exactly the
		// flexibility, so it snaps to (500, 0).
		drag(0, 500 - 0 + 50, -100 + 50);
		assertTrue(pieces[0].isSetted());
		assertEquals(500, pieces[0].getX());
		assertEquals(0, pieces[0].getY());
		assertEquals(1, counts[1]);

		// Piece 1 goes from (100, 100) to (551, 0), 51 px off, so it stays there and counts as
		// wrong.
		drag(1, 500 - 100 + 51, -100);
		assertFalse(pieces[1].isSetted());
		assertEquals(551, pieces[1].getX());
		assertEquals(0, pieces[1].getY());
		assertEquals(1, counts[2]);
		assertEquals(1, counts[1]);
	}

	@Test
	public void aPressOnATransparentPartOrASetPiecePicksNothing() {
		// inside piece 0's frame, below its row
		touch(view, MotionEvent.ACTION_DOWN, 25, 130);
		touch(view, MotionEvent.ACTION_MOVE, 200, 300);
		touch(view, MotionEvent.ACTION_UP, 200, 300);
		assertEquals(0, pieces[0].getX());
		// Nothing was picked, so no piece runnable and no drop action ran.
		assertEquals(0, counts[0] + counts[1] + counts[2]);

		drag(2, 300, -100);
		assertTrue(pieces[2].isSetted());
		// (525, 30) lies on piece 2's row at home, but a set piece can't be picked, so the move
		// leaves it at 500.
		touch(view, MotionEvent.ACTION_DOWN, 525, 30);
		touch(view, MotionEvent.ACTION_MOVE, 25, 30);
		assertEquals(500, pieces[2].getX());
	}

	@Test
	public void theGameFinishesOnceWhenEveryPieceIsSet() {
		for (int i = 0; i < 4; i++) {
			// drag(i, 500 - 100 * i, -100) moves piece i from (100 * i, 100) exactly onto the
			// board.
			drag(i, 500 - 100 * i, -100);
		}
		assertEquals(4, counts[1]);
		assertEquals(0, counts[3]);
		drag(4, 500 - 400, -100);
		assertEquals(1, counts[3]);
		// The press falls where piece 4 used to be; nothing is picked there now, so there is no
		// second finish.
		drag(4, -300, 0);
		assertEquals(1, counts[3]);
	}

	@Test
	public void aStoppedTaskDoesNotRun() {
		// execute1Time ignores the period argument; only the 800 ms delay counts.
		final Task ran = new Task(() -> counts[0]++, 0, 800);
		final Task stopped = new Task(() -> counts[1]++, 0, 800);
		ran.execute1Time();
		stopped.execute1Time();
		stopped.stop();
		// At 799 ms neither task has run; at 800 only the task left unstopped has.
		ShadowLooper.idleMainLooper(799, MILLISECONDS);
		assertEquals(0, counts[0]);
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals(1, counts[0]);
		assertEquals(0, counts[1]);
	}
}

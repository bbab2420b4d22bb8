package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The puzzle board. It cuts the main picture into pieces with the masks, draws the board (the
 * transparent picture with the hint over it) and lets the pieces be dragged onto it.
 */
public class GameView extends View {
	/** True once a puzzle is given; nothing is drawn before. */
	public boolean isLoaded;
	private PuzzleData mainPicture;
	private PuzzleData transparentPicture;
	private PuzzleData hint;
	/** The pieces in drawing order: the last one is on top. */
	private final List<PuzzleData> pieces = new ArrayList<PuzzleData>();
	private final Map<PuzzleData, Bitmap> images = new HashMap<PuzzleData, Bitmap>();
	private Bitmap board;
	private PuzzleData selected;
	private int touchOffsetX;
	private int touchOffsetY;
	private int flexibility;
	private Runnable trueAction;
	private Runnable falseAction;
	private Runnable gameFinishAction;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Forgets the last puzzle, its images and selection. */
	public void clearAllData() {
		isLoaded = false;
		mainPicture = null;
		transparentPicture = null;
		hint = null;
		pieces.clear();
		images.clear();
		board = null;
		selected = null;
	}

	/** Takes the puzzle's children and loads each one's image at its picture dimension. */
	public void setAdaptor(Context context, Group[] groups) {
		for (Group group : groups) {
			for (PuzzleData child : group.childs) {
				switch (child.getType()) {
				case PuzzleData.MAIN_PICTURE:
					mainPicture = child;
					break;
				case PuzzleData.TRANSPARENT_PICTURE:
					transparentPicture = child;
					break;
				case PuzzleData.HINT:
					hint = child;
					break;
				default:
					pieces.add(child);
				}
				Bitmap image = BitmapFactory.decodeResource(context.getResources(), child.getPicture());
				images.put(child, Bitmap.createScaledBitmap(image, child.getPictureWidth(),
						child.getPictureHeight(), true));
			}
		}
	}

	/** Each piece becomes the main picture, kept only where its mask is opaque. */
	public void implementMasksToPictures() {
		final Paint maskPaint = new Paint();
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		for (PuzzleData piece : pieces) {
			final Bitmap mask = images.get(piece);
			final Bitmap cut = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(cut);
			canvas.drawBitmap(images.get(mainPicture), 0, 0, null);
			canvas.drawBitmap(mask, 0, 0, maskPaint);
			images.put(piece, cut);
		}
	}

	/** The board: the transparent picture with the hint drawn over it. */
	public void drawMaskMap() {
		board = images.get(transparentPicture).copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(board).drawBitmap(images.get(hint), 0, 0, null);
	}

	public void setFlexibility(int flexibility) {
		this.flexibility = flexibility;
	}

	public void setTrueAction(Runnable trueAction) {
		this.trueAction = trueAction;
	}

	public void setFalseAction(Runnable falseAction) {
		this.falseAction = falseAction;
	}

	public void setGameFinishAction(Runnable gameFinishAction) {
		this.gameFinishAction = gameFinishAction;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isLoaded) {
			return;
		}
		canvas.drawBitmap(board, transparentPicture.getX(), transparentPicture.getY(), null);
		for (PuzzleData piece : pieces) {
			canvas.drawBitmap(images.get(piece), piece.getX(), piece.getY(), null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			selected = pieceAt(x, y);
			if (selected != null) {
				// the piece picked comes on top of the others
				pieces.remove(selected);
				pieces.add(selected);
				selected.setSelected(true);
				touchOffsetX = x - selected.getX();
				touchOffsetY = y - selected.getY();
				if (selected.isRunnableSetted()) {
					selected.getRunnable().run();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (selected != null) {
				selected.setX(x - touchOffsetX);
				selected.setY(y - touchOffsetY);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (selected != null) {
				drop(selected);
			}
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	/** The topmost piece not yet set whose image is not transparent at x, y. */
	private PuzzleData pieceAt(int x, int y) {
		for (int i = pieces.size() - 1; i >= 0; i--) {
			final PuzzleData piece = pieces.get(i);
			final Bitmap image = images.get(piece);
			final int px = x - piece.getX();
			final int py = y - piece.getY();
			if (!piece.isSetted() && px >= 0 && py >= 0 && px < image.getWidth() && py < image.getHeight()
					&& Color.alpha(image.getPixel(px, py)) != 0) {
				return piece;
			}
		}
		return null;
	}

	private void drop(PuzzleData piece) {
		piece.setSelected(false);
		selected = null;
		if (Math.abs(piece.getX() - transparentPicture.getX()) <= flexibility
				&& Math.abs(piece.getY() - transparentPicture.getY()) <= flexibility) {
			piece.setX(transparentPicture.getX());
			piece.setY(transparentPicture.getY());
			piece.setSetted(transparentPicture);
			trueAction.run();
			// a set piece can't be picked again, so this is reached once, by the last piece set
			for (PuzzleData other : pieces) {
				if (!other.isSetted()) {
					return;
				}
			}
			gameFinishAction.run();
		} else {
			falseAction.run();
		}
	}
}

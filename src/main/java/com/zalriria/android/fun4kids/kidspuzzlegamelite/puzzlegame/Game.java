package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

/**
 * One puzzle of a game: its picture, the transparent picture that the pieces go onto, and the
 * sound of the object shown.
 */
public class Game {
	private final int pictureId;
	private final int transPictureId;
	private final int soundId;

	public Game(int pictureId, int transPictureId, int soundId) {
		this.pictureId = pictureId;
		this.transPictureId = transPictureId;
		this.soundId = soundId;
	}

	public int getPictureId() {
		return pictureId;
	}

	public int getTransPictureId() {
		return transPictureId;
	}

	public int getSoundId() {
		return soundId;
	}
}

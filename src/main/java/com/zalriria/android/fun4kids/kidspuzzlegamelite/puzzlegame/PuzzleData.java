/*
 * Holds the state of one puzzle image: its kind (main picture, transparent picture, mask or hint),
 * drawable id, size and position. It also carries an optional tap runnable, optional text with its
 * Paint, and placement flags. Group creates these through the constructors, the activity sets size
 * and position, and the rest is read and changed through getters and setters. Placement links two
 * objects: setSetted records a parent and marks both as placed, and removeSetted clears both
 * marks.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import android.graphics.Paint;
import android.graphics.Typeface;

public class PuzzleData {
	String text;
	/**
	 * Drawable id; every constructor except the four-argument one stores its second argument here.
	 */
	int picture=0;
	private int iconHorizontalCount=1;
	private int iconVerticalCount=1;
	private int iconCount=1;
	private int textSize=8;
	int textColor;
	int icon;
	int sound;
	int groupNo;
	int gravity=CUSTOM;
	boolean isTextSetted=false;
	boolean isIconSetted=false;
	boolean isPictureDimensionSetted=false;
	boolean isSelected;
	int lastSettedGroup=-1;
	/**
	 * Icon and picture sizes keep these defaults until their setters run, and setPictureDimension
	 * also sets isPictureDimensionSetted.
	 */
	private int iconWidth=40;
	private int iconHeight=40;
	private int pictureWidth=10;
	private int pictureHeight=10;
	private int textX=0;
	private int textY=0;
	private int scaleX=0;
	private int scaleY=0;
	private int iconX=0;
	private int iconY;
	private int backgroundX;
	private int backgroundY;
	private Runnable runnable;
	private boolean isRunnableSetted;
	boolean isSettedWrongPlace;
	boolean isSetted;
	Paint paint;
	Typeface typeface;
	PuzzleData settedParent;
	private int x;
	private int y;
	
	static final int CUSTOM = 0;
	static final int CENTER = 1;
	
	/**
	 * Values for type; loadGame uses all four for one puzzle.
	 */
	public static final int MAIN_PICTURE = 0;
	public static final int TRANSPARENT_PICTURE = 1;
	public static final int MASK = 2;
	public static final int HINT = 3;
	
	int type;
	int questionBackground;
	
	/**
	 * @param type = Giving PictureData Type {@link PuzzleData#MAIN_PICTURE}
	 * @param questionBackground = Question background picture
	 */
	public PuzzleData(int type, int questionBackground){
		this.type = type;
		this.picture = questionBackground;
	}
	
	/**
	 * @param type = Giving PictureData Type {@link PuzzleData#MAIN_PICTURE}
	 * @param questionBackground = Question background picture 
	 * @param sound = Giving Sound id
	 */
	public PuzzleData(int type, int questionBackground,int sound){
		this.type = type;
		this.picture = questionBackground;
		this.sound = sound;
	}
	
	/**
	 * @param type = Giving PictureData Type {@link PuzzleData#MAIN_PICTURE}
	 * @param questionBackground = Question background picture
	 * @param picture	= Main shape Picture ID 
	 * @param sound = Giving Sound id 
	 */
	public PuzzleData(int type, int questionBackground,int picture, int sound){
		this.type = type;
		// Only this constructor keeps questionBackground apart from picture.
		this.questionBackground = questionBackground;
		this.picture = picture;
		this.sound = sound;
	}
	/**
	 * @param type = Giving PictureData Type {@link PuzzleData#MAIN_PICTURE}
	 * @param questionBackground = Question background picture 
	 * @param runnable = Giving runnable
	 */
	public PuzzleData(int type, int questionBackground,Runnable runnable){
		this.type = type;
		this.picture = questionBackground;
		// A null runnable leaves isRunnableSetted false, so that flag tells whether getRunnable
		// has anything to run.
		if(runnable!=null){
			this.runnable=runnable;
			isRunnableSetted=true;
		}
	}
	public int getBackgroundX() {
		return backgroundX;
	}
	
	public int getBackgroundY() {
		return backgroundY;
	}
	
	public int getGroup() {
		return groupNo;
	}
	
	public int getIcon() {
		return icon;
	}
	
	public int getIconCount() {
		return iconCount;
	}
	
	public int getIconHeight() {
		return iconHeight;
	}
	
	public int getIconHorizontalCount() {
		return iconHorizontalCount;
	}
	
	public int getIconVerticalCount() {
		return iconVerticalCount;
	}
	
	public int getIconWidth() {
		return iconWidth;
	}
	
	public int getIconX() {
		return iconX;
	}
	
	public int getIconY() {
		return iconY;
	}
	
	public int getLastSettedGroup() {
		return lastSettedGroup;
	}
	
	public Paint getPaint() {
		return paint;
	}
	
	public int getPicture() {
		return picture;
	}

	public int getPictureHeight() {
		return pictureHeight;
	}
	
	public int getPictureWidth() {
		return pictureWidth;
	}
	
	public int getQuestionBackground() {
		return questionBackground;
	}
	
	public Runnable getRunnable() {
		return runnable;
	}
	
	public int getScaleX() {
		return scaleX;
	}
	
	public int getScaleY() {
		return scaleY;
	}
	
	public int getSound() {
		return sound;
	}
	
	public String getText() {
		return text;
	}
	
	public int getTextColor() {
		return textColor;
	}
	
	public int getTextSize() {
		return textSize;
	}
	
	public int getTextX() {
		return textX;
	}
	
	public int getTextY() {
		return textY;
	}

	public int getType() {
		return type;
	}
	
	public Typeface getTypeface() {
		return typeface;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public boolean isIconSetted() {
		return isIconSetted;
	}
	
	public boolean isRunnableSetted() {
		return isRunnableSetted;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public boolean isSetted() {
		return isSetted;
	}
	
	public boolean isSettedWrongPlace() {
		return isSettedWrongPlace;
	}

	/**
	 * Must follow setSetted, since it clears the flag on the recorded parent; settedParent itself
	 * is kept.
	 */
	public void removeSetted(){
		this.settedParent.setSeted(false);
		this.isSetted=false;
	}
	
	public void setBackgroundX(int backgroundX) {
		this.backgroundX = backgroundX;
	}

	public void setBackgroundY(int backgroundY) {
		this.backgroundY = backgroundY;
	}

	public void setGravity(int gravity){
		if(gravity==CENTER || gravity==CUSTOM){
			this.gravity=gravity;
		}
		else{
			this.gravity=CUSTOM;
		}
	}
	
	public void setGroup(int group){
		this.groupNo=group;
	}
	
	public void setIcon(int icon) {
		this.icon = icon;
		this.isIconSetted=true;
		
	}
	
	public void setIconCount(int iconCount) {
		this.iconCount = iconCount;
	}
	
	public void setIconDimension(int width, int height){
		this.iconWidth=width;
		this.iconHeight=height;
	}
	
	/**
	 * Sets how many icons run across and down; both default to 1.
	 */
	public void setIconMatrix(int matris_width, int matris_height){
		this.iconHorizontalCount=matris_width;
		this.iconVerticalCount=matris_height;
	}
	
	public void setIconX(int iconX) {
		this.iconX = iconX;
	}
	
	public void setIconY(int iconY) {
		this.iconY = iconY;
	}
	
	public void setLastSettedGroup(int lastSettedGroup) {
		this.lastSettedGroup = lastSettedGroup;
	}
	
	public void setPicture(int picture){
		this.picture=picture;
	}
	
	public void setPictureDimension(int picture_width, int picture_height){
		this.pictureWidth=picture_width;
		this.pictureHeight=picture_height;
		this.isPictureDimensionSetted=true;
	}
	
	public void setQuestionBackground(int questionBackground) {
		this.questionBackground = questionBackground;
	}
	
	public void setScaleX(int scaleX) {
		this.scaleX = scaleX;
	}
	
	public void setScaleY(int scaleY) {
		this.scaleY = scaleY;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public void setSeted(boolean bool){
		this.isSetted=bool;
	}
	
	/**
	 * setSeted only flips a flag, while this also links the parent, which removeSetted needs
	 * later.
	 */
	public void setSetted(PuzzleData parent){
		this.settedParent=parent;
		this.settedParent.setSeted(true);
		this.isSetted=true;
	}
	
	public void setSettedWrongPlace(boolean isSettedWrongPlace) {
		this.isSettedWrongPlace = isSettedWrongPlace;
	}
	
	public void setSound(int sound) {
		this.sound = sound;
	}

	/**
	 * Builds a fresh Paint at the stored textSize, which drops any colour set before, so call
	 * setTextColor after setText.
	 */
	public void setText(String txt){
		
		this.paint=new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(this.textSize);
		this.text=txt;
		this.isTextSetted=true;
	}
	
	public void setText(String txt, Typeface typeface){
		
		this.paint=new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(this.textSize);	
		this.paint.setTypeface(typeface);
		this.typeface=typeface;
		this.text=txt;
		this.isTextSetted=true;
	}
	
	/**
	 * Creates a Paint on first use; the colour is also kept in textColor.
	 */
	public void setTextColor(int color){
		this.textColor=color;
		if(this.paint==null)
		{
			this.paint=new Paint();
		}
		this.paint.setColor(color);
	}
	
	/**
	 * Stores the size both in the Paint and in textSize, so a later setText keeps it.
	 */
	public void setTextSize(int size){
		if(this.paint==null)
		{
			this.paint=new Paint();
		}
		
		this.paint.setTextSize(size);
		this.textSize=size;
	}
	
	public void setTextXY(int x,int y){
		this.textX=x;
		this.textY=y;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public void setY(int y) {
		this.y = y;
	}

	
	

}

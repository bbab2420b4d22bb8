/*
 * Holds an ordered list of PuzzleData children, plus a position and a number taken from a static
 * counter. Every constructor increments that counter, so groups made in one process are numbered
 * 0, 1, 2 and so on.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import java.util.ArrayList;
import java.util.List;

public class Group {
	static int counter=0;
	int x=0;
	int y=0;
	int groupNo;
	List<PuzzleData> childs;
	int space=0;
	public Group(){
		x=0;
		y=0;
		this.childs=new ArrayList<PuzzleData>();
		this.groupNo=Group.counter;
		Group.counter++;
	}
	public Group(int xo,int yo){
		x=xo;
		y=yo;
		this.childs=new ArrayList<PuzzleData>();
		this.groupNo=Group.counter;
		Group.counter++;
	}
	/**
	 * Each addChild appends a new child and returns its index, which getChild takes back. Only the
	 * four-argument form also copies the group's x and y onto the child.
	 */
	public int addChild(int type,int picture){
		PuzzleData selection=new PuzzleData(type, picture);
		this.childs.add(selection);
		return this.childs.size()-1;
	}
	public int addChild(int type,int picture,int sound){
		PuzzleData selection=new PuzzleData(type, picture, sound);
		this.childs.add(selection);
		return this.childs.size()-1;
	}
	public int addChild(int type, int questionBackground, int picture, int sound){
		PuzzleData selection=new PuzzleData(type, questionBackground, picture, sound);
		selection.setX(this.x);
		selection.setY(this.y);
		this.childs.add(selection);
		return this.childs.size()-1;
	}
	public int addChild(int type,int picture,Runnable run){
		PuzzleData selection=new PuzzleData(type, picture,run);
		this.childs.add(selection);
		return this.childs.size()-1;
	}
	/**
	 * Throws for an index outside the list.
	 */
	public PuzzleData getChild(int index){
		return this.childs.get(index);
	}
	public int getGroupNo() {
		return groupNo;
	}
	public int getSpace() {
		return space;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public void setSpace(int space) {
		this.space = space;
	}
	public void setX(int x) {
		this.x = x;
	}
	public void setY(int y) {
		this.y = y;		
	}

	
	
}

/*
 * Returns a random value from 0 to maximum minus 1, redrawing a zero once except on every seventh
 * call; maximum 0 gives 0.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import java.util.Random;

public class Numeric {
	static   int zeroCounter=0;
	public static int getRandomNumber(int maximum){
		int returnNumber=0;
		try{
			zeroCounter++;

			Random generator=new Random();
			returnNumber=Math.abs(generator.nextInt())%maximum;
			if(!(zeroCounter%7==0) && returnNumber==0){
				returnNumber=Math.abs(generator.nextInt())%maximum;
			}
		}
		catch(Exception ex){
			returnNumber=0;
		}
		return returnNumber;
	}
	

}

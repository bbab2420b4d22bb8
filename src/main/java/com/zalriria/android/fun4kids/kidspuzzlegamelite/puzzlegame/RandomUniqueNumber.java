/*
 * Keeps a pool of the integers from startNumber up to endNumber minus one, stepped by sequence. It
 * hands them out in random order without repeats by overwriting each drawn slot with the
 * selectedItem marker, and reset rebuilds the full pool.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import android.util.Log;

public class RandomUniqueNumber {
	final int selectedItem=-99999;
	int[] data;
	int startNumber;
	int endNumber;
	int sequence;
	
	
	public RandomUniqueNumber(int startNumber,int endNumber){
		int j=0;
		int k=endNumber-startNumber;
		this.startNumber=startNumber;
		this.endNumber=endNumber;
		this.sequence=1;
		// For a reversed range the pool holds just startNumber. For an empty range it holds
		// nothing, and getUniqueNumber then returns 0.
		if(k<0){
			k=1;
			data=new int[k];
            data[0]=startNumber;
		}
		else{
			data=new int[k];
	        for(int i=startNumber;i<endNumber;i++){
	        	data[j]=i;
	        	j++;
	        }
		}

	}
	
	/**
	 * Steps by sequence. For example, (0, 10, 2) holds 0, 2, 4, 6 and 8.
	 */
	public RandomUniqueNumber(int startNumber,int endNumber,int sequence){
		int j=0;
		int k=endNumber-startNumber;
		this.startNumber=startNumber;
		this.endNumber=endNumber;
		this.sequence=sequence;
		if(k<0){
			k=1;
			data=new int[k];
            data[0]=startNumber;
		}
		else{
			// Rounds the count up: (0, 10, 3) needs (10 + 2) / 3 = 4 slots for 0, 3, 6 and 9.
			data=new int[(k+sequence-1)/sequence];
	        for(int i=startNumber;i<endNumber;i+=sequence){
	        	data[j]=i;
	        	j++;
	        }
		}

	}
	public int[] getData() {
		return data;
	}
	public int getUniqueNumber(){
		int rn=0;
		try{
			// Draws random indices until one lands on a slot not yet marked.
			int index=Numeric.getRandomNumber(this.data.length);
			while (data[index]==selectedItem) {
				index=Numeric.getRandomNumber(this.data.length);
			}
			rn=data[index];
			this.data[index]=selectedItem;
		}
		catch(Exception ex){
			rn=0;
		}
		return rn;
	}
	/**
	 * Restores every value drawn so far, using the stored range and step.
	 */
	public void reset(){
		try{
		int k;
		int j=0;
		k=this.endNumber-this.startNumber;
		if(k<0){
			k=1;
			data=new int[k];
            data[0]=this.startNumber;
		}
		else{
			data=new int[(k+this.sequence-1)/this.sequence];
	        for(int i=this.startNumber;i<this.endNumber;i+=this.sequence){
	        	data[j]=i;
	        	j++;
	        }
		}
		}
		catch(Exception ex){
		}
	}


	/**
	 * Replaces the pool as given; its values are not checked against the range.
	 */
	public void setData(int[] data) {
		this.data = data;
	}
	
	/**
	 * Marks a slot as drawn; an index outside the pool is logged instead of thrown.
	 */
	public void setNumberSelected(int index){
		try {
			data[index]=selectedItem;
		} catch (Exception e) {
			Log.i("Exception", "Array index"+index+"Array size:"+data.length);
		}

	}

}

/*
 * Models one grid cell by its four stick numbers, stored left, top, right, bottom, and the number
 * of the player who owns it.
 */
package com.ralbezo;

public class Box {
	int boxNum = -1;
	int markedCnt = 0;
	int[] stickNums = new int[4];	// left, top, right, bottom
	/**
	 * Stays 0 until setPlayer assigns an owner.
	 */
	int player = 0;

	public Box(int boxNum, int left, int top, int right, int bottom) {
		this.boxNum = boxNum;
		this.stickNums[0] = left;
		this.stickNums[1] = top;
		this.stickNums[2] = right;
		this.stickNums[3] = bottom;
	}

	public int[] getStickNums() {
		return stickNums;
	}

	public void setPlayer(int player) {
		this.player = player;
	}

	public int getPlayer() {
		return player;
	}
}

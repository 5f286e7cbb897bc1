package com.ralbezo;

import android.text.Html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One edge of the board between two nodes, bordering up to two boxes; -1 in boxNums means no box
 * on that side. The game state it changes lives in static fields of DrawActivity and DrawView.
 */
public class Stick {
	Double pt1X = 0.0, pt1Y = 0.0;
	Double pt2X = 0.0, pt2Y = 0.0;
	int node1 = 0;
	int node2 = 0;
	/**
	 * Also the index into DrawActivity.sticks and the key in freeStickList.
	 */
	int stickNum = -1;
	boolean checked = false;
	public int[] boxNums = new int[2];
	int color = 0;
	/**
	 * Set for real selections and, temporarily, by simulate; checked alone records real
	 * selections.
	 */
	boolean dummyMark = false;
	/**
	 * Node coordinates are copied here, so later changes to a Node do not move this stick.
	 */
	public Stick(int stickNum,int boxNum1,int boxNum2,Node node1,Node node2){
		this.stickNum = stickNum;
		this.boxNums[0] = boxNum1;
		this.boxNums[1] = boxNum2;
		this.pt1X = node1.x;
		this.pt1Y = node1.y;
		this.pt2X = node2.x;
		this.pt2Y = node2.y;
		this.node1 = node1.getNodeNum();
		this.node2 = node2.getNodeNum();
	}
	
	public void setDummyMark(boolean dummyMark){
		this.dummyMark = dummyMark;
	}
	public boolean getDummyMark(){
		return dummyMark;
	}
	
	/**
	 * Order matters: mark, record the last stick, leave the free list, colour, update boxes and
	 * scores, pass the turn or let the computer play again, and only then check for game over.
	 */
	public void selectStick(){
		
		// A second selection returns at once, so box counts are never raised twice for one stick.
		if(checked)
			return;
		setChecked(true);
		setDummyMark(true);
		
		if(RalbeZoActivity.gameMode == 2){
			// Set the last clicked edge
			if(DrawActivity.player == 3){
				DrawView.compLastStick = this;
			}else{
				DrawView.playerLastStick = this;
			}
		}else{
			DrawView.playerLastStick = this;
		}

		// Remove the clicked stick from the freeStickList
		if(DrawActivity.freeStickList.size() > 0 && DrawActivity.freeStickList.get(stickNum) != null){
			DrawActivity.freeStickList.remove(Integer.valueOf(stickNum));
		}

		// The computer (player 3) uses player2Color.
		if (DrawActivity.player == 1) {
			color = DrawView.player1Color;
		} else if (DrawActivity.player == 2) {
			color = DrawView.player2Color;
		} else if (DrawActivity.player == 3) {
			color = DrawView.player2Color;
		}
		
		boolean nextTurn = false;
		// Update the neighboring Boxes associated with this stick
		// For first box associated
		if(boxNums[0] != -1){
			// markedCnt counts marked sides: 3 leaves one side open, 4 closes the box.
			DrawActivity.box[boxNums[0]].markedCnt++; // increase the number of sticks marked on a box
			// Update the freeBox list when all the 3 sticks are marked on a box
			if(DrawActivity.box[boxNums[0]].markedCnt == 3){
				// A box with three sides goes into freeBox1List so the computer can close it
				// first.
				DrawActivity.freeBox1List.put(boxNums[0], boxNums[0]);
			}
			if(DrawActivity.box[boxNums[0]].markedCnt >= 2){ // At least 2 sticks marked on the box
				// boxLessThan2 keeps only boxes below two marked sides.
				DrawActivity.boxLessThan2.remove(Integer.valueOf(boxNums[0])); // remove from list
			}
			
			// A closed box goes to the current player and sets nextTurn, so the same player moves
			// again.
			if (DrawActivity.box[boxNums[0]].markedCnt == 4) {
				DrawView.boxFillList.add(boxNums[0]); // used for animation
				if (DrawActivity.player == 1){
					DrawActivity.box[boxNums[0]].setPlayer(1);
				} else if (DrawActivity.player == 2){
					DrawActivity.box[boxNums[0]].setPlayer(2);
				} else if (DrawActivity.player == 3){
					DrawActivity.box[boxNums[0]].setPlayer(3);
				}
				// Update to the player's count
				DrawActivity.playerCnt[DrawActivity.player]++;
				nextTurn = true;
			}
		}
		// For second box associated
		if (boxNums[1] != -1) {
			DrawActivity.box[boxNums[1]].markedCnt++;
			// Update the freeBox list when all the 3 sticks are marked on a box
			if (DrawActivity.box[boxNums[1]].markedCnt == 3) {
				DrawActivity.freeBox1List.put(boxNums[1], boxNums[1]);
			}
			
			if (DrawActivity.box[boxNums[1]].markedCnt >= 2) { // At least 2 sticks marked on the box
				DrawActivity.boxLessThan2.remove(Integer.valueOf(boxNums[1])); // remove from list
			}
			
			if (DrawActivity.box[boxNums[1]].markedCnt == 4) {
				DrawView.boxFillList.add(boxNums[1]); // used for animation
				if (DrawActivity.player == 1) {
					DrawActivity.box[boxNums[1]].setPlayer(1);
				} else if (DrawActivity.player == 2) {
					DrawActivity.box[boxNums[1]].setPlayer(2);
				} else if (DrawActivity.player == 3) {
					DrawActivity.box[boxNums[1]].setPlayer(3);
				}
				// Update to the player's count
				DrawActivity.playerCnt[DrawActivity.player]++;
				nextTurn = true;
			}
		}
		// display the boxes filled by player and computer
		DrawActivity.plr1.setText(Integer.valueOf(
				(DrawActivity.playerCnt[1]) * 10).toString());
		// Scores show ten points per box, e.g. 3 boxes display as 30. The second label shows the
		// computer's count while the computer is playing, otherwise player 2's.
		if (DrawActivity.player == 3) {
			DrawActivity.plr2.setText(Integer.valueOf(
					(DrawActivity.playerCnt[3]) * 10).toString());
		} else if (DrawActivity.player == 2) {
			DrawActivity.plr2.setText(Integer.valueOf((DrawActivity.playerCnt[2]) * 10).toString());
		}

		if (!nextTurn) { // Don't change if a box is filled

			if (RalbeZoActivity.gameMode == 1) { // TWO PLAYER MODE
				
				// Over Bluetooth the label names a device; which name depends on whether this
				// device is BLUETOOTH_PLAYER 1 or 2.
				if(DrawActivity.bluetoothMode){
					if (DrawActivity.player == 1) {
						DrawActivity.player = 2;
						if (RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 1) {
							DrawActivity.playerTurn.setText((Html.fromHtml("<b><font color='"+ DrawView.player2StringColor + "'>"
									+ RalbeZoWithBluetoothActivity.mConnectedDeviceName
									+ " "+RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString()+"</font></b>")));
						} else {
							DrawActivity.playerTurn.setText((Html.fromHtml("<b><font color='"+ DrawView.player2StringColor + "'>"
									+ RalbeZoWithBluetoothActivity.mLocalDeviceName
									+ " "+RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString()+"</font></b>")));
						}
					} else if (DrawActivity.player == 2) {
						DrawActivity.player = 1;
						if (RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 2){
							DrawActivity.playerTurn.setText((Html.fromHtml("<b><font color='"+ DrawView.player1StringColor + "'>"
									+ RalbeZoWithBluetoothActivity.mConnectedDeviceName
									+ " "+RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString()+"</font></b>")));
						} else {
							DrawActivity.playerTurn.setText((Html.fromHtml("<b><font color='"+ DrawView.player1StringColor + "'>"
									+ RalbeZoWithBluetoothActivity.mLocalDeviceName
									+ " "+RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString()+"</font></b>")));
						}
					}
					
				}else{
					if (DrawActivity.player == 1) {
						DrawActivity.player = 2;
						DrawActivity.playerTurn.setText((Html.fromHtml("<b><font color='"+ DrawView.player2StringColor + "'>"+RalbeZoActivity.thisObj.getResources().getText(R.string.p2_plays).toString()+"</font></b>")));
					} else if (DrawActivity.player == 2) {
						DrawActivity.player = 1;
						DrawActivity.playerTurn.setText((Html.fromHtml("<b><font color='"+ DrawView.player1StringColor + "'>"+RalbeZoActivity.thisObj.getResources().getText(R.string.p1_plays).toString()+"</font></b>")));
					}
				}
			} else if (RalbeZoActivity.gameMode == 2) { // COMPUTER MODE
				if (DrawActivity.player == 1) { // If player played last -> Computer turn
					DrawActivity.player = 3;
					// playComputer calls selectStick again, so consecutive computer moves chain on
					// the call stack until one closes no box.
					playComputer();
				} else if (DrawActivity.player == 3) {// If computer played last -> Player turn
					DrawActivity.player = 1;
				}
			}
		} else { // Because if a box filled again computer shall play
			// After closing a box the computer moves again straight away.
			if (DrawActivity.player == 3) {
				playComputer();
			}
		}

		// Runs after the turn logic, so it also sees moves made by chained computer turns.
		if(DrawActivity.freeStickList.size() == 0){
			DrawActivity.gameover = true;
			DrawActivity.drawActivity.showDialog(12);
		}
	}

	// The computer's move: first complete boxes with three marked sides,
	// then mark a stick of a box with fewer than two marked sides,
	// otherwise pick a random stick or the one that simulates the fewest follow-up marks
	public void playComputer() {
		// Type0 Select a 3 lined box and close the side
		if (DrawActivity.freeBox1List.size() > 0) {
			// Boxes are tried in random order; each is removed from freeBox1List when visited,
			// even if all its sticks prove marked.
			Collection<Integer> freeBoxValue = DrawActivity.freeBox1List.values();
			List<Integer> freeBoxList = new ArrayList<Integer>(freeBoxValue); //retrieving all the remaining values
			Collections.shuffle(freeBoxList); // Shuffle the list
			for (int z = 0; z < freeBoxList.size(); z++) {
				// freeBox1List maps each box number to itself, so this lookup returns the same box
				// number.
				Box tmp = DrawActivity.box[DrawActivity.freeBox1List.get(freeBoxList.get(z))];
				DrawActivity.freeBox1List.remove(freeBoxList.get(z));
				// Dont select if the stick is already chosen
				for (int m = 0; m < tmp.stickNums.length; m++) {
					if (!(DrawActivity.sticks[tmp.stickNums[m]].checked)) {
						DrawActivity.sticks[tmp.stickNums[m]].selectStick(); // Call select
						DrawView.sticksList.add(DrawActivity.sticks[tmp.stickNums[m]]);
						return;
					}
				}// for stick nums[] loop
			}// for
		}		
		// Type 1 Select a stick of a box with fewer than 2 marked sides
		if (DrawActivity.boxLessThan2.size() > 0) {
			Collection<Integer> boxValue = DrawActivity.boxLessThan2.values();
			List<Integer> boxList = new ArrayList<Integer>(boxValue);
			Collections.shuffle(boxList); // TO SHUFFLE the EVERYTIME EXECUTE
			for (int j = 0; j < boxList.size(); j++) {
				Box currentBox = DrawActivity.box[boxList.get(j)];
				for (int k = 0; k < currentBox.stickNums.length; k++) {
					if (!(DrawActivity.sticks[currentBox.stickNums[k]].checked)) {
						boolean isSubsetOf = false;
						Stick stk = DrawActivity.sticks[currentBox.stickNums[k]];
						// A border stick is taken at once; an inner stick only when both of its
						// boxes are in boxList as well.
						if (stk.boxNums[0] == (-1)
								|| stk.boxNums[1] == (-1)) {
							DrawActivity.sticks[stk.stickNum].selectStick(); // Call select
							DrawView.sticksList.add(DrawActivity.sticks[stk.stickNum]);
							return;
						} else if (boxList.contains(stk.boxNums[0]) && boxList.contains(stk.boxNums[1])) {
							isSubsetOf = true;
						}

						if (isSubsetOf) {
							DrawActivity.sticks[stk.stickNum].selectStick(); // Call select
							DrawView.sticksList.add(DrawActivity.sticks[stk.stickNum]);
							return;
						}
					}// if
					}// for stick length
			}// for boxList checking
		}

		// Type 2 Select a random free stick without
		// checking whether the move will close other boxes.
		if (DrawActivity.freeStickList.size() > 0) {
			// Level 2 picks any free stick at random, level 3 simulates; any other level makes no
			// move at this point.
			if (RalbeZoActivity.difficultyLevel.intValue() == 2) {
				Collection<Integer> value = DrawActivity.freeStickList.values();
				List<Integer> stickList = new ArrayList<Integer>(value);
				Collections.shuffle(stickList);
				DrawActivity.sticks[stickList.get(0)].selectStick();
				DrawView.sticksList.add(DrawActivity.sticks[stickList.get(0)]);
				return;
			} 
			// Type 3 - Select the stick whose simulation marks the fewest sticks
			else if (RalbeZoActivity.difficultyLevel.intValue() == 3) {
				Collection<Integer> value = DrawActivity.freeStickList.values();
				List<Integer> stickList = new ArrayList<Integer>(value);
				List<Integer> markedList = new ArrayList<Integer>();
				// The first stick whose count is below 999 becomes the pick; on a tie the earlier
				// stick is kept.
				int min = 999;
				int startStick = 0;
				for (int i = 0; i < stickList.size(); i++) {
					int k = stickList.get(i);
					// simulate adds an extra count when it reaches this stick again, so it must be
					// set before each run.
					DrawActivity.startStickNum = k;
					simulate(k, markedList);
					if (DrawActivity.dummyMarkedCount < min) {
						min = DrawActivity.dummyMarkedCount;
						startStick = k;
					}
					// The count and the dummy marks are reset after each candidate so every
					// candidate is scored from the same board.
					DrawActivity.dummyMarkedCount = 0;
					// UNDO - Sticks Marked : Dummy mark only for the simulation
					for (int c = 0; c < markedList.size(); c++) {
						DrawActivity.sticks[markedList.get(c)].setDummyMark(false);
					}
				}
				DrawActivity.sticks[startStick].selectStick();
				DrawView.sticksList.add(DrawActivity.sticks[startStick]);
				return;
			}
		} else {
			DrawActivity.drawActivity.showDialog(12);
		}
}// end of playcomputer

	// Algorithm for Recursive Simulation
	public void simulate(int currStickNum, List<Integer> markedList) {

		// Depth-first walk over unmarked sticks of the neighbouring boxes: each newly reached
		// stick adds one, and meeting the start stick again adds one more. Real selections carry a
		// dummy mark, so they are never followed.
		Stick currStick = DrawActivity.sticks[currStickNum];
		// Marking before visiting neighbours stops the walk from coming back to this stick;
		// without it the recursion would not end.
		currStick.setDummyMark(true);// mark the stick selected for checking
		if (!markedList.contains(currStickNum))
			markedList.add(currStickNum);
		// boxes on both sides, get the box numbers on this particular stick
		int[] b = currStick.getBoxNums();
		// One of the neighboring boxes
		if (b[0] != -1) {
			int[] cSticks = DrawActivity.box[b[0]].getStickNums();
			// Count and follow the unmarked sticks of this box
			for (int i = 0; i < cSticks.length; i++) {
				Stick d = DrawActivity.sticks[cSticks[i]];
				if (!d.getDummyMark()) {
					DrawActivity.dummyMarkedCount++;
					simulate(d.stickNum, markedList);
				} else {
					if ((d.stickNum == DrawActivity.startStickNum)
							&& d.getDummyMark()) {
						DrawActivity.dummyMarkedCount++;
					}
				}
			}// for
		}// if b[0] != -1

		// Other neighboring box
		if (b[1] != -1) {
			int[] cSticks1 = DrawActivity.box[b[1]].getStickNums();
			// Count and follow the unmarked sticks of this box
			for (int k = 0; k < cSticks1.length; k++) {
				Stick d1 = DrawActivity.sticks[cSticks1[k]];
				if (!d1.getDummyMark()) {
					DrawActivity.dummyMarkedCount++;
					simulate(d1.stickNum, markedList);
				} else {
					if ((d1.stickNum == DrawActivity.startStickNum)
							&& d1.getDummyMark()) {
						DrawActivity.dummyMarkedCount++;
					}
				}
			}// for
		}// if b[1] != -1
	}// simulate

	// Methods getter and setter
	public int[] getBoxNums() {
		return boxNums;
	}

	public Double getPt1X() {
		return pt1X;
	}

	public void setPt1X(Double pt1x) {
		pt1X = pt1x;
	}

	public Double getPt1Y() {
		return pt1Y;
	}

	public void setPt1Y(Double pt1y) {
		pt1Y = pt1y;
	}

	public Double getPt2X() {
		return pt2X;
	}

	public void setPt2X(Double pt2x) {
		pt2X = pt2x;
	}

	public Double getPt2Y() {
		return pt2Y;
	}

	public void setPt2Y(Double pt2y) {
		pt2Y = pt2y;
	}

	public void setChecked(boolean c) {
		checked = c;
	}

	public boolean isChecked() {
		return checked;
	}

	public int getNode1() {
		return node1;
	}

	public int getNode2() {
		return node2;
	}

	public int getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}// Stick

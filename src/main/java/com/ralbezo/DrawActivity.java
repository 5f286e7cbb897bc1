/*
 * Runs the game screen for a board of 64 dots in an 8 by 8 grid, the 112 sticks joining
 * neighbouring dots and the 49 boxes they enclose. All of this is held in static fields that other
 * classes such as DrawView and the Bluetooth activity read and change directly. initNodes lays out
 * the grid, wires each stick to the boxes on either side and each box to its four sticks, then
 * calls restart. restart resets marks, scores, free lists and the turn label to a fresh game with
 * player 1 to move. onCreate sets up the score labels, colour pickers, turn text and the back and
 * restart buttons. In Bluetooth mode, quitting or restarting also sends a ChillOut message to the
 * other device.
 */
package com.ralbezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class DrawActivity extends Activity {
	/**
	 * One node per dot, filled in initNodes row by row, so node r*8+c sits in column c of row r.
	 */
	public static Node[] node = new Node[64];
	/**
	 * Sticks are numbered in bands of 15 per row of boxes: seven horizontal sticks along the top
	 * of that row, then eight vertical sticks down through it. The last seven, 105 to 111, form
	 * the bottom edge. For example, stick 15 joins nodes 8 and 9, and stick 22 joins nodes 8 and
	 * 16.
	 */
	public static Stick[] sticks = new Stick[112];
	/**
	 * Box r*7+c is bounded by sticks 7+15r+c on the left, 15r+c on top, the next vertical stick on
	 * the right and the horizontal stick 15 further on at the bottom. For box 8 (row 1, column 1)
	 * that gives 23, 16, 24 and 31, as set in initNodes.
	 */
	public static Box[] box = new Box[49];

	/**
	 * Side to move; initNodes and restart both set it to 1.
	 */
	public static int player;
	/**
	 * Score slots indexed by side. restart zeroes slots 1 to 3. The winner dialog compares slot 1
	 * with slot 2 between two players, and slot 1 with slot 3 against the computer. Slot 0 is
	 * never read or reset here.
	 */
	public static int [] playerCnt = {0, 0, 0, 0};

	public static Map<Integer, Integer> box1stickMap = new HashMap<Integer, Integer>();
	/**
	 * Keyed by stick number, with the number itself as value. initFreeSticksList puts all 112 keys
	 * back, and because put replaces an existing key, refilling never creates duplicates.
	 */
	public static Map<Integer, Integer> freeStickList = new HashMap<Integer, Integer>();
	/**
	 * restart clears this map outright, whereas the stick and box maps are refilled rather than
	 * cleared.
	 */
	public static Map<Integer, Integer> freeBox1List = new HashMap<Integer, Integer>();
	/**
	 * Keyed by box index 0 to 48, refilled the same way as the stick map by initFreeSticksList.
	 */
	public static Map<Integer, Integer> boxLessThan2 = new HashMap<Integer, Integer>();

	/**
	 * Set to the live instance in onCreate, so static code such as restart can show toasts through
	 * it.
	 */
	public static DrawActivity drawActivity;

	/**
	 * Looked up only when gameMode is 1; restart checks it for null before writing the turn text.
	 */
	public static TextView playerTurn;
	/**
	 * The stick number to start from; -1 means the stick is chosen at random.
	 */
	public static int startStickNum;            // if -1 then stick to be selected randomly
	/**
	 * Set true once the player confirms leaving through dialog 10.
	 */
	public static boolean gameover = false;
	/**
	 * Score labels that also open the colour picker. restart itself leaves their text alone, so
	 * dialog 11 resets them to " 0 " after calling it.
	 */
	public static TextView plr1;
	public static TextView plr2;

	/**
	 * Receives the ChillOut messages built by the quit and restart dialogs when bluetoothMode is
	 * set.
	 */
	protected static RalbeZoWithBluetoothActivity bluetoothActivity;
	protected static boolean bluetoothMode;
	/**
	 * Raised just before restart() in dialog 11, so restart shows the game-restarted toast once
	 * and then lowers the flag again.
	 */
	public static boolean restarted;
	public static int dummyMarkedCount;

	/**
	 * Registers this instance in drawActivity before any listener can use it. It then resets both
	 * player colours to green and red, with hex strings that match those colours, and styles the
	 * two score labels with the bundled font.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DrawActivity.drawActivity = this;
		setContentView(R.layout.game_layout);

		DrawView.player1Color = Color.GREEN;
		DrawView.player2Color = Color.RED;
		DrawView.player1StringColor  = "#00FF00";
		DrawView.player2StringColor  = "#FF0000";

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/COMIC.TTF");
		plr1 = (TextView)findViewById(R.id.player1);
		plr1.bringToFront();
		plr1.setTypeface(font);
		plr1.setBackgroundColor(DrawView.player1Color);

		plr2 = (TextView)findViewById(R.id.pllayer2);
		plr2.bringToFront();
		plr2.setTypeface(font);
		plr2.setBackgroundColor(DrawView.player2Color);
		// Tapping player 2's label opens the colour picker for player 2. In Bluetooth mode the
		// device playing as player 1 is refused, so each side can recolour only its own label.
		plr2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0){
				if(DrawActivity.bluetoothMode){
					if(RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 1){
						// allows single player to change own color in bluetooth mode
						Toast.makeText(DrawActivity.drawActivity.getApplicationContext(), 
								"You can change only your own color...", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// The static flag is the only thing that tells the picker which label was tapped,
				// since the Intent carries no extras; it must therefore be set before the activity
				// is started.
				ChoosePlayerColorActivity.player1 = false;
				startActivity(new Intent(DrawActivity.drawActivity.getApplicationContext(),ChoosePlayerColorActivity.class));
			}
		});

		// Mirror of the player 2 handler: in Bluetooth mode, the device playing as player 2 may
		// not change player 1's colour.
		plr1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0){
				if(DrawActivity.bluetoothMode){
					if(RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 2){
						// allows single player to change own color in bluetooth mode
						Toast.makeText(DrawActivity.drawActivity.getApplicationContext(), 
								"You can change only your own color...", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				ChoosePlayerColorActivity.player1 = true;
				startActivity(new Intent(DrawActivity.drawActivity.getApplicationContext(),ChoosePlayerColorActivity.class));
			}
		});

		// Mode 2 shows a computer icon beside player 2, and every other mode shows a second-player
		// icon. Both padding values are 15 divided by DrawView.factor, truncated to an int; for
		// example, a factor of 1.5 gives 10.
		if(RalbeZoActivity.gameMode == 2) {
			plr2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.computer, 0, 0, 0);
			plr2.setCompoundDrawablePadding(Double.valueOf(15.0/DrawView.factor).intValue());
			plr2.setPadding(0, 0, Double.valueOf(15.0/DrawView.factor).intValue(), 0);
		}
		else {
			plr2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player2, 0, 0, 0);
			plr2.setCompoundDrawablePadding(Double.valueOf(15.0/DrawView.factor).intValue());
			plr2.setPadding(0, 0, Double.valueOf(15.0/DrawView.factor).intValue(), 0);
		}

		Button backButton = (Button)findViewById(R.id.backbutton);
		backButton.bringToFront();
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Dialog 10 asks whether to end the game, the same dialog that onBackPressed
				// opens.
				showDialog(10);
			}
		});

		Button restartButton = (Button)findViewById(R.id.restartbutton);
		restartButton.bringToFront();
		restartButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Dialog 11 asks whether to restart the current game.
				showDialog(11);
			}
		});

		// The turn label exists only in mode 1. In Bluetooth mode it names whichever device is
		// player 1: the local device when BLUETOOTH_PLAYER is 1, otherwise the peer. The toast
		// tells the local user which side they are.
		if(RalbeZoActivity.gameMode == 1) {
			playerTurn = (TextView)findViewById(R.id.playerTurn);
			playerTurn.bringToFront();
			if(bluetoothMode) {
				if(RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 1) {
					playerTurn.setText(Html.fromHtml("<b><font color='green'>" + 
							RalbeZoWithBluetoothActivity.mLocalDeviceName + " " + 
							RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString() + "</font></b>"));
					Toast.makeText(drawActivity, "You are Player 1", Toast.LENGTH_LONG).show();
				}
				else {
					playerTurn.setText(Html.fromHtml("<b><font color='green'>" + 
							RalbeZoWithBluetoothActivity.mConnectedDeviceName + " " + 
							RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString() + "</font></b>"));
					Toast.makeText(drawActivity, "You are Player 2", Toast.LENGTH_LONG).show();
				}
			}
			else {
				playerTurn.setText(Html.fromHtml("<b><font color='green'>" + 
						RalbeZoActivity.thisObj.getResources().getText(R.string.p1_plays).toString() + "</font></b>"));
				playerTurn.setTypeface(font);
			}
		}

		// The board view is found by id and given a black background behind the drawn grid.
		DrawView dv = (DrawView)findViewById(R.id.drawView);
		dv.setBackgroundColor(Color.BLACK);
	}

	/**
	 * Builds the dialogs by id: 10 confirms quitting, 11 confirms restarting and 12 announces the
	 * winner. Each case shows its dialog here as well as returning it, and any other id yields
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
// back button pressed...
		case 10:
			final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setMessage(RalbeZoActivity.thisObj.getResources().getText(R.string.end_game));
			builder1.setCancelable(true);
			builder1.setPositiveButton(RalbeZoActivity.thisObj.getResources().getText(R.string.ok),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// gameover is set first, so it already holds while the quit message is sent
					// and the activity finishes.
					DrawActivity.gameover = true;
					if(bluetoothMode) {	
						// Builds
						// <ChillOut><Stick>n</Stick><Restart>-1</Restart><Quit>1</Quit><player1Color>c1</player1Color><player2Color>c2</player2Color></ChillOut>.
						// Here n is the stickNum of the last entry in DrawView.sticksList, or -1
						// when no stick has been drawn, and c1 and c2 are the int colour values.
						StringBuffer tmpBuf = new StringBuffer("");
						tmpBuf.append("<ChillOut>");
						if(DrawView.sticksList.size() > 0)
							tmpBuf.append("<Stick>" + DrawView.sticksList.get(DrawView.sticksList.size()-1).stickNum + "</Stick>");
						else
							tmpBuf.append("<Stick>-1</Stick>");
						// Quit messages carry Restart -1 and Quit 1; the restart message in dialog
						// 11 swaps these two flags.
						tmpBuf.append("<Restart>" + -1 + "</Restart>").append("<Quit>" + 1 + "</Quit>")
						   .append("<player1Color>" + DrawView.player1Color + "</player1Color>")
						   .append("<player2Color>" + DrawView.player2Color + "</player2Color>")
						   .append("</ChillOut>");
						DrawActivity.bluetoothActivity.sendMessage(tmpBuf.toString());
					}
					Toast.makeText(RalbeZoActivity.thisObj.getApplicationContext(), 
					RalbeZoActivity.thisObj.getResources().getText(R.string.game_ended), Toast.LENGTH_LONG).show();
					finish();
				}
			});
			// Cancel only shows the continue toast; the board and scores stay as they were.
			builder1.setNegativeButton(RalbeZoActivity.thisObj.getResources().getText(R.string.cancel),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Toast.makeText(RalbeZoActivity.thisObj.getApplicationContext(), 
					RalbeZoActivity.thisObj.getResources().getText(R.string.game_continue), Toast.LENGTH_SHORT).show();
				}
			});
			AlertDialog dialog1 = builder1.create();
			dialog1.show();
			return dialog1;

		case 11:
			final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setMessage(RalbeZoActivity.thisObj.getResources().getText(R.string.restart));
			builder2.setCancelable(true);
			builder2.setPositiveButton(RalbeZoActivity.thisObj.getResources().getText(R.string.ok),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Raised before restart() so that restart shows the game-restarted toast,
					// after which it lowers the flag again.
					DrawActivity.restarted = true;
					// restart() runs before the labels and message are updated. It zeroes the
					// scores and clears DrawView.sticksList, so the size check below normally
					// finds the list empty and sends -1 as the stick.
					restart();
					plr1.setText(" 0 ");
					plr2.setText(" 0 ");
					if(DrawActivity.bluetoothMode) {			
						StringBuffer tmpBuf = new StringBuffer("");
						tmpBuf.append("<ChillOut>");
						if(DrawView.sticksList.size() > 0)
							tmpBuf.append("<Stick>" + DrawView.sticksList.get(DrawView.sticksList.size()-1).stickNum + "</Stick>");
						else
							tmpBuf.append("<Stick>-1</Stick>");
						// Restart 1 with Quit -1 marks this message as a restart, the reverse of
						// the flags in the quit message.
						tmpBuf.append("<Restart>" + 1 + "</Restart>").append("<Quit>" + -1 + "</Quit>")
					 	   .append("<player1Color>" + DrawView.player1Color + "</player1Color>")
						   .append("<player2Color>" + DrawView.player2Color + "</player2Color>")
					 	   .append("</ChillOut>");
						DrawActivity.bluetoothActivity.sendMessage(tmpBuf.toString());
					}
				}
			});
			builder2.setNegativeButton(RalbeZoActivity.thisObj.getResources().getText(R.string.cancel), 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Toast.makeText(RalbeZoActivity.thisObj.getApplicationContext(), 
					RalbeZoActivity.thisObj.getResources().getText(R.string.game_continue), Toast.LENGTH_SHORT).show();
				}
			});
			AlertDialog dialog2 = builder2.create();
			dialog2.show();
			return dialog2;

		// Activity.showDialog creates a dialog for a given id only once and reuses it afterwards,
		// so the winner text chosen here reflects the scores at the first request for id 12.
		case 12:
			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			// Against the computer, slot 1 is the human and slot 3 the computer. A tie does not
			// pass the > test, so in that case the computer is named.
			if(RalbeZoActivity.gameMode == 2) 
				builder3.setMessage((playerCnt[1] > playerCnt[3]?
				RalbeZoActivity.thisObj.getResources().getText(R.string.player):
				RalbeZoActivity.thisObj.getResources().getText(R.string.computer)) + " "+
				RalbeZoActivity.thisObj.getResources().getText(R.string.wins).toString());
			else {
				// With Bluetooth, if slot 1 leads then player 1 wins, named as the local device
				// when BLUETOOTH_PLAYER is 1 and as the peer otherwise; if not, player 2 is named
				// the same way, ties included. Without Bluetooth, the message is the player string
				// followed by 1 or 2, decided by the same comparison.
				if(bluetoothMode) {
					if(playerCnt[1] > playerCnt[2]) {
						if(RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 1) {
							builder3.setMessage((RalbeZoWithBluetoothActivity.mLocalDeviceName + " " + 
								RalbeZoActivity.thisObj.getResources().getText(R.string.wins).toString()));
						}
						else {
							builder3.setMessage((RalbeZoWithBluetoothActivity.mConnectedDeviceName + " " + 
									RalbeZoActivity.thisObj.getResources().getText(R.string.wins).toString()));
						}
					}

					else {
						if(RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 2) {
							builder3.setMessage((RalbeZoWithBluetoothActivity.mLocalDeviceName + " " + 
								RalbeZoActivity.thisObj.getResources().getText(R.string.wins).toString()));
						}
						else {
							builder3.setMessage((RalbeZoWithBluetoothActivity.mConnectedDeviceName + " " + 
									RalbeZoActivity.thisObj.getResources().getText(R.string.wins).toString()));
						}
					}

				}
				else
					builder3.setMessage(RalbeZoActivity.thisObj.getResources().getText(R.string.player).toString() +
					(playerCnt[1] > playerCnt[2]? "1": "2") + " " + 
					RalbeZoActivity.thisObj.getResources().getText(R.string.wins).toString());
			}
			builder3.setCancelable(true);
			// OK leaves the game screen; Cancel only closes the dialog and keeps the finished
			// board visible.
			builder3.setPositiveButton(RalbeZoActivity.thisObj.getResources().getText(R.string.ok),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					finish();					
				}
			});
			builder3.setNegativeButton(RalbeZoActivity.thisObj.getResources().getText(R.string.cancel),
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {}
			});
			AlertDialog alertWinner = builder3.create();
			alertWinner.show();
			return alertWinner;
		}
		// Ids other than 10, 11 and 12 get no dialog.
		return null;
	}

	/**
	 * Fills the array passed in with the 64 nodes; the parameter shadows the static node field,
	 * and the sticks are built from the passed array. It then builds every stick and box and
	 * resets the game through restart(). It overwrites DrawView.screenWidth and screenHeight with
	 * the margins that centre the board, so after this call those fields hold offsets, not the
	 * screen size.
	 */
	public static void initNodes(Node node[]) {
		player = 1;

		// offsets that centre the 310 x 320 board on the screen
		if(DrawView.screenWidth > 310.0) {
			DrawView.screenWidth = DrawView.screenWidth - 310;
			if(DrawView.screenWidth < 0) {
				DrawView.screenWidth = 0.0;
			}
			else {
				DrawView.screenWidth = DrawView.screenWidth / 2;
			}
		}
		else {
			DrawView.screenWidth = 0.0;
		}
		
		// Example: a height of 800 gives (800 - 320) / 2 = 240, so the top row sits at y = 246.
		// Heights of 320 or less give 0.
		if(DrawView.screenHeight > 320.0) {
			DrawView.screenHeight = DrawView.screenHeight - 320;
			if(DrawView.screenHeight < 0) {
				DrawView.screenHeight = 0.0;
			}
			else {
				DrawView.screenHeight = DrawView.screenHeight / 2;
			}
		}
		else {
			DrawView.screenHeight = 0.0;
		}

		//row 1
		node[0] = new Node(0, DrawView.screenWidth + 15.0, DrawView.screenHeight + 6.0);
		// Columns are 40 apart, from x = 15 to 295, and rows run down from y = 6 to 285, keeping
		// node r*8+c in column c of row r.
		node[1] = new Node(1, DrawView.screenWidth + 55.0, DrawView.screenHeight + 6.0);
		node[2] = new Node(2, DrawView.screenWidth + 95.0, DrawView.screenHeight + 6.0);
		node[3] = new Node(3, DrawView.screenWidth + 135.0, DrawView.screenHeight + 6.0);
		node[4] = new Node(4, DrawView.screenWidth + 175.0, DrawView.screenHeight + 6.0);
		node[5] = new Node(5, DrawView.screenWidth + 215.0, DrawView.screenHeight + 6.0);
		node[6] = new Node(6, DrawView.screenWidth + 255.0, DrawView.screenHeight + 6.0);
		node[7] = new Node(7, DrawView.screenWidth + 295.0, DrawView.screenHeight + 6.0);
		//row 2
		node[8] = new Node(8, DrawView.screenWidth + 15.0, DrawView.screenHeight + 45.0);
		node[9] = new Node(9, DrawView.screenWidth + 55.0, DrawView.screenHeight + 45.0);
		node[10] = new Node(10, DrawView.screenWidth + 95.0, DrawView.screenHeight + 45.0);
		node[11] = new Node(11, DrawView.screenWidth + 135.0, DrawView.screenHeight + 45.0);
		node[12] = new Node(12, DrawView.screenWidth + 175.0, DrawView.screenHeight + 45.0);
		node[13] = new Node(13, DrawView.screenWidth + 215.0, DrawView.screenHeight + 45.0);
		node[14] = new Node(14, DrawView.screenWidth + 255.0, DrawView.screenHeight + 45.0);
		node[15] = new Node(15, DrawView.screenWidth + 295.0, DrawView.screenHeight + 45.0);
		//row 3
		node[16] = new Node(16, DrawView.screenWidth + 15.0, DrawView.screenHeight + 85.0);
		node[17] = new Node(17, DrawView.screenWidth + 55.0, DrawView.screenHeight + 85.0);
		node[18] = new Node(18, DrawView.screenWidth + 95.0, DrawView.screenHeight + 85.0);
		node[19] = new Node(19, DrawView.screenWidth + 135.0, DrawView.screenHeight + 85.0);
		node[20] = new Node(20, DrawView.screenWidth + 175.0, DrawView.screenHeight + 85.0);
		node[21] = new Node(21, DrawView.screenWidth + 215.0, DrawView.screenHeight + 85.0);
		node[22] = new Node(22, DrawView.screenWidth + 255.0, DrawView.screenHeight + 85.0);
		node[23] = new Node(23, DrawView.screenWidth + 295.0, DrawView.screenHeight + 85.0);
		//row 4
		node[24] = new Node(24, DrawView.screenWidth + 15.0, DrawView.screenHeight + 125.0);
		node[25] = new Node(25, DrawView.screenWidth + 55.0, DrawView.screenHeight + 125.0);
		node[26] = new Node(26, DrawView.screenWidth + 95.0, DrawView.screenHeight + 125.0);
		node[27] = new Node(27, DrawView.screenWidth + 135.0, DrawView.screenHeight + 125.0);
		node[28] = new Node(28, DrawView.screenWidth + 175.0, DrawView.screenHeight + 125.0);
		node[29] = new Node(29, DrawView.screenWidth + 215.0, DrawView.screenHeight + 125.0);
		node[30] = new Node(30, DrawView.screenWidth + 255.0, DrawView.screenHeight + 125.0);
		node[31] = new Node(31, DrawView.screenWidth + 295.0, DrawView.screenHeight + 125.0);
		//row 5
		node[32] = new Node(32, DrawView.screenWidth + 15.0, DrawView.screenHeight + 165.0);
		node[33] = new Node(33, DrawView.screenWidth + 55.0, DrawView.screenHeight + 165.0);
		node[34] = new Node(34, DrawView.screenWidth + 95.0, DrawView.screenHeight + 165.0);
		node[35] = new Node(35, DrawView.screenWidth + 135.0, DrawView.screenHeight + 165.0);
		node[36] = new Node(36, DrawView.screenWidth + 175.0, DrawView.screenHeight + 165.0);
		node[37] = new Node(37, DrawView.screenWidth + 215.0, DrawView.screenHeight + 165.0);
		node[38] = new Node(38, DrawView.screenWidth + 255.0, DrawView.screenHeight + 165.0);
		node[39] = new Node(39, DrawView.screenWidth + 295.0, DrawView.screenHeight + 165.0);
		//row 6
		node[40] = new Node(40, DrawView.screenWidth + 15.0, DrawView.screenHeight + 205.0);
		node[41] = new Node(41, DrawView.screenWidth + 55.0, DrawView.screenHeight + 205.0);
		node[42] = new Node(42, DrawView.screenWidth + 95.0, DrawView.screenHeight + 205.0);
		node[43] = new Node(43, DrawView.screenWidth + 135.0, DrawView.screenHeight + 205.0);
		node[44] = new Node(44, DrawView.screenWidth + 175.0, DrawView.screenHeight + 205.0);
		node[45] = new Node(45, DrawView.screenWidth + 215.0, DrawView.screenHeight + 205.0);
		node[46] = new Node(46, DrawView.screenWidth + 255.0, DrawView.screenHeight + 205.0);
		node[47] = new Node(47, DrawView.screenWidth + 295.0, DrawView.screenHeight + 205.0);
		//row 7
		node[48] = new Node(48, DrawView.screenWidth + 15.0, DrawView.screenHeight + 245.0);
		node[49] = new Node(49, DrawView.screenWidth + 55.0, DrawView.screenHeight + 245.0);
		node[50] = new Node(50, DrawView.screenWidth + 95.0, DrawView.screenHeight + 245.0);
		node[51] = new Node(51, DrawView.screenWidth + 135.0, DrawView.screenHeight + 245.0);
		node[52] = new Node(52, DrawView.screenWidth + 175.0, DrawView.screenHeight + 245.0);
		node[53] = new Node(53, DrawView.screenWidth + 215.0, DrawView.screenHeight + 245.0);
		node[54] = new Node(54, DrawView.screenWidth + 255.0, DrawView.screenHeight + 245.0);
		node[55] = new Node(55, DrawView.screenWidth + 295.0, DrawView.screenHeight + 245.0);
		//row 8
		node[56] = new Node(56, DrawView.screenWidth + 15.0, DrawView.screenHeight + 285.0);
		node[57] = new Node(57, DrawView.screenWidth + 55.0, DrawView.screenHeight + 285.0);
		node[58] = new Node(58, DrawView.screenWidth + 95.0, DrawView.screenHeight + 285.0);
		node[59] = new Node(59, DrawView.screenWidth + 135.0, DrawView.screenHeight + 285.0);
		node[60] = new Node(60, DrawView.screenWidth + 175.0, DrawView.screenHeight + 285.0);
		node[61] = new Node(61, DrawView.screenWidth + 215.0, DrawView.screenHeight + 285.0);
		node[62] = new Node(62, DrawView.screenWidth + 255.0, DrawView.screenHeight + 285.0);
		node[63] = new Node(63, DrawView.screenWidth + 295.0, DrawView.screenHeight + 285.0);

		// Each stick takes its number, the one or two boxes it borders (-1 where it lies on the
		// outer edge) and its two end nodes. For inner horizontal sticks the upper box comes
		// first, and for inner vertical sticks the left box. For example, stick 15 borders boxes 0
		// and 7, and stick 8 borders boxes 0 and 1.
		sticks[0] = new Stick(0, 0, -1, node[0], node[1]);	//top sticks
		sticks[1] = new Stick(1, 1, -1, node[1], node[2]);
		sticks[2] = new Stick(2, 2, -1, node[2], node[3]);
		sticks[3] = new Stick(3, 3, -1, node[3], node[4]);
		sticks[4] = new Stick(4, 4, -1, node[4], node[5]);
		sticks[5] = new Stick(5, 5, -1, node[5], node[6]);
		sticks[6] = new Stick(6, 6, -1, node[6], node[7]);
		sticks[7] = new Stick(7, 0, -1, node[0], node[8]);	//left most sticks
		sticks[8] = new Stick(8, 0, 1, node[1], node[9]);
		sticks[9] = new Stick(9, 1, 2, node[2], node[10]);
		sticks[10] = new Stick(10, 2, 3, node[3], node[11]);
		sticks[11] = new Stick(11, 3, 4, node[4], node[12]);
		sticks[12] = new Stick(12, 4, 5, node[5], node[13]);
		sticks[13] = new Stick(13, 5, 6, node[6], node[14]);
		sticks[14] = new Stick(14, 6, -1, node[7], node[15]);
		sticks[15] = new Stick(15, 0, 7, node[8], node[9]);
		sticks[16] = new Stick(16, 1, 8, node[9], node[10]);
		sticks[17] = new Stick(17, 2, 9, node[10], node[11]);
		sticks[18] = new Stick(18, 3, 10, node[11], node[12]);
		sticks[19] = new Stick(19, 4, 11, node[12], node[13]);
		sticks[20] = new Stick(20, 5, 12, node[13], node[14]);
		sticks[21] = new Stick(21, 6, 13, node[14], node[15]);
		sticks[22] = new Stick(22, 7, -1, node[8], node[16]);	//left most sticks
		sticks[23] = new Stick(23, 7, 8, node[9], node[17]);
		sticks[24] = new Stick(24, 8, 9, node[10], node[18]);
		sticks[25] = new Stick(25, 9, 10, node[11], node[19]);
		sticks[26] = new Stick(26, 10, 11, node[12], node[20]);
		sticks[27] = new Stick(27, 11, 12, node[13], node[21]);
		sticks[28] = new Stick(28, 12, 13, node[14], node[22]);
		sticks[29] = new Stick(29, 13, -1, node[15], node[23]);
		sticks[30] = new Stick(30, 7, 14, node[16], node[17]);
		sticks[31] = new Stick(31, 8, 15, node[17], node[18]);
		sticks[32] = new Stick(32, 9, 16, node[18], node[19]);
		sticks[33] = new Stick(33, 10, 17, node[19], node[20]);
		sticks[34] = new Stick(34, 11, 18, node[20], node[21]);
		sticks[35] = new Stick(35, 12, 19, node[21], node[22]);
		sticks[36] = new Stick(36, 13, 20, node[22], node[23]);
		sticks[37] = new Stick(37, 14, -1, node[16], node[24]);	// left most
		sticks[38] = new Stick(38, 14, 15, node[17], node[25]);
		sticks[39] = new Stick(39, 15, 16, node[18], node[26]);
		sticks[40] = new Stick(40, 16, 17, node[19], node[27]);
		sticks[41] = new Stick(41, 17, 18, node[20], node[28]);
		sticks[42] = new Stick(42, 18, 19, node[21], node[29]);
		sticks[43] = new Stick(43, 19, 20, node[22], node[30]);
		sticks[44] = new Stick(44, 20, -1, node[23], node[31]);	// right most
		sticks[45] = new Stick(45, 14, 21, node[24], node[25]);
		sticks[46] = new Stick(46, 15, 22, node[25], node[26]);	
		sticks[47] = new Stick(47, 16, 23, node[26], node[27]);
		sticks[48] = new Stick(48, 17, 24, node[27], node[28]);
		sticks[49] = new Stick(49, 18, 25, node[28], node[29]);
		sticks[50] = new Stick(50, 19, 26, node[29], node[30]);
		sticks[51] = new Stick(51, 20, 27, node[30], node[31]);
		sticks[52] = new Stick(52, 21, -1, node[24], node[32]);	//left most sticks
		sticks[53] = new Stick(53, 21, 22, node[25], node[33]);
		sticks[54] = new Stick(54, 22, 23, node[26], node[34]);
		sticks[55] = new Stick(55, 23, 24, node[27], node[35]);
		sticks[56] = new Stick(56, 24, 25, node[28], node[36]);
		sticks[57] = new Stick(57, 25, 26, node[29], node[37]);
		sticks[58] = new Stick(58, 26, 27, node[30], node[38]);
		sticks[59] = new Stick(59, 27, -1, node[31], node[39]);	//right most sticks
		sticks[60] = new Stick(60, 21, 28, node[32], node[33]);
		sticks[61] = new Stick(61, 22, 29, node[33], node[34]);
		sticks[62] = new Stick(62, 23, 30, node[34], node[35]);
		sticks[63] = new Stick(63, 24, 31, node[35], node[36]);
		sticks[64] = new Stick(64, 25, 32, node[36], node[37]);
		sticks[65] = new Stick(65, 26, 33, node[37], node[38]);
		sticks[66] = new Stick(66, 27, 34, node[38], node[39]);
		sticks[67] = new Stick(67, 28, -1, node[32], node[40]);	//left most
		sticks[68] = new Stick(68, 28, 29, node[33], node[41]);
		sticks[69] = new Stick(69, 29, 30, node[34], node[42]);
		sticks[70] = new Stick(70, 30, 31, node[35], node[43]);
		sticks[71] = new Stick(71, 31, 32, node[36], node[44]);
		sticks[72] = new Stick(72, 32, 33, node[37], node[45]);
		sticks[73] = new Stick(73, 33, 34, node[38], node[46]);
		sticks[74] = new Stick(74, 34, -1, node[39], node[47]);	//right most
		sticks[75] = new Stick(75, 28, 35, node[40], node[41]);
		sticks[76] = new Stick(76, 29, 36, node[41], node[42]);	
		sticks[77] = new Stick(77, 30, 37, node[42], node[43]);
		sticks[78] = new Stick(78, 31, 38, node[43], node[44]);
		sticks[79] = new Stick(79, 32, 39, node[44], node[45]);
		sticks[80] = new Stick(80, 33, 40, node[45], node[46]);
		sticks[81] = new Stick(81, 34, 41, node[46], node[47]);
		sticks[82] = new Stick(82, 35, -1, node[40], node[48]);	//left most sticks
		sticks[83] = new Stick(83, 35, 36, node[41], node[49]);
		sticks[84] = new Stick(84, 36, 37, node[42], node[50]);
		sticks[85] = new Stick(85, 37, 38, node[43], node[51]);
		sticks[86] = new Stick(86, 38, 39, node[44], node[52]);
		sticks[87] = new Stick(87, 39, 40, node[45], node[53]);
		sticks[88] = new Stick(88, 40, 41, node[46], node[54]);
		sticks[89] = new Stick(89, 41, -1, node[47], node[55]);	//right most sticks
		sticks[90] = new Stick(90, 35, 42, node[48], node[49]);
		sticks[91] = new Stick(91, 36, 43, node[49], node[50]);
		sticks[92] = new Stick(92, 37, 44, node[50], node[51]);
		sticks[93] = new Stick(93, 38, 45, node[51], node[52]);
		sticks[94] = new Stick(94, 39, 46, node[52], node[53]);
		sticks[95] = new Stick(95, 40, 47, node[53], node[54]);
		sticks[96] = new Stick(96, 41, 48, node[54], node[55]);
		sticks[97] = new Stick(97, 42, -1, node[48], node[56]);	// left most
		sticks[98] = new Stick(98, 42, 43, node[49], node[57]);
		sticks[99] = new Stick(99, 43, 44, node[50], node[58]);
		sticks[100] = new Stick(100, 44, 45, node[51], node[59]);
		sticks[101] = new Stick(101, 45, 46, node[52], node[60]);
		sticks[102] = new Stick(102, 46, 47, node[53], node[61]);
		sticks[103] = new Stick(103, 47, 48, node[54], node[62]);
		sticks[104] = new Stick(104, 48, -1, node[55], node[63]);	// right most
		sticks[105] = new Stick(105, 42, -1, node[56], node[57]); //bottom sticks
		sticks[106] = new Stick(106, 43, -1, node[57], node[58]);
		sticks[107] = new Stick(107, 44, -1, node[58], node[59]);
		sticks[108] = new Stick(108, 45, -1, node[59], node[60]);
		sticks[109] = new Stick(109, 46, -1, node[60], node[61]);
		sticks[110] = new Stick(110, 47, -1, node[61], node[62]);
		sticks[111] = new Stick(111, 48, -1, node[62], node[63]);

		// Each box takes its index and then four stick numbers: left, top, right and bottom, in
		// that order. Box 0 uses sticks 7 (nodes 0 to 8), 0 (nodes 0 to 1), 8 (nodes 1 to 9) and
		// 15 (nodes 8 to 9).
		box[0] = new Box(0, 7, 0, 8, 15);
		box[1] = new Box(1, 8, 1, 9, 16);
		box[2] = new Box(2, 9, 2, 10, 17);
		box[3] = new Box(3, 10, 3, 11, 18);
		box[4] = new Box(4, 11, 4, 12, 19);
		box[5] = new Box(5, 12, 5, 13, 20);
		box[6] = new Box(6, 13, 6, 14, 21);
		box[7] = new Box(7, 22, 15, 23, 30);
		box[8] = new Box(8, 23, 16, 24, 31);
		box[9] = new Box(9, 24, 17, 25, 32);
		box[10] = new Box(10, 25, 18, 26, 33);
		box[11] = new Box(11, 26, 19, 27, 34);
		box[12] = new Box(12, 27, 20, 28, 35);
		box[13] = new Box(13, 28, 21, 29, 36);
		box[14] = new Box(14, 37, 30, 38, 45);
		box[15] = new Box(15, 38, 31, 39, 46);
		box[16] = new Box(16, 39, 32, 40, 47);
		box[17] = new Box(17, 40, 33, 41, 48);
		box[18] = new Box(18, 41, 34, 42, 49);
		box[19] = new Box(19, 42, 35, 43, 50);
		box[20] = new Box(20, 43, 36, 44, 51);
		box[21] = new Box(21, 52, 45, 53, 60);
		box[22] = new Box(22, 53, 46, 54, 61);
		box[23] = new Box(23, 54, 47, 55, 62);
		box[24] = new Box(24, 55, 48, 56, 63);
		box[25] = new Box(25, 56, 49, 57, 64);
		box[26] = new Box(26, 57, 50, 58, 65);
		box[27] = new Box(27, 58, 51, 59, 66);
		box[28] = new Box(28, 67, 60, 68, 75);
		box[29] = new Box(29, 68, 61, 69, 76);
		box[30] = new Box(30, 69, 62, 70, 77);
		box[31] = new Box(31, 70, 63, 71, 78);
		box[32] = new Box(32, 71, 64, 72, 79);
		box[33] = new Box(33, 72, 65, 73, 80);
		box[34] = new Box(34, 73, 66, 74, 81);
		box[35] = new Box(35, 82, 75, 83, 90);
		box[36] = new Box(36, 83, 76, 84, 91);
		box[37] = new Box(37, 84, 77, 85, 92);
		box[38] = new Box(38, 85, 78, 86, 93);
		box[39] = new Box(39, 86, 79, 87, 94);
		box[40] = new Box(40, 87, 80, 88, 95);
		box[41] = new Box(41, 88, 81, 89, 96);
		box[42] = new Box(42, 97, 90, 98, 105);
		box[43] = new Box(43, 98, 91, 99, 106);
		box[44] = new Box(44, 99, 92, 100, 107);
		box[45] = new Box(45, 100, 93, 101, 108);
		box[46] = new Box(46, 101, 94, 102, 109);
		box[47] = new Box(47, 102, 95, 103, 110);
		box[48] = new Box(48, 103, 96, 104, 111);

		// restart() reads every entry of box and sticks, so it must run only after both tables are
		// built.
		restart();
	}

	/**
	 * Makes every stick and every box available again by putting each index as both key and value.
	 * The loops run to the array lengths, 112 and 49.
	 */
	public static void initFreeSticksList() {
		int i;
		for(i = 0; i < DrawActivity.sticks.length; i++) {
			freeStickList.put(i, i);
		}
		for(i = 0; i < DrawActivity.box.length; i++) {
			boxLessThan2.put(i, i);
		}
	}

	/**
	 * The getters hand out the shared static arrays themselves, so any change made through them
	 * changes the board everyone sees.
	 */
	public static Node[] getNodes() {
		return node;
	}

	public static Stick[] getSticks() {
		return sticks;
	}

	public static Box[] getBox() {
		return box;
	}

	/**
	 * Resets all shared game state to a fresh board with player 1 to move, then refreshes the turn
	 * label and redraws the board. It dereferences every entry of box and sticks, so initNodes
	 * must have filled them first. Its fixed counts of 49 and 112 match the sizes of those arrays.
	 */
	public static void restart() {
		int i;
		DrawView.boxFillList.clear();
		DrawView.sticksList.clear();
		DrawActivity.initFreeSticksList();
		freeBox1List.clear();

		player = 1;
		for (i = 0; i < 49; i++) {
			box[i].markedCnt = 0;
		}

		for (i = 0; i < 112; i++) {
			sticks[i].checked = false;
		}

		// Only slots 1 to 3 are reset; slot 0 keeps its value.
		playerCnt[1] = 0;
		playerCnt[2] = 0;
		playerCnt[3] = 0;

		// Forgets the last stick played by each side, so no move carries over from the previous
		// game.
		DrawView.compLastStick = null;
		DrawView.playerLastStick = null;

		// The toast needs a registered activity with a context, so restart can still run from
		// initNodes before one exists. The restarted flag is consumed here, so the toast appears
		// once per requested restart.
		if(DrawActivity.drawActivity != null && DrawActivity.drawActivity.getApplicationContext() != null) {
			if(DrawActivity.restarted) {
				Toast.makeText(drawActivity.getApplicationContext(), 
			     RalbeZoActivity.thisObj.getResources().getText(R.string.game_restarted).toString(), 
			     Toast.LENGTH_LONG).show();
				DrawActivity.restarted = false;
			}
		}

		// As in onCreate, the label names whichever device plays as player 1, since player 1 moves
		// first after a reset.
		if(bluetoothMode) {
			if(playerTurn != null) {
				if(RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER == 1) {
					playerTurn.setText(Html.fromHtml("<b><font color='green'>" + 
							RalbeZoWithBluetoothActivity.mLocalDeviceName + " " + 
							RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString() + "</font></b>"));
				}
				else {
					playerTurn.setText(Html.fromHtml("<b><font color='green'>" + 
							RalbeZoWithBluetoothActivity.mConnectedDeviceName + " " + 
							RalbeZoActivity.thisObj.getResources().getText(R.string.plays).toString() + "</font></b>"));
				}
			}
		}
		else {
			if(playerTurn != null) {
				playerTurn.setText(Html.fromHtml("<b><font color='green'>" + 
					RalbeZoActivity.thisObj.getResources().getText(R.string.p1_plays).toString() + "</font></b>"));
			}
		}

		// Redraws the board only if a DrawView instance has registered itself.
		if(DrawView.drawView != null)
			DrawView.drawView.invalidate();
	}

	/**
	 * The system back key goes through the same quit confirmation as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		showDialog(10);
	}
}

/*
 * Robolectric tests of the main menu and local play. They cover the default background, full games
 * against the computer at both levels, the computer closing a box, turn order and box scoring
 * between two players, taps that change nothing, and the back and restart dialogs. The board is
 * driven by simulated finger taps on stick midpoints.
 */
package com.ralbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void startShowsTheMainScreen() {
		RalbeZoActivity main = Screens.start();
		assertEquals("RalbeZo", RalbeZoActivity.appName.getText().toString());
		assertEquals(main.findViewById(R.id.mainLayout), RalbeZoActivity.mainLayout);
		// With no saved theme the main layout keeps its black background.
		assertEquals(R.drawable.blackbackground,
				shadowOf(RalbeZoActivity.mainLayout.getBackground()).getCreatedFromResId());
	}

	/**
	 * Taps each still-free stick in index order, and the computer's replies mark others in
	 * between, which is why checked sticks are skipped. At the end all 112 sticks are drawn, the
	 * 49 boxes are split between player and computer, each box scores 10, and the winner dialog
	 * names the higher count.
	 */
	private void playTheComputerToTheEnd(int buttonId, int level) {
		DrawActivity game = Screens.follow(Screens.start(), buttonId, DrawActivity.class);
		assertEquals(2, RalbeZoActivity.gameMode);
		assertEquals(level, RalbeZoActivity.difficultyLevel.intValue());
		for(int i = 0; i < 112; i++) {
			if(!DrawActivity.sticks[i].checked)
				Screens.tapStick(i);
		}
		assertEquals(112, DrawView.sticksList.size());
		assertEquals(49, DrawActivity.playerCnt[1] + DrawActivity.playerCnt[3]);
		assertEquals(String.valueOf(DrawActivity.playerCnt[1] * 10), DrawActivity.plr1.getText().toString());
		assertEquals(String.valueOf(DrawActivity.playerCnt[3] * 10), DrawActivity.plr2.getText().toString());
		AlertDialog winner = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals((DrawActivity.playerCnt[1] > DrawActivity.playerCnt[3] ? "Player" : "Computer") + " wins",
				shadowOf(winner).getMessage().toString());
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void theComputerAtLevel2PlaysToTheWinnerDialog() {
		playTheComputerToTheEnd(R.id.computerEasy, 2);
	}

	@Test
	public void theComputerAtLevel3PlaysToTheWinnerDialog() {
		playTheComputerToTheEnd(R.id.computerHard, 3);
	}

	/**
	 * Once the player gives box 0 three sides, the computer takes the fourth. The box then belongs
	 * to the computer (index 3) and the turn is back with player 1.
	 */
	@Test
	public void theComputerClosesABoxThatHasThreeSides() {
		Screens.follow(Screens.start(), R.id.computerEasy, DrawActivity.class);
		int[] sides = DrawActivity.box[0].getStickNums();
		for(int i = 0; i < sides.length; i++) {
			if(!DrawActivity.sticks[sides[i]].checked)
				Screens.tapStick(sides[i]);
		}
		assertEquals(4, DrawActivity.box[0].markedCnt);
		assertEquals(3, DrawActivity.box[0].getPlayer());
		assertEquals(1, DrawActivity.player);
	}

	@Test
	public void twoPlayersTakeTurnsAndAClosedBoxPlaysAgain() {
		Screens.follow(Screens.start(), R.id.twoPlayers, DrawActivity.class);
		assertEquals(1, RalbeZoActivity.gameMode);
		assertEquals("Player 1 plays", DrawActivity.playerTurn.getText().toString());
		Screens.tapStick(0);
		assertEquals(2, DrawActivity.player);
		assertEquals("Player 2 plays", DrawActivity.playerTurn.getText().toString());
		// boxes 0 and 1 get three sides each, then player 1 closes both with the stick between them
		for(int stickNum : new int[] {7, 15, 1, 9, 16})
			Screens.tapStick(stickNum);
		assertEquals(1, DrawActivity.player);
		// Stick 8 is the fourth side of both boxes, so player 1 scores 2 × 10 = 20 and, having
		// closed a box, plays again.
		Screens.tapStick(8);
		assertEquals(1, DrawActivity.box[0].getPlayer());
		assertEquals(1, DrawActivity.box[1].getPlayer());
		assertEquals("20", DrawActivity.plr1.getText().toString());
		assertEquals(1, DrawActivity.player);
		// both boxes fill in player 1's colour, each inside its four sticks
		Canvas canvas = new Canvas();
		DrawView.drawView.onDraw(canvas);
		ShadowLegacyCanvas drawn = (ShadowLegacyCanvas)Shadow.extract(canvas);
		assertEquals(2, drawn.getRectPaintHistoryCount());
		ShadowCanvas.RectPaintHistoryEvent box0 = drawn.getDrawnRect(0);
		assertEquals(Color.GREEN, box0.paint.getColor());
		assertEquals(new RectF(23, 84, 57, 117), new RectF(box0.left, box0.top, box0.right, box0.bottom));
		assertEquals("Player 1 plays", DrawActivity.playerTurn.getText().toString());
	}

	@Test
	public void aTapOffTheBoardOrOnATakenStickChangesNothing() {
		Screens.follow(Screens.start(), R.id.twoPlayers, DrawActivity.class);
		// Neither point lies on a stick, so nothing is drawn.
		Screens.tap(2, 2);
		Screens.tap(200, 420);
		assertEquals(0, DrawView.sticksList.size());
		Screens.tapStick(0);
		// The second tap on stick 0 is ignored, so the turn stays with player 2 and 111 sticks
		// remain free.
		Screens.tapStick(0);
		assertEquals(1, DrawView.sticksList.size());
		assertEquals(2, DrawActivity.player);
		assertEquals(111, DrawActivity.freeStickList.size());
	}

	@Test
	public void backAsksToEndTheGame() {
		DrawActivity game = Screens.follow(Screens.start(), R.id.twoPlayers, DrawActivity.class);
		game.findViewById(R.id.backbutton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to end the game?", shadowOf(dialog).getMessage().toString());
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		game.onBackPressed();
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void restartClearsTheBoardAndTheScores() {
		DrawActivity game = Screens.follow(Screens.start(), R.id.twoPlayers, DrawActivity.class);
		// Sticks 0, 7 and 8 give box 0 three sides and player 2 closes it with 15, scoring 10 and
		// playing 1 next.
		for(int stickNum : new int[] {0, 7, 8, 15, 1})
			Screens.tapStick(stickNum);
		assertEquals("10", ((TextView)game.findViewById(R.id.pllayer2)).getText().toString());
		game.findViewById(R.id.restartbutton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to restart the game?", shadowOf(dialog).getMessage().toString());
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, DrawView.sticksList.size());
		assertEquals(112, DrawActivity.freeStickList.size());
		assertEquals(0, DrawActivity.box[0].markedCnt);
		assertEquals(0, DrawActivity.playerCnt[2]);
		assertEquals(" 0 ", DrawActivity.plr1.getText().toString());
		assertEquals(" 0 ", DrawActivity.plr2.getText().toString());
		assertEquals(1, DrawActivity.player);
		assertFalse(DrawActivity.sticks[0].checked);
	}
}

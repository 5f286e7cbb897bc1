/*
 * Checks that a colour picked for each player in the two-player game shows on that player's label,
 * on that player's sticks and in the turn text while that player is to move.
 */
package com.ralbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoosePlayerColorTest {

	/**
	 * Opens the chooser from a player's label and clicks the row whose text equals name. It then
	 * checks that the chooser closes and that the label takes the colour.
	 */
	private void choose(DrawActivity game, int labelId, String name, int color) {
		ChoosePlayerColorActivity chooser = Screens.follow(game, labelId, ChoosePlayerColorActivity.class);
		ListView colors = (ListView)chooser.findViewById(R.id.colorList);
		int position = 0;
		while(!name.equals(colors.getAdapter().getItem(position)))
			position++;
		colors.performItemClick(null, position, position);
		assertTrue(chooser.isFinishing());
		assertEquals(color, ((ColorDrawable)game.findViewById(labelId).getBackground()).getColor());
	}

	/**
	 * The turn text is styled, and its first foreground span carries the colour of the player to
	 * move.
	 */
	private int turnTextColor() {
		Spanned turn = (Spanned)DrawActivity.playerTurn.getText();
		return turn.getSpans(0, turn.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void eachPlayerChoosesTheColourOfLabelSticksAndTurnText() {
		DrawActivity game = Screens.follow(Screens.start(), R.id.twoPlayers, DrawActivity.class);
		choose(game, R.id.player1, "Blue", Color.BLUE);
		choose(game, R.id.pllayer2, "Orange", 0xFFFFA500);
		// Player 1 draws stick 0 in blue, and the turn text then shows player 2's orange.
		Screens.tapStick(0);
		assertEquals(Color.BLUE, DrawActivity.sticks[0].getColor());
		assertEquals(0xFFFFA500, turnTextColor());
		Screens.tapStick(7);
		assertEquals(0xFFFFA500, DrawActivity.sticks[7].getColor());
		assertEquals(Color.BLUE, turnTextColor());
	}
}

/*
 * Lists colour names and, when one is tapped, stores the matching colour in DrawView's static
 * fields for the player chosen by the static player1 flag. It then tints that player's
 * DrawActivity view, repaints the board and closes. The flag is only read at tap time.
 */
package com.ralbezo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ChoosePlayerColorActivity extends Activity {
	public static boolean player1;	// true: player 1's colour is chosen, false: player 2's

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_color);
		setTitle(R.string.choose_color);
		final String[] colorValues = getResources().getStringArray(R.array.color_values);
		ListView colorList = (ListView)findViewById(R.id.colorList);
		colorList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.color_names)));
		colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int position, long id) {
				// The tap position indexes color_values, so that array must match color_names
				// entry for entry; Color.parseColor throws IllegalArgumentException on a malformed
				// value.
				int color = Color.parseColor(colorValues[position]);
				if(player1) {
					DrawView.player1Color = color;
					DrawView.player1StringColor = colorValues[position];
					DrawActivity.plr1.setBackgroundColor(color);
				}
				else {
					DrawView.player2Color = color;
					DrawView.player2StringColor = colorValues[position];
					DrawActivity.plr2.setBackgroundColor(color);
				}
				DrawView.drawView.invalidate();
				finish();
			}
		});
	}
}

/*
 * Main menu screen. It first restores the saved background theme, then wires its buttons.
 * Local-game buttons set the static mode and level and then launch DrawActivity, while the other
 * buttons open the Bluetooth, themes and what's-new screens. The static fields hold the chosen
 * mode and level and this screen's views, so other classes, such as the Bluetooth screen and the
 * tests, can read or change them once onCreate has run.
 */
package com.ralbezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class RalbeZoActivity extends Activity {
	public static int gameMode;                 // 1: two players, 2: against the computer
	public static Integer difficultyLevel = 2;  // 2: random stick, 3: fewest simulated marks
	public static RalbeZoActivity thisObj;
	public static View mainLayout;
	public static TextView appName;
	/**
	 * Layout resource id of the saved background, or 0 when no theme has been saved yet.
	 */
	public static int drawableResource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RalbeZoActivity.thisObj = this;
		setContentView(R.layout.main);
		mainLayout = findViewById(R.id.mainLayout);
		appName = (TextView)findViewById(R.id.appName);

		// restore the theme saved by ThemesActivity / ThemesListActivity
		drawableResource = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("theme", 0);
		// getInt returns 0 when the "theme" key is absent, so only a saved, positive id replaces
		// the layout's own background.
		if(drawableResource > 0)
			mainLayout.setBackgroundResource(drawableResource);

		findViewById(R.id.computerEasy).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startGame(2, 2);
			}
		});
		findViewById(R.id.computerHard).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startGame(2, 3);
			}
		});
		findViewById(R.id.twoPlayers).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Two-player mode keeps whatever difficultyLevel was last set, which is 2 on first
				// launch.
				startGame(1, difficultyLevel);
			}
		});
		findViewById(R.id.bluetoothGame).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(RalbeZoActivity.this, RalbeZoWithBluetoothActivity.class));
			}
		});
		findViewById(R.id.themes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(RalbeZoActivity.this, ThemesActivity.class));
			}
		});
		findViewById(R.id.whatsNew).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(RalbeZoActivity.this, WhatsNewActivity.class));
			}
		});
	}

	/**
	 * Both statics are written before the launch so the game screen sees them. Clearing
	 * bluetoothMode makes a game started after a Bluetooth session run locally.
	 */
	private void startGame(int mode, Integer level) {
		gameMode = mode;
		difficultyLevel = level;
		DrawActivity.bluetoothMode = false;
		startActivity(new Intent(this, DrawActivity.class));
	}
}

/*
 * Lets the user pick a background theme from a list of eleven rows and applies the choice straight
 * onto the main screen through static fields of RalbeZoActivity and ThemesActivity. onCreate
 * builds the adapter and wires the click listener. A click picks one of two drawables for the row
 * depending on ThemesActivity.UNIVERSE, paints it on mainLayout, records it in drawableResource
 * and stores it under "theme" in the "MyPrefsFile" preferences before finishing. Leaving with Back
 * stores whatever drawableResource already holds, and each exit path sets
 * ThemesActivity.THEMESACTIVITY back to true after onCreate clears it.
 */
package com.ralbezo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

public class ThemesListActivity extends Activity {

	/**
	 * Public and static, so other classes reach the adapter of the most recently created instance;
	 * each onCreate replaces it.
	 */
	public static MySimpleArrayAdapter listOfImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared on entry; both the click listener and onBackPressed set it back to true when
		// this screen closes.
		ThemesActivity.THEMESACTIVITY = false;
		// Eleven labels, one per row; the click listener chooses the theme by the row's position,
		// not by its label text.
		String[] values = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.image_list);
		listOfImages = new MySimpleArrayAdapter(this, values);
		ListView listView = (ListView) findViewById(R.id.image_list);
		listView.setAdapter(listOfImages);
		listView.setOnItemClickListener(mImageClickListener);

		// Hardware volume keys adjust the music stream while this screen is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	/**
	 * Each of positions 0 to 9 sets finish and THEMESACTIVITY, rewrites the title in bold green,
	 * then applies either the UNIVERSE drawable or the other one to mainLayout and
	 * drawableResource. For example, position 2 with UNIVERSE true yields R.drawable.blackhole,
	 * and with UNIVERSE false yields R.drawable.img3899. Position 10 matches no branch, so the
	 * background and drawableResource stay as they were and the save below stores the earlier
	 * value.
	 */
	private AdapterView.OnItemClickListener mImageClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
			if (position == 0) {
				ThemesActivity.finish = true;
				ThemesActivity.THEMESACTIVITY = true;
				// The app name from resources is wrapped in bold green HTML and parsed by
				// Html.fromHtml into styled text; every branch repeats this same title reset.
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					// Setting the background and drawableResource together keeps the saved value
					// equal to what the main screen actually shows.
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.reduniverse);
					RalbeZoActivity.drawableResource = R.drawable.reduniverse;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3897);
					RalbeZoActivity.drawableResource = R.drawable.img3897;
				}
			} else if (position == 1) {
				ThemesActivity.THEMESACTIVITY = true;
				ThemesActivity.finish = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.background);
					RalbeZoActivity.drawableResource = R.drawable.background;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3898);
					RalbeZoActivity.drawableResource = R.drawable.img3898;
				}
			} else if (position == 2) {
				ThemesActivity.THEMESACTIVITY = true;
				ThemesActivity.finish = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.blackhole);
					RalbeZoActivity.drawableResource = R.drawable.blackhole;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3899);
					RalbeZoActivity.drawableResource = R.drawable.img3899;
				}
			} else if (position == 3) {
				ThemesActivity.finish = true;
				ThemesActivity.THEMESACTIVITY = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.d359382732);
					RalbeZoActivity.drawableResource = R.drawable.d359382732;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3900);
					RalbeZoActivity.drawableResource = R.drawable.img3900;
				}
			}   else if (position == 4) {
				ThemesActivity.THEMESACTIVITY = true;
				ThemesActivity.finish = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.digitaluniverse122);
					RalbeZoActivity.drawableResource = R.drawable.digitaluniverse122;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3902);
					RalbeZoActivity.drawableResource = R.drawable.img3902;
				}
			} else if (position == 5) {
				ThemesActivity.finish = true;
				ThemesActivity.THEMESACTIVITY = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.digitaluniverse138);
					RalbeZoActivity.drawableResource = R.drawable.digitaluniverse138;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3903);
					RalbeZoActivity.drawableResource = R.drawable.img3903;
				}
			}   else if (position == 6) {
				ThemesActivity.THEMESACTIVITY = true;
				ThemesActivity.finish = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.galaxies);
					RalbeZoActivity.drawableResource = R.drawable.galaxies;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3906);
					RalbeZoActivity.drawableResource = R.drawable.img3906;
				}
			} else if (position == 7) {
				ThemesActivity.finish = true;
				ThemesActivity.THEMESACTIVITY = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.kaguya);
					RalbeZoActivity.drawableResource = R.drawable.kaguya;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3907);
					RalbeZoActivity.drawableResource = R.drawable.img3907;
				}
			} else if (position == 8) {
				ThemesActivity.finish = true;
				ThemesActivity.THEMESACTIVITY = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.largehadron);
					RalbeZoActivity.drawableResource = R.drawable.largehadron;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3925);
					RalbeZoActivity.drawableResource = R.drawable.img3925;
				}
			} else if (position == 9) {
				ThemesActivity.finish = true;
				ThemesActivity.THEMESACTIVITY = true;
				RalbeZoActivity.appName.setText(Html.fromHtml("<b><font color='green'>"
						+ getResources().getText(R.string.app_name) + "</font></b>"));
				if (ThemesActivity.UNIVERSE) {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.nicsm15);
					RalbeZoActivity.drawableResource = R.drawable.nicsm15;
				} else {
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.img3934);
					RalbeZoActivity.drawableResource = R.drawable.img3934;
				}
			}

			// Saving happens only when drawableResource is positive, so nothing is stored while it
			// is still zero; the "theme" key holds the raw drawable resource ID.
			if (RalbeZoActivity.drawableResource > 0) {
				/* this will save the selected theme. */
				SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("theme", RalbeZoActivity.drawableResource);
				// Commit the edits!
				editor.commit();
			}
			// Set again here so it is true even when the clicked position matched no branch above.
			ThemesActivity.THEMESACTIVITY = true;
			// Closes the list so the previous screen, whose background was already changed in
			// place, shows again.
			finish();
		}
	};

	/**
	 * Back persists the current drawableResource the same way a click does, so a theme applied
	 * earlier is saved even when no new row is picked.
	 */
	public void onBackPressed() {
		if (RalbeZoActivity.drawableResource > 0) {
			/* this will save the selected theme. */
			SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("theme", RalbeZoActivity.drawableResource);
			// Commit the edits!
			editor.commit();
		}
		// Set before leaving, matching the click path.
		ThemesActivity.THEMESACTIVITY = true;
		super.onBackPressed();
		finish();
	}
}

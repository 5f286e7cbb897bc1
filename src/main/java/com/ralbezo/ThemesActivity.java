/*
 * Shows the theme category list and applies the choice. Item 0 resets the main screen to a black
 * background and closes this screen, while items 1 and 2 set UNIVERSE and open ThemesListActivity.
 * Static fields expose the adapter, this instance and the flags to other classes, and a positive
 * background id is saved under "theme" in MyPrefsFile.
 */
package com.ralbezo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

public class ThemesActivity extends Activity {

	/**
	 * Read by MySimpleArrayAdapter to choose category mode, and set back to true on back press.
	 */
	public static boolean THEMESACTIVITY = true;
	/**
	 * Chooses which image set the adapter shows once THEMESACTIVITY is false; items 1 and 2 set
	 * it.
	 */
	public static boolean UNIVERSE = true;
	public static MySimpleArrayAdapter listOfImages;
	/**
	 * Static, so once item 0 sets it the value stays set across instances.
	 */
	protected static boolean finish;
	protected static ThemesActivity thisObj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Codes for the three categories, which the adapter maps to labels and thumbnails.
		String[] values = new String[] { "0","1","2"};
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.image_list);
		ThemesActivity.listOfImages = new MySimpleArrayAdapter(this, values);
		ListView imageLists = (ListView) findViewById(R.id.image_list);
		imageLists.setAdapter(ThemesActivity.listOfImages);
		// Set the item click listener on this list
		imageLists.setOnItemClickListener(mImageClickListener);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Kept so the click listener can build intents and other classes can reach this activity.
		ThemesActivity.thisObj = this;
	}

	// The on-click listener for all images in the ListViews
		private AdapterView.OnItemClickListener mImageClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View v, int position, long arg3) {
				if(position == 0){
					// Writes to RalbeZoActivity's static views, so that activity must already have
					// set them.
					RalbeZoActivity.mainLayout.setBackgroundResource(R.drawable.blackbackground);
					RalbeZoActivity.drawableResource = R.drawable.blackbackground;
				    RalbeZoActivity.appName.setText(Html.fromHtml(getResources().getText(R.string.app_name).toString()));
				    ThemesActivity.finish = true;
				}
				else if(position == 1){
					// Set before the list starts so the adapter's UNIVERSE branch sees the choice.
					ThemesActivity.UNIVERSE =  true;
					startActivity(new Intent(ThemesActivity.thisObj,ThemesListActivity.class));
				}
				else if(position == 2){
					ThemesActivity.UNIVERSE = false;
					startActivity(new Intent(ThemesActivity.thisObj,ThemesListActivity.class));
				}
				// Saved only for a positive id, since an Android resource id of zero names no
				// resource; commit writes the value synchronously.
				if(RalbeZoActivity.drawableResource > 0){
			        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
			        SharedPreferences.Editor editor = settings.edit();
			        editor.putInt("theme", RalbeZoActivity.drawableResource);
			        editor.commit();
			    }
				// Closes only when the static flag is set; items 1 and 2 leave it as it was.
				if(ThemesActivity.finish)
					finish();
			}
			};

	@Override
	public void onBackPressed() {
		if(RalbeZoActivity.drawableResource > 0){
	        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putInt("theme", RalbeZoActivity.drawableResource);
	        editor.commit();
	    }
		// Restores category mode so the adapter shows labels again when this list is next drawn.
		THEMESACTIVITY = true;
		super.onBackPressed();
		finish();
	}
}

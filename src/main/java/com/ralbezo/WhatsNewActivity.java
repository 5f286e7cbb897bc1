/*
 * Shows a "what's new" text screen whose TextView is drawn in a Comic font loaded from the app
 * assets; Back closes it.
 */
package com.ralbezo;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class WhatsNewActivity extends Activity {

	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whats_new_layout);
		TextView content = (TextView) findViewById(R.id.whatsNewScreen);
		// The font is read from assets/fonts/COMIC.TTF each time the activity is created.
		Typeface comic = Typeface.createFromAsset(this.getAssets(), "fonts/COMIC.TTF");
		content.setTypeface(comic);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

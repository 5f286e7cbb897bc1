/*
 * Robolectric tests of the theme and what's-new screens. Choosing a category and then a picture
 * must set the static drawableResource, the main layout's background and the "theme" preference. A
 * fresh main screen restores that preference, and "No theme" stores and shows the black
 * background.
 */
package com.ralbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	/**
	 * The resource id the main layout's current background drawable was created from.
	 */
	private static int background() {
		return shadowOf(RalbeZoActivity.mainLayout.getBackground()).getCreatedFromResId();
	}

	/**
	 * Reads the same preference file and key that the main screen restores from.
	 */
	private static int savedTheme(Context context) {
		return context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("theme", 0);
	}

	private static ListView list(android.app.Activity activity) {
		return (ListView)activity.findViewById(R.id.image_list);
	}

	private static String label(ListView list, int position) {
		return ((TextView)list.getAdapter().getView(position, null, list).findViewById(R.id.label)).getText().toString();
	}

	/**
	 * The themes list has the categories "No theme", "Universe" and "Nature". A category opens an
	 * 11-picture list, and a picked picture closes that list and must show up in all three stored
	 * places.
	 */
	private void pick(RalbeZoActivity main, int category, int picture, int drawable) {
		ThemesActivity themes = Screens.follow(main, R.id.themes, ThemesActivity.class);
		assertEquals("No theme", label(list(themes), 0));
		assertEquals("Universe", label(list(themes), 1));
		assertEquals("Nature", label(list(themes), 2));
		list(themes).performItemClick(null, category, category);
		ThemesListActivity pictures = Screens.opened(themes, ThemesListActivity.class);
		assertEquals(11, list(pictures).getAdapter().getCount());
		list(pictures).performItemClick(null, picture, picture);
		assertTrue(pictures.isFinishing());
		assertEquals(drawable, RalbeZoActivity.drawableResource);
		assertEquals(drawable, background());
		assertEquals(drawable, savedTheme(main));
	}

	@Test
	public void aPictureOfEitherCategoryBecomesTheSavedBackground() {
		RalbeZoActivity main = Screens.start();
		pick(main, 1, 2, R.drawable.blackhole);
		// A second pick replaces the first theme.
		pick(main, 2, 4, R.drawable.img3902);
		// A new main screen reads the saved preference, so the last pick shows again.
		Screens.start();
		assertEquals(R.drawable.img3902, background());
	}

	@Test
	public void noThemeSetsTheBlackBackground() {
		RalbeZoActivity main = Screens.start();
		pick(main, 1, 0, R.drawable.reduniverse);
		ThemesActivity themes = Screens.follow(main, R.id.themes, ThemesActivity.class);
		// The "No theme" row closes the themes screen at once and saves the black background, not
		// 0.
		list(themes).performItemClick(null, 0, 0);
		assertTrue(themes.isFinishing());
		assertEquals(R.drawable.blackbackground, background());
		assertEquals(R.drawable.blackbackground, savedTheme(main));
	}

	@Test
	public void whatsNewShowsItsTextInTheAssetFont() {
		WhatsNewActivity whatsNew = Screens.follow(Screens.start(), R.id.whatsNew, WhatsNewActivity.class);
		TextView text = (TextView)whatsNew.findViewById(R.id.whatsNewScreen);
		assertTrue(text.getText().toString().startsWith("Dots and boxes"));
		// The text must use a typeface other than the default, that is, the font loaded from the
		// app's assets.
		assertTrue(text.getTypeface() != null && text.getTypeface() != Typeface.DEFAULT);
	}
}

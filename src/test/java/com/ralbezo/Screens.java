/*
 * Test helpers that follow the app's own intents between screens, answer its dialogs and tap the
 * board. Each helper idles the main looper where posted work must run before the test checks the
 * result.
 */
package com.ralbezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

// Follows the app's own intents from screen to screen, and taps the board as a finger would.
class Screens {
	static RalbeZoActivity start() {
		return Robolectric.buildActivity(RalbeZoActivity.class).setup().get();
	}

	static <T extends Activity> T follow(Activity from, int buttonId, Class<T> next) {
		from.findViewById(buttonId).performClick();
		return opened(from, next);
	}

	/**
	 * The looper is idled first so a launch posted by a click has happened. The started intent
	 * must target the expected class, and the next screen is then built from that intent.
	 */
	static <T extends Activity> T opened(Activity from, Class<T> next) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/**
	 * Idling after the click lets whatever the dialog button posted run before the test checks.
	 */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only ACTION_DOWN is sent, which is enough for the board to register a tap in these tests.
	 */
	static void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		DrawView.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Taps halfway between the stick's two end points, which lands on that stick.
	 */
	static void tapStick(int stickNum) {
		Stick stick = DrawActivity.sticks[stickNum];
		tap((float)((stick.pt1X + stick.pt2X) / 2), (float)((stick.pt1Y + stick.pt2Y) / 2));
	}
}

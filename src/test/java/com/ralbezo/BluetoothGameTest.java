/*
 * Robolectric tests drive the Bluetooth screen end to end using shadow Bluetooth objects. Each
 * test pairs one fake peer, opens the screen through the main menu button, and waits for the
 * worker thread to start the game. The tests then tap sticks, feed peer messages into the socket's
 * input, and decode what this phone wrote from the socket's output sink. They cover playing as the
 * connecting side and as the accepting side, the peer quitting, and Bluetooth being absent or
 * switched off.
 */
package com.ralbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BluetoothGameTest {
	private BluetoothDevice peer;
	private ActivityController<RalbeZoWithBluetoothActivity> screen;
	private ShadowActivity.IntentForResult gameRequest;

	/**
	 * Runs before each test. It enables the adapter under the name "Here" and bonds one device
	 * named "Peer", so the device list has one row and the turn text can show both names.
	 */
	@Before
	public void pairAPeer() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.setName("Here");
		shadowOf(adapter).setEnabled(true);
		peer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(peer).setName("Peer");
		shadowOf(adapter).setBondedDevices(Collections.singleton(peer));
	}

	private RalbeZoWithBluetoothActivity openScreen() {
		RalbeZoActivity main = Screens.start();
		main.findViewById(R.id.bluetoothGame).performClick();
		// The screen is built from the intent the main menu actually fired, just as the app
		// navigates.
		screen = Robolectric.buildActivity(RalbeZoWithBluetoothActivity.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup();
		return screen.get();
	}

	/**
	 * Polls for up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
	 * runnables posted by the worker threads run. The final assert fails the test if the condition
	 * never became true.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for(int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private DrawActivity awaitGame(final RalbeZoWithBluetoothActivity bluetooth) throws InterruptedException {
		// The game is started from a runnable that the worker thread posts, so the test waits for
		// the started intent to appear.
		await(() -> shadowOf(bluetooth).peekNextStartedActivityForResult() != null);
		gameRequest = shadowOf(bluetooth).getNextStartedActivityForResult();
		assertTrue(DrawActivity.bluetoothMode);
		return Robolectric.buildActivity(DrawActivity.class, gameRequest.intent).setup().get();
	}

	// what the peer received from this phone: [Stick, Restart, Quit, player1Color, player2Color]
	private static List<Integer> received(BluetoothSocket socket) throws Exception {
		InputStream sink = shadowOf(socket).getOutputStreamSink();
		byte[] bytes = new byte[sink.available()];
		sink.read(bytes);
		String text = new String(bytes, "UTF-8");
		return Parser.parse(text.substring(text.lastIndexOf("<ChillOut>")));
	}

	private static void peerSends(BluetoothSocket socket, int stick, int restart, int quit) throws Exception {
		// The peer always sends player 1 as CYAN and player 2 as MAGENTA, so applied colours can
		// be checked.
		shadowOf(socket).getInputStreamFeeder().write(("<ChillOut><Stick>" + stick + "</Stick><Restart>" + restart
				+ "</Restart><Quit>" + quit + "</Quit><player1Color>" + Color.CYAN + "</player1Color><player2Color>"
				+ Color.MAGENTA + "</player2Color></ChillOut>").getBytes("UTF-8"));
	}

	@Test
	public void asPlayer1ThisPhoneConnectsAndMovesFirst() throws Exception {
		RalbeZoWithBluetoothActivity bluetooth = openScreen();
		ListView devices = (ListView)bluetooth.findViewById(R.id.pairedDevices);
		assertEquals("Peer\n00:11:22:33:44:55", devices.getAdapter().getItem(0));
		devices.performItemClick(null, 0, 0);
		BluetoothSocket socket = peer.createRfcommSocketToServiceRecord(UUID.randomUUID());
		awaitGame(bluetooth);
		assertEquals(1, RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER);
		assertEquals("Here plays", DrawActivity.playerTurn.getText().toString());

		Screens.tapStick(0);
		// As player 1 this phone moves first. Stick 0 is sent to the peer and the turn passes to
		// "Peer".
		assertEquals(0, received(socket).get(0).intValue());
		assertEquals("Peer plays", DrawActivity.playerTurn.getText().toString());
		Screens.tapStick(1);
		received(socket);
		// A tap during the peer's turn leaves the stick unmarked.
		assertFalse(DrawActivity.sticks[1].checked);

		// Restart and quit of -1 mean neither. Stick 7 takes player 2's colour MAGENTA, and since
		// no box closes the turn returns to player 1.
		peerSends(socket, 7, -1, -1);
		await(() -> DrawActivity.sticks[7].checked);
		assertEquals(Color.MAGENTA, DrawActivity.sticks[7].getColor());
		assertEquals(Color.CYAN, ((ColorDrawable)DrawActivity.plr1.getBackground()).getColor());
		assertEquals(1, DrawActivity.player);

		// A restart from the peer empties the drawn-stick list and unmarks every stick.
		peerSends(socket, -1, 1, -1);
		await(() -> DrawView.sticksList.isEmpty());
		assertFalse(DrawActivity.sticks[0].checked);

		Screens.tapStick(15);
		DrawActivity.drawActivity.findViewById(R.id.restartbutton).performClick();
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		// A restart confirmed here is sent with Restart 1 and Quit -1.
		List<Integer> restart = received(socket);
		assertEquals(1, restart.get(1).intValue());
		assertEquals(-1, restart.get(2).intValue());
	}

	@Test
	public void asPlayer2ThisPhoneAcceptsAndWaitsForThePeer() throws Exception {
		final RalbeZoWithBluetoothActivity bluetooth = openScreen();
		// serverSocket is private and is set by the listening thread, so the test reads it by
		// reflection once it exists.
		await(() -> ReflectionHelpers.getField(bluetooth, "serverSocket") != null);
		BluetoothServerSocket server = ReflectionHelpers.getField(bluetooth, "serverSocket");
		// A simulated incoming connection makes accept return, so this phone becomes player 2 and
		// waits for the peer's move.
		BluetoothSocket socket = shadowOf(server).deviceConnected(peer);
		DrawActivity game = awaitGame(bluetooth);
		assertEquals(2, RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER);
		assertEquals("Peer plays", DrawActivity.playerTurn.getText().toString());

		Screens.tapStick(0);
		// Tapping before the peer has moved leaves stick -1 in the latest message sent and leaves
		// the stick free.
		assertEquals(-1, received(socket).get(0).intValue());
		assertFalse(DrawActivity.sticks[0].checked);

		peerSends(socket, 0, -1, -1);
		await(() -> DrawActivity.sticks[0].checked);
		// The peer's move is player 1's, so stick 0 takes CYAN and the turn passes to "Here".
		assertEquals(Color.CYAN, DrawActivity.sticks[0].getColor());
		assertEquals("Here plays", DrawActivity.playerTurn.getText().toString());
		Screens.tapStick(7);
		assertEquals(7, received(socket).get(0).intValue());

		game.onBackPressed();
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		// Confirming back sends Quit 1 and finishes the game screen. The returned result then
		// finishes the Bluetooth screen, and its destruction resets bluetoothMode and closes the
		// socket.
		assertEquals(1, received(socket).get(2).intValue());
		assertTrue(game.isFinishing());
		shadowOf(bluetooth).callOnActivityResult(gameRequest.requestCode, Activity.RESULT_CANCELED, null);
		assertTrue(bluetooth.isFinishing());
		screen.destroy();
		assertFalse(DrawActivity.bluetoothMode);
		assertFalse(socket.isConnected());
	}

	@Test
	public void thePeerQuittingEndsTheGameHere() throws Exception {
		RalbeZoWithBluetoothActivity bluetooth = openScreen();
		((ListView)bluetooth.findViewById(R.id.pairedDevices)).performItemClick(null, 0, 0);
		BluetoothSocket socket = peer.createRfcommSocketToServiceRecord(UUID.randomUUID());
		DrawActivity game = awaitGame(bluetooth);
		// Quit 1 from the peer runs endGame, which shows the "Game ended" toast and finishes the
		// game screen.
		peerSends(socket, -1, -1, 1);
		await(() -> game.isFinishing());
		assertEquals("Game ended", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutBluetoothTheScreenClosesOrAsksForIt() {
		// With no adapter the screen toasts and finishes at once.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertTrue(openScreen().isFinishing());
		assertEquals("Bluetooth is not available", ShadowToast.getTextOfLatestToast());

		ShadowBluetoothAdapter.setIsBluetoothSupported(true);
		// With Bluetooth off the screen asks to enable it. RESULT_OK then shows the one paired
		// device.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		RalbeZoWithBluetoothActivity bluetooth = openScreen();
		ShadowActivity.IntentForResult request = shadowOf(bluetooth).getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		shadowOf(bluetooth).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
		assertEquals(1, ((ListView)bluetooth.findViewById(R.id.pairedDevices)).getAdapter().getCount());
	}
}

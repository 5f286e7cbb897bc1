/*
 * Lists the paired Bluetooth devices and runs an RFCOMM game session with one of them. As soon as
 * the list shows, a thread listens for an incoming connection, and a tap on a row connects outward
 * on another thread. The side that gets a socket runs play, which posts to the main thread to stop
 * listening, record player number and names, and start DrawActivity for a result. The worker
 * thread then keeps reading messages and hands each to receive on the main thread. sendMessage
 * writes on the same socket, endGame closes the game screen, and onDestroy closes both sockets.
 */
package com.ralbezo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RalbeZoWithBluetoothActivity extends Activity {
	public static int BLUETOOTH_PLAYER;	// 1: this phone connected and moves first, 2: this phone accepted
	public static String mConnectedDeviceName;
	public static String mLocalDeviceName;

	private static final String SERVICE_NAME = "RalbeZo";
	/**
	 * Both phones use this same UUID, so a connect finds the service record the other phone's
	 * listener registered.
	 */
	private static final UUID SERVICE_UUID = UUID.fromString("16e4fad4-4a73-454a-ac68-beaaee1af886");
	private static final int REQUEST_ENABLE_BT = 1;
	private static final int REQUEST_GAME = 2;

	/**
	 * Worker threads post here so that views and activities are touched only on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BluetoothAdapter adapter;
	/**
	 * Written by the listening thread and read on the main thread in play's posted runnable and in
	 * onDestroy, hence volatile.
	 */
	private volatile BluetoothServerSocket serverSocket;
	private BluetoothSocket socket;
	private OutputStream out;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = BluetoothAdapter.getDefaultAdapter();
		if(adapter == null) {
			Toast.makeText(this, R.string.bt_not_available, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		setContentView(R.layout.bluetooth);
		setTitle(R.string.paired_devices);
		if(adapter.isEnabled())
			showPairedDevices();
		else
			startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result finishes this screen, including the return from the game started with
		// REQUEST_GAME.
		if(requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK)
			showPairedDevices();
		else	// Bluetooth left off, or the game ended
			finish();
	}

	private void showPairedDevices() {
		// Copied into a list so a clicked row's position indexes its device. Each row shows the
		// name and, on a second line, the address.
		final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(adapter.getBondedDevices());
		List<String> names = new ArrayList<String>();
		for(BluetoothDevice device : devices)
			names.add(device.getName() + "\n" + device.getAddress());
		ListView pairedDevices = (ListView)findViewById(R.id.pairedDevices);
		pairedDevices.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		pairedDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int position, long id) {
				connect(devices.get(position));
			}
		});
		// Listening starts once the list is shown, so this phone can end up either as the
		// connecting side or as the accepting side.
		listen();
	}

	// connects to a paired phone: this phone is player 1
	private void connect(final BluetoothDevice device) {
		new Thread() {
			public void run() {
				BluetoothSocket connecting = null;
				try {
					connecting = device.createRfcommSocketToServiceRecord(SERVICE_UUID);
					connecting.connect();
					// play blocks while it reads from the peer, so an IOException from connect or
					// from a later read both end up in the catch below.
					play(connecting, device, 1);
				} catch(IOException e) {
					// not connected, or the connection ended
					close(connecting);
				}
			}
		}.start();
	}

	// waits for a paired phone to connect: this phone is player 2
	private void listen() {
		new Thread() {
			public void run() {
				try {
					serverSocket = adapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SERVICE_UUID);
					// Blocks until a peer connects. Closing serverSocket, as play and onDestroy
					// do, ends the wait with an IOException.
					BluetoothSocket accepted = serverSocket.accept();
					play(accepted, accepted.getRemoteDevice(), 2);
				} catch(IOException e) {
					// stopped listening, or the connection ended
				}
			}
		}.start();
	}

	// starts the game on the connection, then reads the peer's messages until it ends
	private void play(BluetoothSocket connected, final BluetoothDevice peer, final int player) throws IOException {
		// Kept in fields so sendMessage can write to out and onDestroy can close the socket.
		socket = connected;
		out = connected.getOutputStream();
		InputStream in = connected.getInputStream();
		handler.post(new Runnable() {
			public void run() {
				// Once a game starts, no second connection is accepted.
				close(serverSocket);
				BLUETOOTH_PLAYER = player;
				mLocalDeviceName = adapter.getName();
				mConnectedDeviceName = peer.getName();
				DrawActivity.bluetoothMode = true;
				DrawActivity.bluetoothActivity = RalbeZoWithBluetoothActivity.this;
				// A Bluetooth game uses two-player turns, whichever menu choice came before.
				RalbeZoActivity.gameMode = 1;
				startActivityForResult(new Intent(RalbeZoWithBluetoothActivity.this, DrawActivity.class), REQUEST_GAME);
			}
		});
		byte[] buffer = new byte[1024];
		StringBuilder received = new StringBuilder();
		int count;
		// read returns -1 at the end of the stream, which ends the loop and this thread.
		while((count = in.read(buffer)) > 0) {
			received.append(new String(buffer, 0, count, "UTF-8"));
			int end;
			// A read may hold part of a message or several messages, so bytes collect in received
			// and are cut after each closing tag, whose length is 11. For example,
			// "<ChillOut>...</ChillOut><Chi" yields one message and keeps "<Chi" for the next
			// read.
			while((end = received.indexOf("</ChillOut>")) >= 0) {
				final String message = received.substring(0, end + 11);
				received.delete(0, end + 11);
				handler.post(new Runnable() {
					public void run() {
						receive(message);
					}
				});
			}
		}
	}

	public void sendMessage(String message) {
		try {
			out.write(message.getBytes("UTF-8"));
		} catch(IOException e) {
			endGame();	// the peer has gone: the game ends, as when it quits
		}
	}

	private void endGame() {
		DrawActivity.gameover = true;
		Toast.makeText(this, R.string.game_ended, Toast.LENGTH_SHORT).show();
		DrawActivity.drawActivity.finish();
	}

	// applies the peer's message: [Stick, Restart, Quit, player1Color, player2Color]
	private void receive(String message) {
		ArrayList<Integer> values;
		try {
			values = Parser.parse(message);
		} catch(IllegalArgumentException e) {
			return;	// not a message of this game: nothing to apply
		}
		DrawView.player1Color = values.get(3);
		DrawView.player2Color = values.get(4);
		// The mask drops the alpha byte and leaves six hex digits, so Color.CYAN (0xFF00FFFF)
		// becomes "#00FFFF".
		DrawView.player1StringColor = String.format("#%06X", 0xFFFFFF & DrawView.player1Color);
		DrawView.player2StringColor = String.format("#%06X", 0xFFFFFF & DrawView.player2Color);
		DrawActivity.plr1.setBackgroundColor(DrawView.player1Color);
		DrawActivity.plr2.setBackgroundColor(DrawView.player2Color);

		int stickNum = values.get(0);
		// A stick value of -1 means no move. A stick that is already marked is skipped, so it is
		// not added to sticksList twice.
		if(stickNum >= 0 && !DrawActivity.sticks[stickNum].checked) {
			DrawActivity.sticks[stickNum].selectStick();
			DrawView.sticksList.add(DrawActivity.sticks[stickNum]);
		}
		if(values.get(1) == 1) {	// as dialog 11
			DrawActivity.restarted = true;
			DrawActivity.restart();
			DrawActivity.plr1.setText(" 0 ");
			DrawActivity.plr2.setText(" 0 ");
		}
		if(values.get(2) == 1)	// as dialog 10
			endGame();
		// Redraws the board for the new stick or the cleared board.
		DrawView.drawView.invalidate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reset so a game started later from the main menu runs locally.
		DrawActivity.bluetoothMode = false;
		close(serverSocket);
		close(socket);
	}

	/**
	 * Accepts null because socket and serverSocket may never have been set.
	 */
	private static void close(Closeable closeable) {
		try {
			if(closeable != null)
				closeable.close();
		} catch(IOException e) {
			// already closed
		}
	}
}

/*
 * Performs the same request/reply exchange through the FlaskBLE library instead of raw GATT
 * callbacks. The constructor initialises the library and registers a read callback that keeps the
 * first reply other than "REV" and then disconnects. execute connects and, on success, writes the
 * whole decoded request in one call. A disconnect, a connect failure or a read failure hands
 * responseData (still null if no reply came) and the logs to the result handler. There is no
 * retry.
 */
package com.cynerix.edoor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Log;

import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.FlaskBLE;
import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback.BLEReadCallback;
import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback.ConnectCallback;

import java.util.LinkedList;

public class UnlockingAction6f {
	private long requestId;
	private Context context;
	private String address;
	private String requestData;
	private UnlockingResultHandler resultHandler;
	
	private long startTime;

	private BluetoothDevice device;
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic mainCharacteristic;

	private LinkedList<byte[]> packets;

	private int retriedTimes = 0;

	private LinkedList<String> logs = new LinkedList<String>();

	/**
	 * Stays null until a reply other than "REV" arrives, and is passed to the handler as it is, so
	 * null means no reply.
	 */
	private String responseData;

	final FlaskBLE ble = FlaskBLE.getInstance();

	public UnlockingAction6f(long requestId, Context context, String address, String requestData, UnlockingResultHandler resultHandler) {
		super();
		
		this.requestId = requestId;
		this.context = context;
		this.address = address;
		this.requestData = requestData;
		this.resultHandler = resultHandler;
		
		startTime = System.currentTimeMillis();

		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);

		ble.FlaskBLEInit(context);
		ble.setBLEReadCallback(new BLEReadCallback() {
			@Override
			public void onSuccess(BluetoothGattCharacteristic gattCharacteristic, int status) {
				String readData = gattCharacteristic.getStringValue(0);

				log("READ: " + readData);

				switch (readData) {
				case "REV":
					break;
				default:
					// Saving before disconnecting matters because onDisconnect is what reports
					// responseData to the handler.
					responseData = readData;
					ble.disconnect();
					break;
				}
			}

            @Override
            public void onFailure(String reason) {
            	ble.clear();

                log("Read Failed: " + reason);

				resultHandler.handle(responseData, logs);
            }
        });
	}

	private void log(String line) {
		// %05d pads the elapsed milliseconds to five digits, e.g. 42 ms gives "[00042] READ: ...".
		line = String.format("[%05d] %s", System.currentTimeMillis() - startTime, line);
		
		Log.w("GCDCU", String.format("BluetoothGatt [%d(%s)]%s", this.requestId, Thread.currentThread(), line));
		logs.add(line);
	}

	private void delay(long millis) {
		try {
			Thread.currentThread();
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}

	private byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
								 + Character.digit(s.charAt(i + 1), 16));
		}
		
		return data;
	}

	public void execute() {
		log("===================");
		
		ble.connect(device, false, new ConnectCallback() {
            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status) {
                log("onConnectSuccess");

				// The whole decoded request goes in one call; this class does no packet splitting
				// of its own.
				ble.WriteCharactertistic(hexStringToByteArray(requestData));
            }

            @Override
            public void onConnectFailure(String reason) {
                log("onConnectFailure: " + reason);

				// On a failed connection no reply can have been stored in this attempt, so the
				// handler normally receives null.
				resultHandler.handle(responseData, logs);
            }

            @Override
            public void onDisconnect() {
                log("onDisconnect");

				resultHandler.handle(responseData, logs);
            }
        });
	}
}

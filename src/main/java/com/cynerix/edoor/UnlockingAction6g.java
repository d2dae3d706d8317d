/*
 * Performs the same request/reply exchange on raw GATT callbacks, with timing driven by a
 * main-thread Handler instead of a polling thread. execute posts connect, which closes any earlier
 * gatt, splits the request into 20-byte packets and connects. The callbacks chain the steps:
 * discovery 300 ms after connecting, the first write, one more write for every successful write,
 * then waiting for a reply. handleTimedOut is posted and removed around these steps. Every
 * disconnect leads to one of three outcomes: report the result, retry after 500 ms while under 20
 * s since construction, or report "FATAL" or "ERR".
 */
package com.cynerix.edoor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedList;
import java.util.UUID;

public class UnlockingAction6g {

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
	 * Null until a reply that is not one of the three intermediate strings; the disconnect branch
	 * uses it to choose between reporting and retrying.
	 */
	private String result;

	/**
	 * Runs connect, the delayed discovery and the timeouts on the main looper, so those steps are
	 * serialised there.
	 */
	private Handler runner = new Handler(Looper.getMainLooper());

	public UnlockingAction6g(long requestId, Context context, String address, String requestData, UnlockingResultHandler resultHandler) {
		super();
		
		this.requestId = requestId;
		this.context = context;
		this.address = address;
		this.requestData = requestData;
		this.resultHandler = resultHandler;
		
		startTime = System.currentTimeMillis();

		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
	}

	private void log(String line) {
		line = String.format("[%5d] %s", System.currentTimeMillis() - startTime, line);
		
		Log.w("GCDCU", String.format("BluetoothGatt [%d(%s)]%s", this.requestId, Thread.currentThread(), line));
		synchronized (logs) {
			logs.add(line);
		}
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

	private Runnable connect = new Runnable() {
		@Override
		public void run() {
			// On a retry this releases the previous attempt's gatt before a new connection is
			// opened.
			if (gatt != null) {
				gatt.close();
			}

			// Split the request into packets of at most 20 bytes
			
			packets = new LinkedList<>();

			byte[] data = hexStringToByteArray(requestData);
			
			// Example: 45 bytes gives two 20-byte packets from offsets 0 and 20, then a 5-byte
			// packet from offset 40.
			int remainder = data.length % 20;
			
			for (int i = 0; i < data.length - remainder; i += 20) {
				byte[] part = new byte[20];
				
				System.arraycopy(data, i, part, 0, part.length);
				
				packets.add(part);
			}
			
			if (remainder > 0) {
				byte[] part = new byte[remainder];
				
				System.arraycopy(data, data.length - part.length, part, 0, part.length);
				
				packets.add(part);
			}
			
			if (retriedTimes == 0) {
				log("==========================");
			} else {
				log("-------- RETRYING --------");
			}
			
			BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
				@Override
				public void onConnectionStateChange(BluetoothGatt theConnectingGatt, int status, int newState) {
					log(String.format("CSC: {%d} {%d}", status, newState));
					
					switch (newState) {
					case BluetoothProfile.STATE_DISCONNECTED:
						// The pending timeout is removed along with closing the gatt, so it cannot
						// fire against a connection that is already closed.
						theConnectingGatt.close();
						
						runner.removeCallbacks(handleTimedOut);
						
						if (result == null) {
							// Example: a disconnect 6000 ms after construction is below 20000, so
							// connect is posted again after 500 ms and rebuilds the packets.
							if ((System.currentTimeMillis() - startTime) < 20000) {
								retriedTimes++;
								// Retry!
								runner.postDelayed(connect, 500);
							} else {
								// Status 257 is reported as "FATAL", and every other status as
								// "ERR".
								resultHandler.handle(status == 257 ? "FATAL" : "ERR", logs);
							}
						} else {
							resultHandler.handle(result, logs);
						}
						
						break;
					case BluetoothProfile.STATE_CONNECTED:
						// Stored so that handleTimedOut can disconnect this connection; discovery
						// then starts 300 ms later.
						gatt = theConnectingGatt;
						
						runner.postDelayed(new Runnable() {
							@Override
							public void run() {
								log("Discovering");
								
								theConnectingGatt.discoverServices();
							}
						}, 300);
						
						break;
					}
				}

				@Override
				public void onServicesDiscovered(BluetoothGatt connectedGatt, int status) {
					log("Discovered");
					
					runner.removeCallbacks(handleTimedOut);

					BluetoothGattService service = connectedGatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
					
					if (service == null) {
						connectedGatt.disconnect();
					} else {
						mainCharacteristic = service.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
						connectedGatt.setCharacteristicNotification(mainCharacteristic, true);
						
						// A 1000 ms timeout is armed before the first write; the last successful
						// write replaces it with a 1200 ms wait for the reply.
						runner.postDelayed(handleTimedOut, 1000);
						
						mainCharacteristic.setValue(packets.getFirst());
						connectedGatt.writeCharacteristic(mainCharacteristic);
						packets.removeFirst();
					}
				}

				@Override
				public void onCharacteristicChanged(BluetoothGatt connectedGatt, BluetoothGattCharacteristic gattCharacteristic) {
					String readData = mainCharacteristic.getStringValue(0);
					
					log(String.format("Read: %s", readData));

					// The three listed strings are only logged and the timeout stays armed; any
					// other text cancels it, becomes result and disconnects.
					switch (readData) {
					case "REV":
					case "sssssReady!nnnnnnnnn":
					case "sssssssssssssREVnnnn":
						break;
					default:
						runner.removeCallbacks(handleTimedOut);
						
						result = readData;
						connectedGatt.disconnect();
						break;
					}
				}

				@Override
				public void onCharacteristicWrite(BluetoothGatt connectedGatt, BluetoothGattCharacteristic characteristic, int status) {
					// A failed write disconnects, which sends control to the retry-or-report
					// branch in onConnectionStateChange.
					if (status != BluetoothGatt.GATT_SUCCESS) {
						connectedGatt.disconnect();
					} else if (packets.size() > 0) {
						mainCharacteristic.setValue(packets.getFirst());
						connectedGatt.writeCharacteristic(mainCharacteristic);
						packets.removeFirst();
					} else {
						log("Wrote");
						
						runner.removeCallbacks(handleTimedOut);

						runner.postDelayed(handleTimedOut, 1200);
					}
				}
			};

			device.connectGatt(context, false, gattCallback);
		}
	};

	private Runnable handleTimedOut = new Runnable() {
		@Override
		public void run() {
			// With gatt still null, no connection in this instance has reached the connected
			// state, so connect is posted again; otherwise the disconnect triggers the usual
			// retry-or-report handling.
			if (gatt == null) {
				log("Timed Out A");

				runner.postDelayed(connect, 500);
			} else {
				log("Timed Out B");

				gatt.disconnect();
			}
		}	
	};
	
	/**
	 * Posting instead of calling connect directly makes the first attempt also run on the main
	 * looper.
	 */
	public void execute() {
		runner.post(connect);
	}
}

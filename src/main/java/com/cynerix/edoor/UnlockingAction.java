/*
 * Sends a hex-encoded request to a Bluetooth LE device over GATT and passes the device's text
 * reply, or an error code, to an UnlockingResultHandler. execute splits the request into packets
 * and starts a worker thread that connects. GATT callbacks only push Events into eventQueue, and
 * the worker loop polls that queue with currentTimeout and hands each event to currentActor. Each
 * actor handles one stage (connecting, discovering, transmitting, receiving) and moves
 * currentActor to the next stage. A timeout or a disconnect ends the loop. Without a result,
 * execute runs again while under 10 s have passed since construction; otherwise the handler gets
 * "FATAL", "ERR" or the reply, plus the collected log lines.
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UnlockingAction {
	private long requestId;
	private Context context;
	private String address;
	private String requestData;
	private UnlockingResultHandler resultHandler;
	
	/**
	 * Set once in the constructor, so log offsets and the 10-second retry window both count from
	 * the first attempt, not from each retry.
	 */
	private long startTime;

	private BluetoothDevice device;
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic mainCharacteristic;

	/**
	 * Chunks still to send; every write takes the head and removes it, so an empty list means the
	 * whole request went out.
	 */
	private LinkedList<byte[]> packets;

	private int retriedTimes = 0;

	/**
	 * Passed to resultHandler at the end; log appends under a lock because both the GATT callbacks
	 * and the worker thread log.
	 */
	private LinkedList<String> logs = new LinkedList<String>();

	/**
	 * Stage that receives the next polled event; every stage ignores event types it does not
	 * switch on.
	 */
	private Actor currentActor;
	/**
	 * Filled by the GATT callbacks and drained by the worker loop; execute clears it so a retry
	 * does not consume events left from the previous attempt.
	 */
	final BlockingQueue<Event> eventQueue = new LinkedBlockingQueue<>();
	
	private boolean connected = false;
	
	/**
	 * How long the worker waits for the next event; each stage sets its own window: 3000 ms
	 * connect, 2500 discover, 3000 write, 1500 reply.
	 */
	private long currentTimeout = 3000;

	private Actor connectingActor = new Actor() {
		@Override
		public void handle(Event e) {
			switch (e.getType()) {
			case "Connected":
				// The stage is switched before discoverServices so that the Discovered event is
				// handled by discoveringActor.
				currentActor = discoveringActor;
				currentTimeout = 2500;
				gatt.discoverServices();
				break;
			default:
				break;
			}
		}
	};
	
	private Actor discoveringActor = new Actor() {
		@Override
		public void handle(Event e) {
			switch (e.getType()) {
			case "Discovered":
				log("Discovered");
				BluetoothGattService service = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
				
				if (service == null) {
					// Without the service, the disconnect produces a Disconnected event that ends
					// the loop and leads to a retry or an error result.
					gatt.disconnect();
				} else {
					mainCharacteristic = service.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
					// Enabling notifications lets onCharacteristicChanged turn the device's
					// replies into Read events.
					gatt.setCharacteristicNotification(mainCharacteristic, true);
					
					currentActor = transmittingActor;
					currentTimeout = 3000;
					// Only the first packet is written here; each further packet waits for the
					// previous write's Wrote event in transmittingActor.
					mainCharacteristic.setValue(packets.getFirst());
					gatt.writeCharacteristic(mainCharacteristic);
					packets.removeFirst();
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	private Actor transmittingActor = new Actor() {
		@Override
		public void handle(Event e) {
			switch (e.getType()) {
			case "Wrote":
				// data[1] is the status that onCharacteristicWrite put into the event; any failed
				// write disconnects.
				if (((Integer) e.getData()[1]) != BluetoothGatt.GATT_SUCCESS) {
					gatt.disconnect();
				} else if (packets.size() > 0) {
					mainCharacteristic.setValue(packets.getFirst());
					gatt.writeCharacteristic(mainCharacteristic);
					packets.removeFirst();
				} else {
					log("Wrote");
					gatt.setCharacteristicNotification(mainCharacteristic, true);
					
					currentActor = receivingActor;
					currentTimeout = 1500;
				}
				
				break;
			default:
				break;
			}
		}
	};

	private String result;

	private Actor receivingActor = new Actor() {
		@Override
		public void handle(Event e) {
			switch (e.getType()) {
			case "Read":
				String readData = mainCharacteristic.getStringValue(0);
				
				// The three listed strings are only logged, so the receiver keeps waiting; any
				// other text becomes result, and the disconnect ends the loop.
				switch (readData) {
				case "REV":
				case "sssssReady!nnnnnnnnn":
				case "sssssssssssssREVnnnn":
					log(String.format("Read: %s", readData));
					break;
				default:
					log(String.format("Read: %s", readData));
					result = readData;
					
					gatt.disconnect();
					
					break;
				}
				
				break;
			default:
				break;
			}
		}
	};

	public UnlockingAction(long requestId, Context context, String address, String requestData, UnlockingResultHandler resultHandler) {
		super();
		
		this.requestId = requestId;
		this.context = context;
		this.address = address;
		this.requestData = requestData;
		this.resultHandler = resultHandler;
		
		startTime = System.currentTimeMillis();

		// getRemoteDevice throws IllegalArgumentException for a malformed address, so construction
		// fails before execute can run.
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
	}

	private void log(String line) {
		// Prefixes elapsed milliseconds, e.g. 1234 ms after construction gives "[1234]
		// Discovered".
		line = String.format("[%d] %s", System.currentTimeMillis() - startTime, line);
		
		Log.w("GCDCU", String.format("[%d(%s)]%s", this.requestId, Thread.currentThread(), line));
		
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

	/**
	 * Each pair of hex digits becomes one byte, e.g. "1aFF" gives {0x1A, 0xFF}; with an odd
	 * length, charAt(i + 1) runs past the end and throws.
	 */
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
		// Rebuilt on every call, so a retry sends the full request again.
		packets = new LinkedList<>();

		byte[] data = hexStringToByteArray(requestData);
		
		// Example: 45 bytes gives remainder 5, the loop copies offsets 0 and 20 into two 20-byte
		// packets, and a 5-byte packet is taken from offset 40.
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

		if (this.retriedTimes == 0) {
            log("==========================================");
        } else {
            log("---------------- RETRYING ----------------");
        }

        // Reset before the thread starts, so every attempt begins in the connecting stage with a
        // 3000 ms window.
        eventQueue.clear();
        currentActor = connectingActor;
        currentTimeout = 3000;

		new Thread() {
            @Override
            public void run() {
				new Handler(Looper.getMainLooper());

				// The callbacks only enqueue events, so all stage logic and every change to
				// packets and result runs on this worker thread.
				BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
					@Override
					public void onConnectionStateChange(BluetoothGatt theConnectingGatt, int status, int newState) {
						log(String.format("status: {%d} newState: {%d}", status, newState));
						
						switch (newState) {
						case BluetoothProfile.STATE_DISCONNECTED:
							connected = false;
							
							// The status travels as data[1]; after the retry window it decides
							// between "FATAL" and "ERR".
							eventQueue.add(new Event("Disconnected", theConnectingGatt, status, newState));
							
							break;
						case BluetoothProfile.STATE_CONNECTED:
							connected = true;
							
							eventQueue.add(new Event("Connected", theConnectingGatt, status, newState));
							
							break;
						}
					}

					@Override
					public void onServicesDiscovered(BluetoothGatt connectedGatt, int status) {
						eventQueue.add(new Event("Discovered", status));
					}

					@Override
					public void onCharacteristicChanged(BluetoothGatt connectedGatt, BluetoothGattCharacteristic characteristic) {
						// Notifications and reads both become Read events, so receivingActor
						// treats them alike.
						eventQueue.add(new Event("Read", characteristic, BluetoothGatt.GATT_SUCCESS));
					}

					@Override
					public void onCharacteristicRead(BluetoothGatt connectedGatt, BluetoothGattCharacteristic characteristic, int status) {
						eventQueue.add(new Event("Read", characteristic, status));
					}

					@Override
					public void onCharacteristicWrite(BluetoothGatt connectedGatt, BluetoothGattCharacteristic characteristic, int status) {
						eventQueue.add(new Event("Wrote", characteristic, status));
					}
				};

				gatt = device.connectGatt(context.getApplicationContext(), false, gattCallback);
				
				delay(100);

                Event lastEvent = null;
                
                while (true) {
                    try {
                    	lastEvent = eventQueue.poll(currentTimeout, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ex) {
						ex.printStackTrace();
					}
                    
                    BluetoothAdapter.getDefaultAdapter();
                    
                    // Timeout path: request a disconnect, give it up to 600 ms to arrive, then
                    // close the gatt in finally whether or not it came.
                    if (lastEvent == null) {
                    	log(String.format("TimedOut Gatt:{%s}", gatt));
                    	
                    	gatt.disconnect();
                    	
                    	try {
                        	lastEvent = eventQueue.poll(600, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException ex) {
    						ex.printStackTrace();
    					} finally {
    						gatt.close();
    					}
                    	
                    	break;
                    } else if ("Disconnected".equals(lastEvent.getType())) {
                    	delay(200);
                    	
                    	gatt.close();
                    	
                    	break;
                    }
                    
                    if (currentActor != null) {
                    	currentActor.handle(lastEvent);
                    }
                }

                if (result == null) {
                    // Example: an attempt that fails 4000 ms after construction is below 10000, so
                    // execute runs again and starts a new worker thread, and this one ends.
                    if ((System.currentTimeMillis() - startTime) < 10000) {
                    	retriedTimes++;
                        // Retry!
                        execute();
                    } else {
                    	// After the window, "FATAL" is chosen only when the last event was a
                    	// Disconnected with a non-success status; a timeout or a clean disconnect
                    	// gives "ERR".
                    	if (lastEvent != null && "Disconnected".equals(lastEvent.getType()) && ((Integer) lastEvent.getData()[1]) != BluetoothGatt.GATT_SUCCESS) {
                            result = "FATAL";
                        } else {
                        	result = "ERR";
                        }

                        resultHandler.handle(result, logs);
                    }
                } else {
                	resultHandler.handle(result, logs);
                }
            }
        }.start();
	}
}

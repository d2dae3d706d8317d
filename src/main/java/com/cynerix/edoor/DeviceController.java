/*
 * Runs Bluetooth LE scans and unlock requests for nearby devices. scanDevices stops any running
 * scan, waits 200 ms and stores the handler in a static field. It then starts either the legacy
 * adapter scan (below API 21) or the BluetoothLeScanner wrapper, and both feed one shared callback
 * that passes the address, a 16-character slice of the scan record and the RSSI to that handler.
 * unlockDevice wraps the device id and key data into a request string, runs an unlock action and
 * turns its text result label into a numeric error code. On API 23 the scan is stopped first and
 * restarted with the saved handler once the result is delivered.
 */
package com.cynerix.edoor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DeviceController {
    /**
     * Taken once when the class loads and shared by every instance and by the nested scanner
     * class.
     */
    private static BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private static ScanResultHandler savedScanResultHandler = null;
    /**
     * Static, so the handler from the latest scanDevices call on any instance receives every scan
     * result.
     */
    private static ScanResultHandler scanResultHandler = null;
    private static BluetoothAdapter.LeScanCallback callback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device,
                                              int rssi,
                                              byte[] scanRecord) {
            String deviceName = device.getName();
            String deviceAddress = device.getAddress();
            // Decodes the whole record with the platform charset and keeps characters 9 through
            // 24, which is 16 characters; a record whose decoded text is shorter than 25
            // characters throws StringIndexOutOfBoundsException inside the callback.
            String apRandom = new String(scanRecord).substring(9,25);
            Log.w("GCDCS", String.format("Scanned: %s (%s) RSSI: %d", deviceName, deviceAddress, rssi));
            // Stays null until scanDevices runs, so results that arrive earlier are only logged.
            if (scanResultHandler != null) {
                scanResultHandler.handleScanResult(deviceAddress, apRandom, rssi);
            }
        }
    };
    private final String TAG = "GCKJDeviceController";
    private Context context;
    private int requestId = 0;
    private Set<String> knownDevices = new HashSet<String>();
    /**
     * Guards stopScan so the platform stop call is made only after a scan was started.
     */
    private boolean scanning;
    /**
     * Labels missing from this map fall back to -2000 in unlockDevice, the same code as "ERR:LEN".
     */
    private HashMap<String, Integer> errorCodesByErrorLabel = new HashMap<>();

    public DeviceController(Context context) {
        scanning = false;
        errorCodesByErrorLabel.put("BLE", 0);
        errorCodesByErrorLabel.put("sssssssssssssBLEnnnn", 0);
        errorCodesByErrorLabel.put("ERR:LEN", -2000);
        errorCodesByErrorLabel.put("sssssssssssssERR:LEN", -2000);
        errorCodesByErrorLabel.put("FATAL", -1000);
        errorCodesByErrorLabel.put("ERR:CHK1", -3001);
        errorCodesByErrorLabel.put("ERR:CHK2", -3002);
        errorCodesByErrorLabel.put("ERR:TIM", -3003);
        errorCodesByErrorLabel.put("ERR:FBD", -3004);
        errorCodesByErrorLabel.put("ERR:RVK", -3005);
        errorCodesByErrorLabel.put("REVERR:RVK", -3005);
        // Only requests that the adapter turn on and returns before it is ready, which is why
        // startScan retries while the state is turning on.
        mBluetoothAdapter.enable();
        this.context = context;
    }



    private static class NewScannerAndFriends {
        /**
         * Can be null if the adapter is off when the class loads; startScan fetches it again.
         */
        static BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        static ScanCallback scanCallback;
        static BluetoothAdapter.LeScanCallback rawCallback;
        static void startScan(BluetoothAdapter.LeScanCallback rawCallback) {
            NewScannerAndFriends.rawCallback = rawCallback;
            // A new callback on each start, kept in a static field so stopScan can pass the same
            // instance back to the scanner.
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // Converts the newer ScanResult into the legacy callback's arguments, so both
                    // scan paths share one parser.
                    NewScannerAndFriends.rawCallback.onLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            };
            // The empty filter list passed below reports every advertisement.
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build();
            try {
                if (scanner == null) scanner = mBluetoothAdapter.getBluetoothLeScanner();
                Log.w("GCDCS", "scanner is scanning");
                scanner.startScan(new ArrayList<ScanFilter>(), settings, scanCallback);
            }
            catch (Exception e) {
                Log.w("GCDCS", "scanner caught exception");
                Log.w("GCDCS", String.valueOf(e.getMessage()));
                // Retries every 100 ms while the adapter is still turning on, blocking the caller
                // until the scan starts or the adapter settles.
                if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_TURNING_ON) return;
                SystemClock.sleep(100);
                // retry while the adapter is turning on
                startScan(rawCallback);
            }
        }
        static void stopScan() {
            // Does nothing while no scanner was obtained.
            if (scanner != null) scanner.stopScan(scanCallback);
        }
    }

    public void scanDevices(ScanResultHandler scanResultHandler) {
        // Stops any running scan so the shared callback is not registered twice.
        stopScan();
        try {
            // Blocks the calling thread for 200 ms; an interrupt is only printed and the scan
            // still starts.
            Thread.currentThread().sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.scanResultHandler = scanResultHandler;
        scanning = true;
        knownDevices.clear();
        if (Build.VERSION.SDK_INT < 21) {
            Log.w("GCDCU", "Scanning...");
            mBluetoothAdapter.startLeScan(callback);
        }
        else {
            Log.w("GCDCU", "Scanning with the Scanner: " + this.scanResultHandler);
            NewScannerAndFriends.startScan(callback);
        }
    }

    public void stopScan() {
        if (scanning) {
            if (Build.VERSION.SDK_INT < 21) {
                Log.w("GCDCU", "Stop Scanning...");
                mBluetoothAdapter.stopLeScan(callback);
            }
            else {
                Log.w("GCDCU", "Stop the Scanner...");
                NewScannerAndFriends.stopScan();
            }
            scanning = false;
        }
    }

    public void unlockDevice(String deviceAddress, String deviceIdHex, final String keyData, final UnlockingResultHandler resultHandler) {
        // API 23 and above halt scanning before connecting, but only the API 23 branch restarts it
        // afterwards.
        if (Build.VERSION.SDK_INT >= 23) stopScan();
        Log.w("GCDC", "Build.MODEL: [" + Build.MODEL + "]");
        Log.w("GCDC", "DeviceAddress: " + deviceAddress);
        final String requestData = "000000da0000" + deviceIdHex + keyData + "ffff";
        Log.w("GCDC", "requestData length: " + requestData.length());
        // Any state other than STATE_ON, including turning on, reports -1001 at once with an empty
        // line list and starts no action.
        if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            Log.w("GCDC", "Disabled");
            resultHandler.handleUnlockingResult(-1001, keyData, new LinkedList<String>());
            return;
        }
        if (Build.VERSION.SDK_INT == 23) {
            com.cynerix.edoor.UnlockingResultHandler sdkHandler = new com.cynerix.edoor.UnlockingResultHandler() {
                @Override
                public void handle(String resultData, List<String> lines) {
                    // An unknown or null label maps to -2000.
                    Integer errorCode = DeviceController.this.errorCodesByErrorLabel.get(resultData);
                    if (errorCode == null) errorCode = -2000;
                    // Passes characters 212 to 243 of keyData, which is 32 characters, as lockMac;
                    // a keyData shorter than 244 characters throws here.
                    resultHandler.handleUnlockingResult(errorCode, keyData.substring(212, 244), lines);
                    // Resumes scanning with the static handler saved by the last scanDevices call,
                    // only after the result has been delivered.
                    DeviceController.this.scanDevices(DeviceController.scanResultHandler);
                }
            };
            if (Build.VERSION.SDK_INT == 23) new UnlockingAction6g(requestId++, context, deviceAddress, requestData, sdkHandler).execute();
            else
            {
                new UnlockingAction6g(requestId++, context, deviceAddress, requestData, sdkHandler).execute();
            }
        }
        else {
            // Other API levels use UnlockingAction and leave scanning stopped.
            new UnlockingAction(requestId++, context, deviceAddress, requestData, new com.cynerix.edoor.UnlockingResultHandler() {
                @Override
                public void handle(String resultData, List<String> lines) {
                    Integer errorCode = DeviceController.this.errorCodesByErrorLabel.get(resultData);
                    if (errorCode == null) errorCode = -2000;
                    resultHandler.handleUnlockingResult(errorCode, keyData.substring(212, 244), lines);
                }
            }).execute();
        }
    }

    public interface ScanResultHandler {
        void handleScanResult(String deviceAddress, String apRandom, int rssi);
    }

    public interface UnlockingResultHandler {
        /**
         * errorCode is 0 for the labels that map to success, -1001 when the adapter is not on, and
         * otherwise a negative code from the label map.
         */
        void handleUnlockingResult(int errorCode, String lockMac, List<String> lines);
    }

}

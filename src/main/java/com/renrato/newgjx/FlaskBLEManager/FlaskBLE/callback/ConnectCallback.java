package com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Reports the outcome of FlaskBLE.connect on the main thread: services discovered, a failure
 * (timeout, discovery error or a disconnect with an error status), or a clean disconnect.
 */
public interface ConnectCallback {
    void onConnectSuccess(BluetoothGatt gatt, int status);

    void onConnectFailure(String reason);

    void onDisconnect();
}

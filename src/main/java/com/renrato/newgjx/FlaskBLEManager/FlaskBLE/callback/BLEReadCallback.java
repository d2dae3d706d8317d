package com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Receives the notifications of the FFE1 characteristic, or the reason reading failed.
 */
public interface BLEReadCallback {
    void onSuccess(BluetoothGattCharacteristic gattCharacteristic, int status);

    void onFailure(String reason);
}

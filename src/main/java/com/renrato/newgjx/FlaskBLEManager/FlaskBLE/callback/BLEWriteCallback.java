package com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback;

/**
 * Write callback type held by FlaskBLE.
 */
public interface BLEWriteCallback {
}

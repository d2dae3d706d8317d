package com.renrato.newgjx.FlaskBLEManager.FlaskBLE.util;

/**
 * Connection state of FlaskBLE.
 */
public enum State {
    SCAN_PROCESS,
    CONNECT_PROCESS,
    CONNECT_SUCCESS,
    CONNECT_FAILURE,
    DISCONNECT
}

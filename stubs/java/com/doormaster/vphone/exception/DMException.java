// Stand-in for the DoorMaster video intercom SDK: the error of a failed intercom request.
package com.doormaster.vphone.exception;

public class DMException extends Exception {

    public DMException(String message) {
        super(message);
    }
}

// Stand-in for the DoorMaster video intercom SDK: the callbacks of intercom requests.
package com.doormaster.vphone.inter;

import com.doormaster.vphone.exception.DMException;

public class DMModelCallBack {

    public interface DMCallback {
        /** state 0 with a null exception is success; anything else is a failure. */
        void setResult(int state, DMException exception);
    }
}

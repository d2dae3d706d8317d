// Stand-in for the DoorMaster video intercom SDK (intercom service): there is no intercom server here,
// so a login always fails: the callback gets a non-zero state and a DMException, on the main thread.
package com.doormaster.vphone.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.doormaster.vphone.exception.DMException;

public class DMVPhoneModel {

    private static final int STATE_NO_SERVER = 1;

    /** Login with an account and its token. */
    public static void loginVPhoneServer(String account, String token, int type, Context context,
                                         DMModelCallBack.DMCallback callback) {
        reportNoServer(callback);
    }

    /** Login with an account and the client id and secret of the app. */
    public static void loginVPhoneServer(String account, String clientId, String clientSecret, int type,
                                         Context context, DMModelCallBack.DMCallback callback) {
        reportNoServer(callback);
    }

    private static void reportNoServer(final DMModelCallBack.DMCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.setResult(STATE_NO_SERVER, new DMException("No video intercom server is available."));
            }
        });
    }
}

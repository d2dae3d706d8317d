/*
 * Holds one instance, which the JVM builds when getInstance first loads the nested holder class,
 * with no explicit locking.
 */
package app.rmap.com.property.utils;

import android.content.Context;

public class UmengUtil {

    private UmengUtil() {

    }

    public static UmengUtil getInstance() {
        return UmengUtilHolder.instance;
    }

    private static class UmengUtilHolder {
        public static UmengUtil instance = new UmengUtil();
    }

    public void startUmengPush(Context context) {

    }


}

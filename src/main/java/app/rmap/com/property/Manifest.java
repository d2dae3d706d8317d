/*
 * String constants naming custom permissions and push service identifiers, grouped under a nested
 * class so other code can refer to each one by field instead of repeating its literal text.
 */
package app.rmap.com.property;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.rymap.jssh.permission.JPUSH_MESSAGE";
        public static final java.lang.String MESSAGE = "com.rymap.jssh.push.permission.MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE = "com.rymap.jssh.permission.MIPUSH_RECEIVE";
        public static final java.lang.String TOPPUSH_RECEIVE = "com.rymap.jssh.permission.TOPPUSH_RECEIVE";
        public static final java.lang.String jssh = "getui.permission.GetuiService.com.rymap.jssh";
    }
}

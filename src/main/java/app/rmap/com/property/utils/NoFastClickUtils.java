package app.rmap.com.property.utils;

/**
 * Drops repeated taps: a click is allowed only when the previous allowed click is at least
 * MIN_CLICK_DELAY_TIME ms ago.
 */
public class NoFastClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    private NoFastClickUtils() {
    }

    public static boolean isAllowClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}

package app.rmap.com.property.utils;

import java.util.regex.Pattern;

/**
 * Shared input patterns.
 */
public class PatternUtils {

    /**
     * 手机号码：11 位数字，以 1 开头。
     */
    public static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    private PatternUtils() {
    }
}

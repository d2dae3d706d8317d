package app.rmap.com.property.constant;

import java.util.List;

import okhttp3.Cookie;

/**
 * Global settings shared across the app.
 */
public class Config {

    /**
     * Cookies of the login session, published by JavaNetCookieJar so that every HTTP client sends
     * the same session.
     */
    public static List<Cookie> ALL_COOKIES;
}

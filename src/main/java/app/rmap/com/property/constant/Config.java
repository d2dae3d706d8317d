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

    /**
     * Where the shop's pictures are served; the setting "property.shop.image.url" points it elsewhere,
     * as runs and tests do.
     */
    public static final String SHOP_IMAGE_URL = System.getProperty("property.shop.image.url", "http://203.0.113.10:8080/shop/");
}

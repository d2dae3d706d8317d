/*
 * Keeps an in-memory cookie list for one OkHttp client. Saving replaces any stored cookie with the
 * same name, domain and path, keeps only unexpired ones, and publishes this list object as
 * Config.ALL_COOKIES. Loading returns the matching cookies and falls back to that shared list when
 * none of its own match.
 */
package app.rmap.com.property.net;

import app.rmap.com.property.constant.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 功能：Cookie缓存
 */

public final class JavaNetCookieJar implements CookieJar {
    private final List<Cookie> allCookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = allCookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // The older copy is removed before this check, so a cookie resent with an expiry at or
            // before now deletes the stored one.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                allCookies.add(cookie);
            }
        }
        // 共享给全局配置
        if (cookies != null){
            Config.ALL_COOKIES=allCookies;
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : allCookies) {
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }

        if (cookies.size() == 0 && Config.ALL_COOKIES != null) {
            for (Cookie cookie : Config.ALL_COOKIES) {
                if (cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}

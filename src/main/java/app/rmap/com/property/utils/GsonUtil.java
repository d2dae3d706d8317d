package app.rmap.com.property.utils;

import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Parses the server's reply envelope {"success":...,"message":...,"content":...}. The content is
 * read with the real bean type, so getContent() holds T (or a List of T), not Gson's maps.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> ResponseObjectBean<T> fromJsonObject(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(ResponseObjectBean.class, clazz).getType();
        return gson.fromJson(json, type);
    }

    public static <T> ResponseArrayBean<T> fromJsonArray(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(ResponseArrayBean.class, clazz).getType();
        return gson.fromJson(json, type);
    }
}

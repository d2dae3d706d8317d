package app.rmap.com.property.net;

/**
 * Reply envelope whose content is one object of type T. Built by GsonUtil.fromJsonObject.
 */
public class ResponseObjectBean<T> extends ResponseBean {
    private T content;

    public T getContent() {
        return content;
    }
}

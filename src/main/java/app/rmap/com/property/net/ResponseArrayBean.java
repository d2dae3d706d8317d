package app.rmap.com.property.net;

import java.util.List;

/**
 * Reply envelope whose content is a JSON array of T. Built by GsonUtil.fromJsonArray.
 */
public class ResponseArrayBean<T> extends ResponseBean {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}

package app.rmap.com.property.net;

/**
 * Reply envelope of the server: {"success":true,"message":"...","content":...}. This base class
 * reads only success and message; ResponseObjectBean and ResponseArrayBean add the content.
 */
public class ResponseBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

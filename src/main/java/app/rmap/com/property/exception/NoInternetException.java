/*
 * Checked exception with no state of its own; each constructor hands its message and cause, when
 * given, to Exception.
 */
package app.rmap.com.property.exception;

public class NoInternetException extends Exception {

    public NoInternetException() {
    }

    public NoInternetException(String message) {
        super(message);
    }

    public NoInternetException(String message, Exception e) {
        super(message, e);
    }
}

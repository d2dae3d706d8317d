/*
 * Checked exception that adds nothing to Exception; its constructors pass an optional message and
 * cause through to the superclass.
 */
package app.rmap.com.property.exception;

public class AirPlaneModeException extends Exception {

    public AirPlaneModeException() {
    }

    public AirPlaneModeException(String message) {
        super(message);
    }

    public AirPlaneModeException(String message, Exception e) {
        super(message, e);
    }
}

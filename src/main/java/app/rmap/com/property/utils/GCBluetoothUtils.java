package app.rmap.com.property.utils;

/**
 * Phones on which the Bluetooth door opening does not work.
 */
public class GCBluetoothUtils {

    /**
     * Entries are Build.MODEL followed directly by Build.MANUFACTURER, the form MainActivity
     * passes in. No model is known to fail yet.
     */
    private static final String[] FAILED_MODELS = {};

    private GCBluetoothUtils() {
    }

    public static boolean isFailedModel(String model) {
        for (String failedModel : FAILED_MODELS) {
            if (failedModel.equalsIgnoreCase(model)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Carries a list of key strings and a map from a key to a list of strings; both are null until
 * set. It implements Serializable, so it can travel in an Intent or Bundle as long as the chosen
 * list and map types are serializable.
 */
package app.rmap.com.property.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FragmentDialogRadioTwoBean implements Serializable {

    private List<String> key;
    private Map<String, List<String>> value;

    public List<String> getKey() {
        return key;
    }

    public void setKey(List<String> key) {
        this.key = key;
    }

    public Map<String, List<String>> getValue() {
        return value;
    }

    public void setValue(Map<String, List<String>> value) {
        this.value = value;
    }
}

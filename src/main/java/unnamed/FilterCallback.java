package unnamed;

import org.json.JSONObject;

/**
 * Told by FilterDialog when a filter is applied, with the filter as the JSON the result request
 * sends.
 */
public interface FilterCallback {
    void onApply(JSONObject object);
}

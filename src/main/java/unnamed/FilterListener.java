package unnamed;

import com.evrorix.forevermark.model.Element;

import java.util.HashMap;

/**
 * Told by FilterAdapter.applyFilter what the user chose: the selections per group, the price
 * range, the style and order numbers, and the dates held in element.
 */
public interface FilterListener {
    void onFilterApplied(HashMap<String, HashMap<String, String>> selectedFilters, String fromPrice, String toPrice,
                         String styleNo, String orderNo, Element element);
}

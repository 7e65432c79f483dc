package unnamed;

import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * The diamonds of the enquiry list as loaded so far (DiamondsFragment fills it page by page).
 */
public class DiamondStore {
    public static ArrayList<CategoryModel> selectedDiamonds = new ArrayList<>();
}

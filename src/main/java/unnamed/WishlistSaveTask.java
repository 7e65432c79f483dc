package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.evrorix.forevermark.model.CategoryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the diamond list on screen and its selection (stock id to position) in the app's
 * preferences, off the main thread; each run replaces what the last one kept.
 */
public class WishlistSaveTask extends AsyncTask<String, Void, Void> {
    public final Activity activity;
    public final String listJson;
    public final String selectionJson;

    public WishlistSaveTask(Activity activity, ArrayList<CategoryModel> list, HashMap<String, Integer> selection) {
        this.activity = activity;
        // Copied now, on the main thread, so later taps do not change what this run writes.
        this.listJson = new Gson().toJson(list);
        this.selectionJson = new Gson().toJson(selection);
    }

    @Override
    protected Void doInBackground(String... strings) {
        AppUtils.prefs(activity).edit().putString("DiamondList", listJson).putString("DiamondSelection", selectionJson).commit();
        return null;
    }
}

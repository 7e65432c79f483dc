package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a carat or discount box of the search form a decimal number: digits with at most one
 * point and two decimals. A change that breaks the form is taken back.
 */
public class DecimalTextWatcher implements TextWatcher {
    public EditText editText;
    public Activity activity;
    private String before = "";

    public DecimalTextWatcher(EditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().matches("\\d*(\\.\\d{0,2})?")) {
            s.replace(0, s.length(), before);
        }
    }
}

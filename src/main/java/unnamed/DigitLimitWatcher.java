package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a range box of the search form to at most maxDigits digits: longer input is cut back to
 * its first maxDigits characters.
 */
public class DigitLimitWatcher implements TextWatcher {
    public EditText editText;
    public Activity activity;
    public int maxDigits;

    public DigitLimitWatcher(EditText editText, Activity activity, int maxDigits) {
        this.editText = editText;
        this.activity = activity;
        this.maxDigits = maxDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxDigits) {
            s.delete(maxDigits, s.length());
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The app's progress dialog: a spinner that blocks the screen while a request runs.
 */
public class DialogCallback extends Dialog {

    public DialogCallback(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }
}

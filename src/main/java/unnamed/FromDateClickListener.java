/*
 * Opens the from-date picker for a date row. When a from date has been chosen, the adapter's from
 * fields are first rebuilt from its milliseconds so the picker opens on that day; otherwise it
 * opens on the fields as they stand, today at first. The picked date goes to FromDateSetListener,
 * which reaches the adapter and both fields through this listener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

public class FromDateClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final EditText fromField;
    public final EditText toField;

    public FromDateClickListener(FilterAdapter adapter, EditText fromField, EditText toField) {
        this.adapter = adapter;
        this.fromField = fromField;
        this.toField = toField;
    }

    @Override
    public void onClick(View v) {

        if (adapter.fromDateMillis > 0) {
            adapter.fromCalendar.setTimeInMillis(adapter.fromDateMillis);

            adapter.fromYear = adapter.fromCalendar.get(Calendar.YEAR);
            adapter.fromMonth = adapter.fromCalendar.get(Calendar.MONTH);
            adapter.fromDay = adapter.fromCalendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.activity,
                new FromDateSetListener(this), adapter.fromYear, adapter.fromMonth, adapter.fromDay);
        datePickerDialog.show();
    }
}

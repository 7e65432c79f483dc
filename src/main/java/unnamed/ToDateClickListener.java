/*
 * Opens the to-date picker, but only once the Element holds a from date; otherwise a toast asks
 * for one first, and the picked date goes to ToDateSetListener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

public class ToDateClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final EditText toField;

    public ToDateClickListener(FilterAdapter adapter, EditText toField) {
        this.adapter = adapter;
        this.toField = toField;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNullOrEmpty(adapter.element.getFromDate())) {
            Toast.makeText(adapter.activity, "Please select from date first", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no to date, or one not after the from date, the picker opens on the from day, and
        // otherwise on the saved to day. The minimum date then stops any day before the from date
        // from being picked.
        if (adapter.fromDateMillis >= adapter.toDateMillis) {
            adapter.toCalendar.setTimeInMillis(adapter.fromDateMillis);
            adapter.toYear = adapter.toCalendar.get(Calendar.YEAR);
            adapter.toMonth = adapter.toCalendar.get(Calendar.MONTH);
            adapter.toDay = adapter.toCalendar.get(Calendar.DAY_OF_MONTH);
        } else if (adapter.toDateMillis > 0) {
            adapter.toCalendar.setTimeInMillis(adapter.toDateMillis);
            adapter.toYear = adapter.toCalendar.get(Calendar.YEAR);
            adapter.toMonth = adapter.toCalendar.get(Calendar.MONTH);
            adapter.toDay = adapter.toCalendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.activity, new ToDateSetListener(this), adapter.toYear, adapter.toMonth, adapter.toDay);
        datePickerDialog.getDatePicker().setMinDate(adapter.fromDateMillis);
        datePickerDialog.show();

    }
}

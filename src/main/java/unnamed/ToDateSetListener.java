/*
 * Stores a picked to date on the adapter's Element in the same day-month-year text as the from
 * date, shows it in the to field, and records its local midnight in toDateMillis. No order check
 * is made here, since ToDateClickListener sets the picker's minimum to the from date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ToDateClickListener clickListener;

    public ToDateSetListener(ToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear = monthOfYear + 1;
        String monthString = monthOfYear > 9 ? String.valueOf(monthOfYear) : "0" + String.valueOf(monthOfYear);
        clickListener.adapter.element.setToDate(dayOfMonth + "-" + monthString + "-" + year);
        clickListener.toField.setText(clickListener.adapter.element.getToDate());

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        clickListener.adapter.toDateMillis = calendar.getTimeInMillis();
    }
}

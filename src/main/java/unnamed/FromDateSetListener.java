/*
 * Stores a picked from date on the adapter's Element as day-month-year text, shows it in the from
 * field, and records its start of day in fromDateMillis, clearing a to date that now falls before
 * it.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FromDateClickListener clickListener;

    public FromDateSetListener(FromDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so index 2 becomes 3 and is padded to "03", while
        // index 10 becomes "11"; the day is never padded.
        monthOfYear = monthOfYear + 1;
        String monthString = monthOfYear > 9 ? String.valueOf(monthOfYear) : "0" + String.valueOf(monthOfYear);
        clickListener.adapter.element.setFromDate(dayOfMonth + "-" + monthString + "-" + year);
        clickListener.fromField.setText(clickListener.adapter.element.getFromDate());

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear - 1);
        calendar.set(Calendar.YEAR, year);

        // HOUR and HOUR_OF_DAY are both zeroed, along with minutes, seconds and milliseconds, so
        // the value is local midnight and from and to dates compare as whole days.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        clickListener.adapter.fromDateMillis = calendar.getTimeInMillis();
        // A to-date before the new from-date is cleared
        if (clickListener.adapter.toDateMillis > 0 && clickListener.adapter.fromDateMillis > clickListener.adapter.toDateMillis) {
            clickListener.adapter.toDateMillis = 0;
            clickListener.toField.setText("");
            clickListener.adapter.element.setToDate("");
        }
    }
}

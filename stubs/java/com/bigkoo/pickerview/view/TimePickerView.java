// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): wheels for year,
// month, day, hour, minute and second (those setType leaves out are hidden), kept inside the range
// setRangDate gives; starts on setDate's time (default now).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * No method in this stub calls the time select listener, since it has no returnData; in the
 * library, returnData passes the picked date and the clicked view to that listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels;
    private final Calendar start;
    private final Calendar end;
    /** Current value of each field; month is 1-based here. */
    private final int[] values = new int[6];
    /** Lowest value of each wheel (its item 0). */
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = initViews("year", "month", "day", "hour", "min", "second");
        start = options.startDate != null ? (Calendar) options.startDate.clone() : null;
        end = options.endDate != null ? (Calendar) options.endDate.clone() : null;
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (start != null && date.before(start)) date = (Calendar) start.clone();
        if (end != null && date.after(end)) date = (Calendar) end.clone();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = mins[field] + index;
                refreshWheels();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        refreshWheels();
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1, values[3], values[4], values[5]);
        c.set(Calendar.DAY_OF_MONTH, values[2]);
        return c.getTime();
    }

    /** Fills each wheel with the values allowed by the range and the fields before it. */
    private void refreshWheels() {
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int lo = i == 0 ? 1900 : i == 1 || i == 2 ? 1 : 0;
            int hi;
            if (i == 0) {
                hi = 2100;
            } else if (i == 1) {
                hi = 12;
            } else if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                hi = i == 3 ? 23 : 59;
            }
            if (atStart) lo = Math.max(lo, start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (atEnd) hi = Math.min(hi, end.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (hi < lo) hi = lo;
            values[i] = Math.max(lo, Math.min(values[i], hi));
            atStart = atStart && values[i] == lo && start.get(FIELDS[i]) + (i == 1 ? 1 : 0) == lo;
            atEnd = atEnd && values[i] == hi && end.get(FIELDS[i]) + (i == 1 ? 1 : 0) == hi;
            mins[i] = lo;
            WheelView wheel = wheels[i];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) items.add(i == 0 ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v)));
                wheel.setItems(items);
                wheel.setCurrentItem(values[i] - lo);
            }
        }
    }
}

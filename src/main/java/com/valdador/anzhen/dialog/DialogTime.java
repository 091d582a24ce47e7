/*
 * Shows a month-and-year date picker and hands the chosen date back through ClickBackInterface.
 * showBrithDataDialog opens a separate DatePickerDialog and then hides part of its picker. It
 * takes the starting date either from the shared dateAndTime calendar or from a string in the form
 * yyyy年MM月. The listener d writes each pick into dateAndTime, and updateDisplay formats it and
 * calls the callback, so dateAndTime keeps the last pick between calls on the same instance.
 */
package com.valdador.anzhen.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 选择日期
 * @Title DialogTime.java
 * @Package com.valdador.anzhen.dialog
 */
public class DialogTime extends Dialog {
    private String strTime = "";
    private Context context;
    private DatePickerDialog datePickerDialog;
    private ClickBackInterface clickBackInterface;
    private int mYear;
    private int mMonth;
    private int mDay;


    /**
     * Receives both the Date taken from dateAndTime and the same value formatted with the pattern
     * yyyy年MM月.
     */
    public interface ClickBackInterface {
        void callBackFunction(Date time, String strDate);
    }

    public DialogTime(Context context, ClickBackInterface m_clickBackInterface) {
        super(context);
        this.context = context;
        this.clickBackInterface = m_clickBackInterface;
    }

    public DialogTime(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private int DATE_DIALOG_ID = 0;

    Calendar c;

    //出生日期选择
    public void showBrithDataDialog(String time) {
        // A null or empty time opens the picker at dateAndTime, which starts at the current time
        // and later holds the last pick; any other value must parse with the yyyy年MM月 pattern.
        strTime = time;
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        if (strTime == null || strTime.equals("")) {
            datePickerDialog = new DatePickerDialog(context, d, dateAndTime.get(Calendar.YEAR),
                    dateAndTime.get(Calendar.MONTH),
                    dateAndTime.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The picker is searched for only after show(), because the dialog's views exist from
            // then on. The view hidden is the third child two levels inside the picker, and which
            // field that is depends on the platform's picker layout. If no DatePicker is found,
            // nothing is hidden.
            DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
            if (dp != null) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2)
                        .setVisibility(View.GONE);
            }
        } else {
            try {
                String str_time = strTime.toString().trim();
                // The pattern has no day, so parse sets the day to 1 and the picker opens on the
                // first of that month. Text that does not start with this pattern throws
                // ParseException, which is only printed, and no dialog is shown.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                //将String型的转为Date
                Date date_now = format.parse(str_time);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date_now);
                datePickerDialog = new DatePickerDialog(context, d, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE));

                datePickerDialog.show();
                DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (dp != null) {
                    ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2)
                            .setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();
    /**
     * Used by both paths: it seeds the picker when no time is given and collects every pick, so
     * its value carries over between calls on this instance.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is; formatting
            // adds one, so month index 0 prints as 01.
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDisplay();
        }
    };

    private void updateDisplay() {
        SimpleDateFormat intime = new SimpleDateFormat("yyyy年MM月");
        // The hour and minute stay at their values from when dateAndTime was created, because only
        // year, month and day are set, so the Date passed on carries that time of day.
        Date date = dateAndTime.getTime();
        String Time = intime.format(date);

        // the single-argument constructor leaves no callback set
        if (clickBackInterface != null) {
            clickBackInterface.callBackFunction(date, Time);
        }
    }

    /**
     * Depth-first search of the view tree that returns the first DatePicker it meets, or null when
     * group is null or contains none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }
}

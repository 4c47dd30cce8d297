package com.pelrovo.report;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the report, complaint and dashboard tests share. */
public class Screens {
    /** A plain activity holding the fragment, as MainActivity's content_main would. */
    public static AppCompatActivity host(Fragment fragment) {
        // A bare AppCompatActivity is enough, because the fragment goes into android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views can be found as soon as
        // host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Taps a date field and sets the date in the picker it opens (month 1-12). */
    public static void pickDate(View field, int day, int month, int year) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The DatePicker's months are zero-based, so January is passed here as 1 and set as 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper delivers the date-set callback before the caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in the row at position of a RecyclerView. */
    public static String rowText(RecyclerView list, int position, int id) {
        // Rows get view holders only after layout. The 10000-pixel height lays out enough rows
        // that the wanted position is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}

/*
 * Runs the add-complaint screen and acts as the view for a ComplaintPresenter. It binds the layout
 * and fills the subject spinner. When a subject is picked it swaps the operator spinner's list,
 * and it keeps the chosen subject and the formatted date in fields. The add button hands control
 * to the presenter, which reads the form back through the getter methods, reports a missing field
 * through its error method, and calls confirmClick when the input passes. Confirming the dialog
 * starts the request, and successAlert shows the reply and empties the form.
 */
package com.pelrovo.report.complaint;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrovo.R;
import com.pelrovo.adapter.SpinnerAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityComplaintBinding;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.recharge.ItemData;
import com.pelrovo.recharge.Operator;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;
import com.pelrovo.userContent.SpinnerData;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;
import java.util.Calendar;

public class AddComplaintActivity extends AppCompatActivity implements IComplaintView {
    ActivityComplaintBinding complaintBinding;
    AlertImpl alert;
    CustomProgressDialog pDialog;
    IComplaintPresenter iComplaintPresenter;
    /**
     * Text of the last subject picked in spSubject; it starts empty and is what subject() hands to
     * the presenter.
     */
    String Subject = "";
    String selectedOp = "";
    ArrayAdapter<String> SubjectAdapter;
    Calendar myCalendar;
    ArrayAdapter<String> OpAdapter;
    /**
     * Date in dd/MM/yyyy form, used for the request; it stays empty until a date is picked, and
     * the presenter treats empty as no date chosen.
     */
    String sendDate = "";
    /**
     * Operator items behind spOperator; replaced each time a subject with its own operator list is
     * chosen.
     */
    ArrayList<ItemData> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        complaintBinding = DataBindingUtil.setContentView(this, R.layout.activity_complaint);

        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);

        // The presenter keeps this activity as its view, so its validation errors, dialogs and
        // alerts come back to the methods below.
        iComplaintPresenter = new ComplaintPresenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //-----------Custom Title Bar-----------------------------
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Add Complaint");

            SpannableString s = new SpannableString("Add Complaint");
            // The span runs from 0 to the full title length, so every character is coloured.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Add Complaint".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
        }

        complaintBinding.txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each tap opens the picker on today's date, not on the date
                // picked last time.
                myCalendar = Calendar.getInstance();
                // Frmdate is assigned later in onCreate, but this handler reads the field only
                // when tapped, after onCreate has finished.
                new DatePickerDialog(AddComplaintActivity.this, Frmdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1: day 5 with monthOfYear 2 gives
                // the prefix "0503", followed by the year, which matches the ddMMyyyy input
                // pattern.
                String selDate = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                // Two forms come from one pick: sendDate goes into the request, and strDate is
                // only shown in txtDate.
                sendDate = CustomDateFormate.getTime(selDate, "ddMMyyyy", "dd/MM/yyyy");
                final String strDate = CustomDateFormate.getTime(selDate, "ddMMyyyy", "dd MMM yyyy");

                complaintBinding.txtDate.setText(strDate);


                // Clears the error that selectDateError may have set earlier.
                complaintBinding.txtDate.setError(null);


            }

        };

        // The same ComplaintSubject array feeds the adapter and the lookup below, so a spinner
        // position maps straight to its subject text.
        SubjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, SpinnerData.ComplaintSubject);
        SubjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        complaintBinding.spSubject.setAdapter(SubjectAdapter);
        complaintBinding.spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id) {
                Subject = SpinnerData.ComplaintSubject[position];
                // Each of the three named subjects loads its own operator list. "Other Complaint"
                // hides the operator layout. Any other subject only shows the layout and leaves
                // the current operator adapter in place.
                if (SpinnerData.ComplaintSubject[position].equals("Postpaid Complaint"))
                {
                    complaintBinding.Lay.setVisibility(View.VISIBLE);
                    list = new Operator().getPostpaidOpertor();
                    SpinnerAdapter adapter=new SpinnerAdapter(AddComplaintActivity.this,R.layout.spinner_layout,R.id.txt,list);

                    complaintBinding.spOperator.setAdapter(adapter);
                }
                else if (SpinnerData.ComplaintSubject[position].equals("Electricity Complaint"))
                {
                    complaintBinding.Lay.setVisibility(View.VISIBLE);
                    list = new Operator().getElectricityOperator();
                    SpinnerAdapter adapter=new SpinnerAdapter(AddComplaintActivity.this,R.layout.spinner_layout,R.id.txt,list);
                    complaintBinding.spOperator.setAdapter(adapter);
                }
                else if (SpinnerData.ComplaintSubject[position].equals("Prepaid Complaint"))
                {
                    complaintBinding.Lay.setVisibility(View.VISIBLE);
                    list = new Operator().getMobileOpertor();
                    SpinnerAdapter adapter=new SpinnerAdapter(AddComplaintActivity.this,R.layout.spinner_layout,R.id.txt,list);
                    complaintBinding.spOperator.setAdapter(adapter);
                }
                else if (SpinnerData.ComplaintSubject[position].equals("Other Complaint"))
                {
                    // The presenter's "Other Complaint" path needs only a description, so the
                    // operator block is hidden.
                    complaintBinding.Lay.setVisibility(View.GONE);
                }
                else
                {
                    complaintBinding.Lay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });


        complaintBinding.btnAddComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Validation and confirmation are left to the presenter, which calls back into
                // confirmClick only when the input passes.
                iComplaintPresenter.addComplaint();
            }
        });
    }

    @Override
    public void errorAlert(final String msg) {
        alert.errorAlert(msg);
    }

    @Override
    public void successAlert(final String msg) {
        alert.successAlert(msg);
        // Clearing after a success lets the next complaint start from empty fields and the first
        // spinner entries.
        clear();
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    @Override
    public String userId() {
        // The user id comes from the static UserDetails, not from the form.
        return String.valueOf(UserDetails.UserId);
    }

    @Override
    public String amount() {
        return complaintBinding.editAmount.getText().toString().trim();
    }

    @Override
    public String rechargeId() {
        return complaintBinding.editTxId.getText().toString().trim();
    }

    @Override
    public String description() {
        return complaintBinding.editDecs.getText().toString().trim();
    }

    @Override
    public String subject() {
        return Subject;
    }

    @Override
    public String operatorId() {
        // The selected item is cast to ItemData. An opcode of "-1" is returned as an empty string,
        // which validation() reads as no operator chosen.
        ItemData itemData = (ItemData) complaintBinding.spOperator.getSelectedItem();

        if (itemData.getOpcode().equals("-1")) {
            return "";
        } else {
            return itemData.getOpcode();
        }
    }

    @Override
    public String customerNumber() {
        return complaintBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String strDate() {
        return sendDate;
    }

    /**
     * Date listener shared with the txtDate click handler; it is declared here but assigned in
     * onCreate.
     */
    DatePickerDialog.OnDateSetListener Frmdate;

    @Override
    public void selectDateError() {
        // Sets an error and focus on the date field; the date listener clears the error once a
        // date is picked.
        complaintBinding.txtDate.setError(String.format(AllMessages.pleaseSelect, "Date"));
        complaintBinding.txtDate.requestFocus();
    }

    @Override
    public void confirmClick() {

        // A new dialog is built on every call. It is not cancelable, so a back press or outside
        // touch leaves it open, and in this code only btnDialog closes it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);

        TextView confirmMsg = dialog.findViewById(R.id.text_dialog);
        confirmMsg.setText("Are You Sure To Raise this Complaint?");
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the dialog is dismissed. The presenter uses the
                // opId it saved in addComplaint.
                iComplaintPresenter.addComplaintWebservice();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void spSubjectError() {
        // Spinners have no setError like the text fields, so a missing subject is reported with a
        // toast.
        Toast.makeText(this, String.format(AllMessages.pleaseSelect, "Subject"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void editAmountError() {
        complaintBinding.editAmount.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        complaintBinding.editAmount.requestFocus();
    }

    @Override
    public void editDescriptionError() {
        complaintBinding.editDecs.setError(String.format(AllMessages.pleaseEnter, "Description"));
        complaintBinding.editDecs.requestFocus();
    }

    @Override
    public void editTxIderror() {
        complaintBinding.editTxId.setError(String.format(AllMessages.pleaseEnter, "Recharge Id"));
        complaintBinding.editTxId.requestFocus();
    }

    @Override
    public void spOperatorError() {
        // A missing operator is also reported by toast, for the same reason as the subject.
        Toast.makeText(this, String.format(AllMessages.pleaseSelect, "Operator"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void editNumberError() {
        complaintBinding.editNumber.setError(String.format(AllMessages.pleaseEnter, " Number"));
        complaintBinding.editNumber.requestFocus();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The up arrow closes the screen; the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the text fields and moves both spinners back to their first position.
     */
    private void clear() {
        complaintBinding.editNumber.setText("");
        complaintBinding.editDecs.setText("");
        complaintBinding.editTxId.setText("");
        complaintBinding.editAmount.setText("");
        complaintBinding.spOperator.setSelection(0);
        complaintBinding.spSubject.setSelection(0);
    }

}

/*
 * Collects a member ID, amount and PIN, checks that none of them is empty, and asks for
 * confirmation in a dialog that shows only the member ID and amount. On confirmation it builds one
 * command text, sends it through SMSMainActivity.sendMessage and clears the form. The fields are
 * read when the OK button is pressed, not when the dialog is built. The toolbar's up arrow closes
 * the screen.
 */
package com.pelrovo.smsRecharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelrovo.R;

public class SMSBalnceTransferActivity extends AppCompatActivity {

    EditText edtmemberid,edtamount,edtPin;
    Button btn_transfer;
    /**
     * Holds the activity as a Context so the anonymous click listener can build the dialog,
     * because inside the listener "this" is the listener itself.
     */
    Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_balance_transfer);
        edtmemberid=(EditText)findViewById(R.id.editMemberId);
        edtamount=(EditText)findViewById(R.id.editAmount);
        edtPin=(EditText)findViewById(R.id.editPin);
        btn_transfer=(Button)findViewById(R.id.btnTransfer);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Balance Transfer");
            Spannable text = new SpannableString("Balance Transfer");
            // The span runs from 0 to the title's length (16 characters), so the whole title is
            // drawn in white.
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Balance Transfer".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }
        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validation() sets an error and focus on the first empty field, and then no
                // dialog is shown.
                if(validation()){
                    final AlertDialog.Builder alert=new AlertDialog.Builder(context);
                    alert.setTitle("Message Confirm");
                    alert.setIcon(R.mipmap.ic_launcher);
                    // The PIN is left out of the preview. For example, member 123 and amount 50
                    // show "Content: 123 50".
                    alert.setMessage(String.format("Content: %s", edtmemberid.getText().toString()+" "+edtamount.getText().toString())).setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // OK is registered as the negative button, so this is the
                                    // branch that sends, while Cancel only closes the dialog. The
                                    // fields are trimmed and joined by dots after "BAL". For
                                    // example, member 123, amount 50 and PIN 9876 give
                                    // "BAL123.50.9876".
                                    SMSMainActivity.sendMessage("BAL"+ edtmemberid.getText().toString().trim()+"."+edtamount.getText().toString().trim()+"."+edtPin.getText().toString().trim(),SMSBalnceTransferActivity.this);
                                    // Runs as soon as sendMessage returns, whatever the outcome.
                                    // sendMessage reports an empty receiver or an exception with
                                    // its own toast, so the form is cleared in every case.
                                    clear();
                                }
                            })
                            .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                    AlertDialog showAlert=alert.create();
                    showAlert.show();
                }
            }
        });
    }
    private  void clear(){
        edtmemberid.setText("");
        edtamount.setText("");
        edtPin.setText("");
    }

    /**
     * Checks member ID, then amount, then PIN, and returns false at the first empty one. There is
     * no trim here, so text made only of spaces passes, even though the send step trims it away.
     */
    private boolean validation(){
        if(edtmemberid.getText().toString().equals("")){
            edtmemberid.setError("Plese enter memeber ID");
            edtmemberid.requestFocus();
            return false;
        }else if(edtamount.getText().toString().equals("")){
            edtamount.setError("Plese enter amount ");
            edtamount.requestFocus();
            return false;
        }else if(edtPin.getText().toString().equals("")){
            edtPin.setError("Plese enter Bill No");
            edtPin.requestFocus();
            return false;
        }else
            return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. super still runs for every item.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

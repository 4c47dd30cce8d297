/*
 * Shows a single recharge form whose layout, title, operator list and checks depend on the
 * "buttonname" extra, which must be exactly Mobile, Dth or Postpaid. After validation, it joins
 * the selected operator's code, the number and the amount with spaces, shows the text for
 * confirmation and sends it through SMSMainActivity.sendMessage. In the Mobile and Postpaid
 * layouts a phone book icon opens the contacts picker. onActivityResult strips punctuation from
 * the picked number and keeps its last ten characters before filling the number field. The
 * launching intent must carry extras, because the bundle is read without a null check.
 */
package com.pelrovo.smsRecharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.pelrovo.R;
import com.pelrovo.adapter.SpinnerAdapter;
import com.pelrovo.recharge.ItemData;
import com.pelrovo.recharge.Operator;

import java.util.ArrayList;

public class SMSRechargeActivity extends AppCompatActivity {

    EditText txtConsNo,edt_Mobile,edt_Amount;
    EditText txtAmount;
    static String receiver;
    /**
     * msgstring is a field because the dialog's OK listener reads it after the click handler that
     * built it has returned. Each Recharge press overwrites all three values.
     */
    String type,Amount,MobileNumber,msgstring;
    String buttonname;
    Context context=this;
    Button btn_Recharge,btn_Cancel,btnView;
    Spinner sp_Operator;
    /**
     * Replaced in each branch by the operator list for that mode, and passed to the spinner
     * adapter.
     */
    ArrayList<ItemData>list=new ArrayList<>();
    ImageView imgPhnBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getIntent().getExtras();
        type=bundle.getString("type");
        buttonname=bundle.getString("buttonname");

        // An exact, case-sensitive match picks the layout, while validation() later compares the
        // same value ignoring case.
        if(buttonname.equals("Mobile")){
            setContentView(R.layout.sms_mobile_recharge);

            Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Mobile Recharge");
                Spannable text = new SpannableString("Mobile Recharge");
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Mobile Recharge".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(text);
            }
            edt_Mobile=(EditText)findViewById(R.id.editNumber);
            edt_Amount=(EditText)findViewById(R.id.editAmonut);
            sp_Operator=(Spinner)findViewById(R.id.spOperator);
            imgPhnBook=(ImageView)findViewById(R.id.phoneBook);

            Operator operator=new Operator();
            // Each ItemData from this list supplies, through getOpcode(), the first word of the
            // outgoing text.
            list=operator.getMobileSMSOpertor();

            SpinnerAdapter spinnerAdapter=new SpinnerAdapter(this, R.layout.spinner_layout,R.id.txt,list);
            sp_Operator.setAdapter(spinnerAdapter);

            imgPhnBook.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try{
                        Log.e("phone number","Clicked");
                        //Fire the Intent
                        Intent in = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        // Request code 1 is passed, but onActivityResult never checks reqCode, so
                        // any RESULT_OK result with data is read as a contact pick.
                        startActivityForResult(in, 1);
                    }catch (Exception e) {
                        // Catches, for example, the case where no app can handle the pick intent.
                        // The message is then shown in a short toast.
                        Toast.makeText(context, "Number is not in format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btn_Recharge=(Button)findViewById(R.id.btnRecharge);
        }else if(buttonname.equals("Dth")){
            // The DTH layout has no phone book icon and wires a cancel button, but it reads the
            // number and amount through the same ids as the mobile layout.
            setContentView(R.layout.sms_dth_recharge);
            Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("DTH Recharge");
                Spannable text = new SpannableString("DTH Recharge");
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "DTH Recharge".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(text);
            }
            edt_Mobile=(EditText)findViewById(R.id.editNumber);
            edt_Amount=(EditText)findViewById(R.id.editAmonut);
            sp_Operator=(Spinner)findViewById(R.id.spOperator);
            btn_Recharge=(Button)findViewById(R.id.btnRecharge);
            btn_Cancel=(Button)findViewById(R.id.btn_cancel);

            Operator operator=new Operator();
            list=operator.getDthSMSOperator();
            SpinnerAdapter spinnerAdapter=new SpinnerAdapter(this, R.layout.spinner_layout,R.id.txt,list);
            sp_Operator.setAdapter(spinnerAdapter);

        }else if(buttonname.equals("Postpaid")){
            // Postpaid reuses the mobile layout and its phone book picker; only the title and
            // operator list differ.
            setContentView(R.layout.sms_mobile_recharge);

            Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("Postpaid Recharge");
                Spannable text = new SpannableString("Postpaid Recharge");
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Postpaid Recharge".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(text);
            }
            edt_Mobile=(EditText)findViewById(R.id.editNumber);
            edt_Amount=(EditText)findViewById(R.id.editAmonut);
            sp_Operator=(Spinner)findViewById(R.id.spOperator);
            imgPhnBook=(ImageView)findViewById(R.id.phoneBook);
            btn_Recharge=(Button)findViewById(R.id.btnRecharge);

            Operator operator=new Operator();
            list=operator.getPostpaidSMSOpertor();
            SpinnerAdapter spinnerAdapter=new SpinnerAdapter(this, R.layout.spinner_layout,R.id.txt,list);
            sp_Operator.setAdapter(spinnerAdapter);

            imgPhnBook.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try{
                        Log.e("phone number","Clicked");
                        //Fire the Intent
                        Intent in = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(in, 1);
                    }catch (Exception e) {
                        Toast.makeText(context, "Number is not in format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }
        // One listener serves all three modes. The text is built from whatever fields the chosen
        // layout filled in.
        btn_Recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    MobileNumber = edt_Mobile.getText().toString().trim();
                    Amount = edt_Amount.getText().toString();
                    // The spinner holds ItemData entries, so the selected item is cast back to
                    // read its operator code.
                    ItemData data=(ItemData)sp_Operator.getSelectedItem();
                    // The number is trimmed but the amount is not. For example, opcode AB, number
                    // 1234567890 and amount 50 give "AB 1234567890 50".
                    msgstring=String.format("%s %s %s",data.getOpcode(),MobileNumber,Amount);
                    final AlertDialog.Builder alert=new AlertDialog.Builder(context);
                    alert.setTitle("Message Confirm");
                    alert.setIcon(R.mipmap.ic_launcher);
                    alert.setMessage(String.format("Content: %s", msgstring)).setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // OK is the negative button and is the only branch that sends.
                                    // It sends the msgstring shown in the preview and then resets
                                    // the form.
                                    SMSMainActivity.sendMessage(msgstring,SMSRechargeActivity.this);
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
    private void clear(){
        edt_Mobile.setText("");
        edt_Amount.setText("");
        // Returns the spinner to its first operator and moves focus to the number field, ready for
        // the next request.
        sp_Operator.setSelection(0);
        edt_Mobile.requestFocus();
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);

        // Reads the picked contact once; a cancelled pick, no returned intent or no row leaves the
        // number as it is.
        if (resultCode == RESULT_OK && data != null) {
            // URI of the phone-number row picked in the contacts picker.
            Uri contactData = data.getData();
            // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
            Cursor c = managedQuery(contactData, null, null, null, null);
            if (c.moveToFirst()) {
                String phoneNo = c
                        .getString(c
                                .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Drops brackets, dashes, spaces and plus signs before the number is shortened.
                phoneNo = removeExtraCharacters(phoneNo);
                // Keep only the last ten digits
                String phone = phoneNo.length() > 10 ? phoneNo.substring(phoneNo.length() - 10) : phoneNo;
                edt_Mobile.setText(phone);

                // Returns once the field is filled. A pick whose cursor has no row falls through
                // and leaves the field unchanged.
                return;
            }
        }

    }
    /**
     * Removes only the five characters (, ), -, space and +, so dots or letters stay. A null
     * number throws inside the try, the error is logged, and null is returned.
     */
    private String removeExtraCharacters(String phoneNo) {
        try {
            phoneNo = phoneNo.replace("(", "");
            phoneNo = phoneNo.replace(")", "");
            phoneNo = phoneNo.replace("-", "");
            phoneNo = phoneNo.replace(" ", "");
            phoneNo = phoneNo.replace("+", "");

        } catch (Exception e) {
            Log.e("Cal Reciever_R", e.toString());

        }
        return phoneNo;

    }

    /**
     * Returns false at the first failing check, after setting an error or toast and moving focus
     * there. For Mobile and Postpaid the number must be at least 10 characters long, counted
     * without trimming and without checking that they are digits. The amount must not be empty, an
     * operator must be selected, and for Dth the number must not be empty.
     */
    private boolean validation(){
        if (buttonname.equalsIgnoreCase("mobile")||buttonname.equalsIgnoreCase("postpaid")){
            if(edt_Mobile.getText().toString().length()<10){
                edt_Mobile.setError("Please enter valid number");
                edt_Mobile.requestFocus();
                return false;
            }else if(edt_Mobile.getText().toString().length()<=0){
                edt_Mobile.setError("Please enter valid number");
                edt_Mobile.requestFocus();
                return false;
            }
        }
        if(edt_Amount.getText().toString().length()<=0){
            edt_Amount.setError("Please enter amount");
            edt_Amount.requestFocus();
            return false;
        }else{
            if(buttonname.equalsIgnoreCase("mobile")||buttonname.equalsIgnoreCase("postpaid")||buttonname.equalsIgnoreCase("Dth")){
                // getSelectedItemPosition() returns INVALID_POSITION (-1) when nothing is
                // selected, for example when the operator list is empty.
                if(sp_Operator.getSelectedItemPosition()<0){
                    Toast.makeText(context, "Select opertor", Toast.LENGTH_SHORT).show();
                    sp_Operator.requestFocus();
                    return false;
                }else if(buttonname.equalsIgnoreCase("Dth")||buttonname.equalsIgnoreCase("Electricity")){
                    if(edt_Mobile.getText().toString().equals("")){
                        edt_Mobile.setError("Please Enter Cons Number");
                        edt_Mobile.requestFocus();
                        return false;
                    }
                }
            }
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form. super still runs for every item.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

}

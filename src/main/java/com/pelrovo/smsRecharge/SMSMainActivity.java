/*
 * Acts as the hub for SMS-based requests. It opens shared preferences, asks for SMS permission
 * through GetPermission, and wires buttons that either start SMSRechargeActivity with a mode in
 * the extras, start SMSBalnceTransferActivity or HelpActivity, or send fixed command texts after a
 * confirm dialog. Every text, including those from the other screens through the static
 * sendMessage, goes to the single static receiver field. sendMessage and sendSMS do the same work;
 * the static one takes the caller's Context so other activities can use it without an instance of
 * this class. myPreference and myEditor are static and are assigned in onCreate.
 */
package com.pelrovo.smsRecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrovo.HelpActivity;
import com.pelrovo.R;
import com.pelrovo.databinding.ActicvitySmsMainBinding;
import com.pelrovo.permission.GetPermission;

public class SMSMainActivity extends AppCompatActivity {
    /**
     * Comes from DataBindingUtil.setContentView and gives typed access to the views that have ids.
     * Most buttons are reached through it, while btnBalanceTransfer is looked up with
     * findViewById.
     */
    ActicvitySmsMainBinding acticvitySmsMainBinding;
    Context context=this;
    GetPermission getPermission;
    /**
     * Forwarded as the "type" extra to SMSRechargeActivity by both recharge buttons.
     */
    String type;
    /**
     * Destination for every SMS sent by sendMessage and sendSMS. It is static so the static
     * sendMessage can read it without an instance.
     */
    static String receiver="+910000000000";
    public static SharedPreferences myPreference;
    public static SharedPreferences.Editor myEditor;

    Dialog dialog;
    EditText serverNo,serverNo1,serverNo2;
    CheckBox chkSave,chkSave1,chkSave2;
    Button btnSave,btnMobile,btnDTH,btnUserProfile,btnBalanceTransfer,btnChangePassword,btnHelp,btnPostpaid,btnElectricity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acticvitySmsMainBinding= DataBindingUtil.setContentView(this,R.layout.acticvity_sms_main);
        // MODE_PRIVATE limits the "myPreference" file to this app. The editor is created once and
        // shared through the static field.
        myPreference=getSharedPreferences("myPreference",MODE_PRIVATE);
        myEditor=myPreference.edit();
        getPermission=new GetPermission(this);
        // Asks for SMS permission on every creation, before any button can send.
        getPermission.getSMSPermission();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("SMS Recharge");
            Spannable text = new SpannableString("SMS Recharge");
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "SMS Recharge".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);
        }

        acticvitySmsMainBinding.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,SMSRechargeActivity.class);
                Bundle bundle=new Bundle();
                // SMSRechargeActivity compares "buttonname" exactly, so "Mobile" must keep this
                // spelling and case to pick the mobile layout and operator list.
                bundle.putString("type",type);
                bundle.putString("buttonname","Mobile");
                bundle.putString("rechargetype","M");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        acticvitySmsMainBinding.btnDthRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,SMSRechargeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type",type);
                bundle.putString("buttonname","Dth");
                // "Dth" selects the DTH layout, which has no phone book picker, and the DTH
                // operator list.
                bundle.putString("rechargetype","D");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        btnBalanceTransfer=(Button)findViewById(R.id.btnBalanceTransfer);
        btnBalanceTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,SMSBalnceTransferActivity.class));
            }
        });
        acticvitySmsMainBinding.btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, HelpActivity.class);
                startActivity(intent);
            }
        });

        acticvitySmsMainBinding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field rather than a local so the Save listener below can reach and
                // dismiss it.
                dialog=new Dialog(context,R.style.ThemeWithCorners);
                // Window features must be requested before setContentView, and the left icon
                // drawable can only be set after the content is in place.
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                dialog.setContentView(R.layout.dialog_set_number);
                dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.mipmap.ic_launcher);
                dialog.setTitle("Receiver Number");

                // Searched inside the dialog's own view, because the Save button is not part of
                // the activity layout.
                btnSave=dialog.findViewById(R.id.btn_save);

                dialog.show();

                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        acticvitySmsMainBinding.btnLastTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A final local so the inner listener can dismiss it. setCancelable(false) keeps
                // back presses and outside touches from closing it.
                final Dialog dialog=new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.confirm_dialog);

                TextView textView=dialog.findViewById(R.id.text_dialog);
                textView.setText("Are You Sure To send SMS For Last Tx?");
                Button btn=dialog.findViewById(R.id.btn_dialog);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the fixed command "MPAY REP" and then closes the dialog, whatever
                        // the send outcome.
                        sendSMS("MPAY REP");

                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        acticvitySmsMainBinding.btnBalanceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog=new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.confirm_dialog);

                TextView textView=dialog.findViewById(R.id.text_dialog);
                textView.setText("Are You Sure To send SMS For Balance Check?");
                Button btn=dialog.findViewById(R.id.btn_dialog);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the fixed command "MPAY BAL", using the same flow as the
                        // last-transaction button.
                        sendSMS("MPAY BAL");


                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Sends msg as one text to receiver through the default SmsManager and reports the outcome
     * with a toast. An empty receiver shows a prompt and sends nothing. Any exception, such as a
     * SecurityException when SMS permission is missing, is caught and its toString() is shown. The
     * success toast only means the call returned, since no sent or delivery PendingIntents are
     * passed.
     */
    public static void sendMessage(String msg,Context context) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            if(receiver.isEmpty()){
                Toast.makeText(context, "Please set receiver number!", Toast.LENGTH_LONG).show();
            }else {
                smsManager.sendTextMessage(receiver, null, msg, null, null);
                Toast.makeText(context, "Request Send Successfully. Please Wait! ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, ""+e, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same logic as sendMessage, but uses this activity as the toast Context, so only this screen
     * calls it.
     */
    private void sendSMS(String msg) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            if(receiver.isEmpty()){
                Toast.makeText(this, "Please set receiver number!", Toast.LENGTH_LONG).show();
            }else {
                smsManager.sendTextMessage(receiver, null, msg, null, null);
                Toast.makeText(this, "Request Send Successfully. Please Wait! ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, ""+e, Toast.LENGTH_LONG).show();
        }
    }

    // Splits a comma separated value into three slots, padding missing ones with "".
    private static String[] getArray(String data) {
        // With more than three parts, for example "a,b,c,d", the first loop writes past index 2
        // and throws ArrayIndexOutOfBoundsException. split drops trailing empty strings, so "a,,"
        // yields one part, and the second loop fills slots 1 and 2 with "".
        String[] array = new String[3];
        String[] arraystring = data.split(",");
        for (int j = 0; j < arraystring.length; j++) {
            array[j] = arraystring[j];
                
        }
        for (int j = arraystring.length; j < 3; j++) {
            array[j] = "";
                
        }

        return array;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the hub. super still runs for every item.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

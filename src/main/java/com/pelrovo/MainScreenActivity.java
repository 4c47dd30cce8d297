/*
 * Shows two buttons, one starting the login screen and one starting the SMS recharge screen.
 */
package com.pelrovo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.pelrovo.login.LoginActivity;
import com.pelrovo.smsRecharge.SMSMainActivity;

/**
 * Entry screen shown after leaving the login screen: online login or recharge by SMS.
 */
public class MainScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main_screen has no case in the binding mapper, so its views are found with
        // findViewById.
        setContentView(R.layout.activity_main_screen);

        Button btnOnline = (Button) findViewById(R.id.btnOnline);
        Button btnSms = (Button) findViewById(R.id.btnSms);

        btnOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainScreenActivity.this, LoginActivity.class));
                // Finishing takes this screen off the back stack, so pressing Back on the login
                // screen does not return here.
                finish();
            }
        });

        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no finish here, so this screen stays below the SMS screen and Back
                // returns to it.
                startActivity(new Intent(MainScreenActivity.this, SMSMainActivity.class));
            }
        });
    }
}

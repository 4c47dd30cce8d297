/*
 * Shows the help screen and makes two of its text views act on tap: the email view opens a chooser
 * of apps to write to a fixed support address, and the link view opens whatever URL its displayed
 * text holds.
 */
package com.pelrovo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class HelpActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        TextView txtPhoneNumber = (TextView) findViewById(R.id.textPhoneNumber);
        TextView txtEmail =  (TextView) findViewById(R.id.txtemail);
        // Declared final so the anonymous click listener below can read its text when tapped.
        final TextView txtLink = (TextView) findViewById(R.id.txtLink);

        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // rather than any share target.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "helpdesk@support.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
            }
        });

        txtLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The text is trimmed so stray spaces do not end up in the parsed URI, and if
                    // no app can open it the exception is caught so the tap cannot crash the
                    // screen.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(txtLink.getText().toString().trim())));
                } catch (ActivityNotFoundException exception)
                {
                    exception.printStackTrace();
                }
            }
        });
    }
}

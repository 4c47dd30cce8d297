/*
 * Inflates the help layout and wires two taps: the e-mail text opens a chooser of mail apps with a
 * pre-addressed message, and the link text opens whatever address it currently shows in a viewing
 * app.
 */
package com.pelrovo.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrovo.R;

/**
 * Help screen of the drawer: the contact content of HelpActivity (phone, e-mail, link).
 */
public class HelpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_help, container, false);
        TextView txtEmail = rootView.findViewById(R.id.txtemail);
        final TextView txtLink = rootView.findViewById(R.id.txtLink);

        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the handlers to e-mail apps. Wrapping it
                // in a chooser lets the user pick one each time instead of a stored default.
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
                    // The URI is read from the view's own text at tap time and trimmed, so spaces
                    // around it do not reach Uri.parse. If no app can handle it, the exception is
                    // only logged and the tap does nothing visible.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(txtLink.getText().toString().trim())));
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }
            }
        });
        return rootView;
    }
}

/*
 * Inflates the settings menu and wires three buttons, each to start one of the password or PIN
 * activities over the host.
 */
package com.pelrovo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovo.R;
import com.pelrovo.changePassword.ChangePasswordActivity;
import com.pelrovo.changePassword.ChangePinActivity;
import com.pelrovo.changePassword.SendPinActivity;

/**
 * Settings hub of the drawer: opens the change-password, change-PIN and send-PIN screens.
 */
public class SettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        open(rootView, R.id.btnChangePassword, ChangePasswordActivity.class);
        open(rootView, R.id.btnChangePin, ChangePinActivity.class);
        open(rootView, R.id.btnSendPin, SendPinActivity.class);
        return rootView;
    }

    /**
     * Finds the button by id in the inflated root and starts the captured activity class on tap. A
     * new Intent is built per click, with the host activity as context, so nothing is shared
     * between taps.
     */
    private void open(View rootView, int buttonId, final Class<?> screen) {
        rootView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}

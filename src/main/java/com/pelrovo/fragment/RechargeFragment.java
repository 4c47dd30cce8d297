/*
 * Builds the retailer's recharge menu through data binding. Five buttons swap a fresh recharge
 * fragment into the host activity's content_main container through open. The electricity button
 * starts its own activity, and logout asks for confirmation before returning to login. The binding
 * is kept in a field set in onCreateView, so every listener reaches the same inflated views.
 */
package com.pelrovo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.databinding.FragmentRechargeBinding;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.recharge.electricity.ElectricityActivity;
import com.pelrovo.recharge.recharge.DTHFragment;
import com.pelrovo.recharge.recharge.DatacardFragment;
import com.pelrovo.recharge.recharge.LandlineFragment;
import com.pelrovo.recharge.recharge.PostpaidFragment;
import com.pelrovo.recharge.recharge.PrepaidFragment;

/**
 * Recharge menu of a retailer: each button puts its recharge screen in MainActivity's
 * content_main (Back brings the menu again), electricity opens its own screen.
 */
public class RechargeFragment extends Fragment {

    /**
     * Reassigned each time onCreateView runs; it holds the inflated layout whose root is returned
     * to the fragment manager.
     */
    FragmentRechargeBinding fragmentRechargeBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        fragmentRechargeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false);

        fragmentRechargeBinding.btnMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new PrepaidFragment());
            }
        });
        fragmentRechargeBinding.btnDthRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new DTHFragment());
            }
        });
        fragmentRechargeBinding.btnPostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new PostpaidFragment());
            }
        });
        fragmentRechargeBinding.btnDataCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new DatacardFragment());
            }
        });
        fragmentRechargeBinding.btnLandLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new LandlineFragment());
            }
        });
        fragmentRechargeBinding.btnElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Electricity is a separate activity started on top of the host, so this menu
                // stays underneath it.
                startActivity(new Intent(getActivity(), ElectricityActivity.class));
            }
        });
        fragmentRechargeBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        return fragmentRechargeBinding.getRoot();
    }

    /**
     * Replaces whatever fragment sits in content_main with the given one. Each button passes a new
     * instance, so no state carries over from an earlier visit. This needs the fragment to be
     * attached, since getActivity() is used to reach the support fragment manager.
     */
    private void open(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The same confirm as the drawer's logout.
     */
    private void logout() {
        // Builds a warning dialog with a cancel button and the launcher icon; nothing changes
        // until the user taps confirm.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Confirm")
                .setCustomImage(R.mipmap.ic_launcher)
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText("Are you sure to Logout?")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Dismissed first so the dialog window is not left attached to an activity
                        // that is about to finish.
                        sweetAlertDialog.dismiss();
                        // Starting LoginActivity and then finishing the host removes the signed-in
                        // screen from the task, so Back from login does not return into it.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancel only closes the dialog; the user stays on the menu.
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }
}

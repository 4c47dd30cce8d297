/*
 * Shows two buttons, one that opens the screen for raising a complaint and one that opens the list
 * of complaints, and hides the raising option from an admin.
 */
package com.pelrovo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovo.R;
import com.pelrovo.databinding.FragmentComplaintBinding;
import com.pelrovo.report.complaint.AddComplaintActivity;
import com.pelrovo.report.complaint.ViewCompliantActivity;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

/**
 * Complaint hub: raise a complaint or view the complaints raised.
 */
public class ComplaintFragment extends Fragment {
    FragmentComplaintBinding fragmentComplaintBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned root to the
        // container itself.
        fragmentComplaintBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint, container, false);
        // The admin receives complaints; it raises none.
        if (UserType.Admin.equals(UserDetails.UserType)) {
            // GONE rather than INVISIBLE, so the hidden row also gives up its space.
            fragmentComplaintBinding.LayAddCompla.setVisibility(View.GONE);
        }
        fragmentComplaintBinding.addComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddComplaintActivity.class));
            }
        });
        fragmentComplaintBinding.viewComplait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ViewCompliantActivity.class));
            }
        });
        // Returns the binding's root, the view that was inflated above.
        return fragmentComplaintBinding.getRoot();
    }
}

/*
 * Inflates the profile layout and copies the static UserDetails fields into its text views once,
 * at view creation. A value that changes later only appears after the view is rebuilt.
 */
package com.pelrovo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovo.R;
import com.pelrovo.databinding.ActivityUserProfileBinding;
import com.pelrovo.userContent.UserDetails;

/**
 * Profile screen of the drawer: shows the signed-in user as the login reply filled UserDetails.
 */
public class UserProfileFragment extends Fragment {
    ActivityUserProfileBinding activityUserProfileBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityUserProfileBinding = DataBindingUtil.inflate(inflater, R.layout.activity_user_profile, container, false);
        // Name and username are joined with the username in parentheses; Name "A" and Username
        // "r100" show as "A(r100)".
        activityUserProfileBinding.txtUName.setText(UserDetails.Name + "(" + UserDetails.Username + ")");
        activityUserProfileBinding.txtMobile.setText(UserDetails.MobileNumber);
        activityUserProfileBinding.txtRole.setText(UserDetails.UserType);
        // The balance is turned into text first, since passing a plain int to TextView.setText
        // would look up a string resource instead.
        activityUserProfileBinding.txtBalance.setText(String.valueOf(UserDetails.UserBalance));
        activityUserProfileBinding.txtParent.setText(UserDetails.parentName);
        activityUserProfileBinding.txtParentMobileNo.setText(UserDetails.ParentMobileNo);
        return activityUserProfileBinding.getRoot();
    }
}

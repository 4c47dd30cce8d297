/*
 * Binds the registration form's layout to typed fields: first and last name, a gender radio group
 * with two buttons, mobile number, email, date of birth text, PIN, password, a terms checkbox and
 * text, and a submit button. The inflate overloads either go through DataBindingUtil or inflate
 * directly and pass the result to bind, which checks the root tag before calling the constructor.
 * The constructor maps each view by id into one of fourteen slots and keeps the root LinearLayout
 * as a public field. One dirty-flag long, shared under this instance's lock, records whether a
 * rebind is pending, and no variables or observed fields feed it.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityFreeUserRagistrationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 13 in the order the views are listed, from editFirstName to btnSubmit.
     * The root takes slot 0, which gives mapBindings its count of 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityBalanceTransfer;
    public final Button btnSubmit;
    public final AppCompatCheckBox checkBox;
    public final EditText editEmail;
    public final EditText editFirstName;
    public final EditText editLastName;
    public final EditText editMobileNo;
    public final EditText editPassword;
    public final EditText editPin;
    /**
     * Pending-rebind bits, touched only inside synchronized blocks so that reads and resets stay
     * consistent across threads.
     */
    private long mDirtyFlags;
    public final RadioButton radioBtnFemale;
    public final RadioButton radioBtnMale;
    public final RadioGroup rgGroup;
    public final TextView txtDoB;
    public final TextView txtTerms;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.editFirstName, 1);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.editLastName, 2);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.rgGroup, 3);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.radioBtnMale, 4);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.radioBtnFemale, 5);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.editMobileNo, 6);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.editEmail, 7);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.txtDoB, 8);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.editPin, 9);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.editPassword, 10);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.checkBox, 11);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.txtTerms, 12);
        ActivityFreeUserRagistrationBinding.sViewsWithIds.put(R.id.btnSubmit, 13);
    }

    public ActivityFreeUserRagistrationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit set, so the binding counts as dirty before invalidateAll is called below.
        this.mDirtyFlags = -1L;
        // A single pass over the tree collects all thirteen id-mapped views and the root into
        // their slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, ActivityFreeUserRagistrationBinding.sIncludes, ActivityFreeUserRagistrationBinding.sViewsWithIds);
        (this.activityBalanceTransfer = (LinearLayout)bindings[0]).setTag(null);
        this.btnSubmit = (Button)bindings[13];
        // Requires the layout to use AppCompatCheckBox under this id; a plain CheckBox would fail
        // this cast.
        this.checkBox = (AppCompatCheckBox)bindings[11];
        this.editEmail = (EditText)bindings[7];
        this.editFirstName = (EditText)bindings[1];
        this.editLastName = (EditText)bindings[2];
        this.editMobileNo = (EditText)bindings[6];
        this.editPassword = (EditText)bindings[10];
        this.editPin = (EditText)bindings[9];
        this.radioBtnFemale = (RadioButton)bindings[5];
        this.radioBtnMale = (RadioButton)bindings[4];
        // The group and its two radio buttons are separate slots, so each can be reached directly
        // without searching the group's children.
        this.rgGroup = (RadioGroup)bindings[3];
        this.txtDoB = (TextView)bindings[8];
        this.txtTerms = (TextView)bindings[12];
        this.setRootTag(root);
        // Must stay the last statement, because it schedules executeBindings and that must follow
        // the field assignments.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is enough, because hasPendingBindings only tests whether the flags are
            // nonzero.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags in one locked step; the layout has no bound expressions, so there
            // is nothing else to apply.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, every id falls to the default case and returns false, so
        // nothing is marked dirty.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @NonNull
    public static ActivityFreeUserRagistrationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreeUserRagistrationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.activity_free_user_ragistration to this class, so the cast
        // matches the binding it builds.
        return (ActivityFreeUserRagistrationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_free_user_ragistration, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFreeUserRagistrationBinding inflate(@NonNull final LayoutInflater inflater) {
        // Fills in the default component and delegates to the overload that inflates without a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreeUserRagistrationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then routes the view through bind so
        // its tag is checked.
        return bind(inflater.inflate(R.layout.activity_free_user_ragistration, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFreeUserRagistrationBinding bind(@NonNull final View view) {
        // Uses the default component; the two-argument bind accepts null for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreeUserRagistrationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Matches only the tag for this layout's root. A root without a tag gives null here, fails
        // the equals check, and throws with "null" in the message.
        if ("layout/activity_free_user_ragistration_0".equals(view.getTag())) {
            return new ActivityFreeUserRagistrationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

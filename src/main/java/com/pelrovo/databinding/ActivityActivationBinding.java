/*
 * Binds an activation form to public final fields so callers can read and set it directly. The
 * form has text inputs, a role spinner, an autocomplete upline picker, a date text view, seven
 * checkboxes and a submit button. Every static factory funnels into the constructor, where
 * mapBindings fills a 22-slot array from the id table and each field casts its slot. One
 * dirty-flag word, changed only under the object's lock, tracks whether a rebind is pending.
 * executeBindings just clears that word, so the views get no values from this class and the
 * calling screen fills and reads them.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityActivationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The twenty-one ids take slots 1 to 21 in the order they are listed. The constructor
        // reads exactly these indices, so a new view needs an entry here and a matching cast
        // there.
        sViewsWithIds.put(R.id.editProprietorName, 1);
        sViewsWithIds.put(R.id.editName, 2);
        sViewsWithIds.put(R.id.editFirmName, 3);
        sViewsWithIds.put(R.id.editAddress, 4);
        sViewsWithIds.put(R.id.editMobileNo, 5);
        sViewsWithIds.put(R.id.editEmail, 6);
        sViewsWithIds.put(R.id.spRole, 7);
        sViewsWithIds.put(R.id.LayUpline, 8);
        sViewsWithIds.put(R.id.selectUpline, 9);
        sViewsWithIds.put(R.id.txtDoB, 10);
        sViewsWithIds.put(R.id.editPanNumber, 11);
        sViewsWithIds.put(R.id.editPin, 12);
        sViewsWithIds.put(R.id.chk_all, 13);
        sViewsWithIds.put(R.id.chk_mobile, 14);
        sViewsWithIds.put(R.id.chk_dth, 15);
        sViewsWithIds.put(R.id.chk_datacard, 16);
        sViewsWithIds.put(R.id.chk_postpaid, 17);
        sViewsWithIds.put(R.id.chk_electricity, 18);
        sViewsWithIds.put(R.id.checkMobileNew, 19);
        sViewsWithIds.put(R.id.checkInsurance, 20);
        sViewsWithIds.put(R.id.btnSubmit, 21);
    }

    /**
     * All bits are set so that, before invalidateAll runs in the constructor, hasPendingBindings
     * already reports true.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout LayUpline;
    @NonNull
    public final LinearLayout activityBalanceTransfer;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CheckBox checkInsurance;
    @NonNull
    public final CheckBox checkMobileNew;
    @NonNull
    public final CheckBox chkAll;
    @NonNull
    public final CheckBox chkDatacard;
    @NonNull
    public final CheckBox chkDth;
    @NonNull
    public final CheckBox chkElectricity;
    @NonNull
    public final CheckBox chkMobile;
    @NonNull
    public final CheckBox chkPostpaid;
    @NonNull
    public final EditText editAddress;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editFirmName;
    @NonNull
    public final EditText editMobileNo;
    @NonNull
    public final TextView editName;
    @NonNull
    public final EditText editPanNumber;
    @NonNull
    public final EditText editPin;
    @NonNull
    public final EditText editProprietorName;
    @NonNull
    public final AutoCompleteTextView selectUpline;
    @NonNull
    public final Spinner spRole;
    @NonNull
    public final TextView txtDoB;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one synchronized block keeps hasPendingBindings from seeing a
        // half-finished pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public ActivityActivationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 22 is the highest slot index, 21 for btnSubmit, plus one. Lowering it would leave
        // slots beyond the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.LayUpline = (LinearLayout) bindings[8];
        this.activityBalanceTransfer = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding on it, so the
        // tag no longer holds the check string.
        this.activityBalanceTransfer.setTag(null);
        this.btnSubmit = (Button) bindings[21];
        this.checkInsurance = (CheckBox) bindings[20];
        this.checkMobileNew = (CheckBox) bindings[19];
        this.chkAll = (CheckBox) bindings[13];
        this.chkDatacard = (CheckBox) bindings[16];
        this.chkDth = (CheckBox) bindings[15];
        this.chkElectricity = (CheckBox) bindings[18];
        this.chkMobile = (CheckBox) bindings[14];
        this.chkPostpaid = (CheckBox) bindings[17];
        this.editAddress = (EditText) bindings[4];
        this.editEmail = (EditText) bindings[6];
        this.editFirmName = (EditText) bindings[3];
        this.editMobileNo = (EditText) bindings[5];
        this.editName = (TextView) bindings[2];
        this.editPanNumber = (EditText) bindings[11];
        this.editPin = (EditText) bindings[12];
        this.editProprietorName = (EditText) bindings[1];
        this.selectUpline = (AutoCompleteTextView) bindings[9];
        this.spRole = (Spinner) bindings[7];
        this.txtDoB = (TextView) bindings[10];
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind. This runs last so that all fields are
        // assigned before any rebind can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is made outside the lock, so the scheduler is not entered while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id is answered with true, and the value passed in is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the caller that no observed field change needs a rebind.
        return false;
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityActivationBinding>inflate(inflater, R.layout.activity_activation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout params are not resolved against any container
        // before bind checks it.
        return bind(inflater.inflate(R.layout.activity_activation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityActivationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Otherwise construction is refused with a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_activation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivationBinding(bindingComponent, view);
    }

}

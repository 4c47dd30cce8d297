/*
 * Binds the electricity screen's layout to typed fields: an operator spinner, a balance text, a
 * consumer number field, a view button in its own container, and a second container holding bill
 * detail fields and a pay button. Callers obtain an instance through inflate or bind, which check
 * the root tag and call the constructor. The constructor maps the views by id into fourteen slots
 * and keeps the root as the public activityElectricity field. The pending-rebind state is one long
 * shared by invalidateAll, hasPendingBindings and executeBindings under this instance's lock.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityElectricityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists thirteen ids in slots 1 to 13, from txtBalance down to btnPay. Slot 0 stays for the
     * root, so the array passed to mapBindings has 14 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout LayView;
    public final LinearLayout LaybtnView;
    public final LinearLayout activityElectricity;
    public final Button btnPay;
    public final Button btnView;
    public final EditText editAmount;
    public final EditText editBillDate;
    public final EditText editBillingUnit;
    public final EditText editConsumerName;
    public final EditText editConsumerNo;
    public final EditText editDueDate;
    public final EditText editPcycle;
    /**
     * Dirty bits for the pending rebind; zero means that the views are current.
     */
    private long mDirtyFlags;
    public final Spinner selectOperator;
    public final TextView txtBalance;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityElectricityBinding.sViewsWithIds.put(R.id.txtBalance, 1);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.selectOperator, 2);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editConsumerNo, 3);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.LaybtnView, 4);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.btnView, 5);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.LayView, 6);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editConsumerName, 7);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editBillDate, 8);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editDueDate, 9);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editBillingUnit, 10);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editPcycle, 11);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.editAmount, 12);
        ActivityElectricityBinding.sViewsWithIds.put(R.id.btnPay, 13);
    }

    public ActivityElectricityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the binding reports pending work until its first executeBindings.
        this.mDirtyFlags = -1L;
        // Fills a slot for each listed id it finds under root, plus the root itself in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, ActivityElectricityBinding.sIncludes, ActivityElectricityBinding.sViewsWithIds);
        this.LayView = (LinearLayout)bindings[6];
        this.LaybtnView = (LinearLayout)bindings[4];
        (this.activityElectricity = (LinearLayout)bindings[0]).setTag(null);
        this.btnPay = (Button)bindings[13];
        this.btnView = (Button)bindings[5];
        this.editAmount = (EditText)bindings[12];
        this.editBillDate = (EditText)bindings[8];
        this.editBillingUnit = (EditText)bindings[10];
        this.editConsumerName = (EditText)bindings[7];
        this.editConsumerNo = (EditText)bindings[3];
        this.editDueDate = (EditText)bindings[9];
        this.editPcycle = (EditText)bindings[11];
        // The operator selector is a Spinner; if the layout declared a different widget under this
        // id, the cast would throw at construction.
        this.selectOperator = (Spinner)bindings[2];
        this.txtBalance = (TextView)bindings[1];
        this.setRootTag(root);
        // Placed after every assignment because it triggers requestRebind, and a rebind must not
        // run on a half-built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with a single bit, which is enough because only zero
            // versus nonzero is ever tested.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copies and clears the flags under the lock. No view updates follow, because the
            // layout binds no expressions.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every id, so a change on an observed object never marks this binding
        // dirty.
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
    public static ActivityElectricityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityElectricityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from R.layout.activity_electricity, so the cast
        // to this type succeeds for that layout.
        return (ActivityElectricityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_electricity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityElectricityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityElectricityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then wraps the view through bind, which verifies
        // the tag.
        return bind(inflater.inflate(R.layout.activity_electricity, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityElectricityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityElectricityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_electricity passes. For example, a view inflated from
        // activity_complaint fails here with its tag in the message.
        if ("layout/activity_electricity_0".equals(view.getTag())) {
            return new ActivityElectricityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

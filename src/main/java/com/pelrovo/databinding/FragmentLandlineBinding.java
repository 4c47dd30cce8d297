/*
 * Holds typed references to the twelve views with ids in the fragment_landline layout, plus its
 * root LinearLayout, so callers reach them without looking each one up. The static inflate and
 * bind methods either create the layout or wrap a view that is already inflated. bind builds an
 * instance only when the root carries the expected layout tag. The constructor fills every field
 * from one pass over the view tree, then marks the binding dirty. The class declares no variables
 * and watches no fields, so executeBindings only clears that mark.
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

public class FragmentLandlineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout LayView;
    @NonNull
    public final LinearLayout LaybtnView;
    @NonNull
    public final LinearLayout activityElectricity;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final Button btnView;
    @NonNull
    public final EditText editAmount;
    @NonNull
    public final EditText editBillingUnit;
    @NonNull
    public final EditText editConsumerName;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final EditText editPcycle;
    @NonNull
    public final Spinner spOperator;
    @NonNull
    public final TextView txtBalance;
    @NonNull
    public final TextView txtDueDate;
    /**
     * Nonzero while a rebind is pending; after construction, every read or write of it happens
     * while holding this object's monitor.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 12 with no gaps, so together with slot 0 for the root the array
        // needs 13 entries, which is the count passed to mapBindings.
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.spOperator, 2);
        sViewsWithIds.put(R.id.editNumber, 3);
        sViewsWithIds.put(R.id.LaybtnView, 4);
        sViewsWithIds.put(R.id.btnView, 5);
        sViewsWithIds.put(R.id.editAmount, 6);
        sViewsWithIds.put(R.id.btnPay, 7);
        sViewsWithIds.put(R.id.LayView, 8);
        sViewsWithIds.put(R.id.editConsumerName, 9);
        sViewsWithIds.put(R.id.editBillingUnit, 10);
        sViewsWithIds.put(R.id.editPcycle, 11);
        sViewsWithIds.put(R.id.txtDueDate, 12);
    }

    public FragmentLandlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, and invalidateAll below replaces it with 1; either way
        // hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1;
        // Walks the tree under root once and puts each view whose id is in sViewsWithIds at its
        // mapped index; if the layout gives an id a different view type, the matching cast below
        // throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.LayView = (LinearLayout) bindings[8];
        this.LaybtnView = (LinearLayout) bindings[4];
        this.activityElectricity = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so calling the static bind again with this same view
        // fails its tag check.
        this.activityElectricity.setTag(null);
        this.btnPay = (Button) bindings[7];
        this.btnView = (Button) bindings[5];
        this.editAmount = (EditText) bindings[6];
        this.editBillingUnit = (EditText) bindings[10];
        this.editConsumerName = (EditText) bindings[9];
        this.editNumber = (EditText) bindings[3];
        this.editPcycle = (EditText) bindings[11];
        this.spOperator = (Spinner) bindings[2];
        this.txtBalance = (TextView) bindings[1];
        this.txtDueDate = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No field takes a variable, so the value is dropped and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty flag under the lock; no view property is set, because no variable or
     * watched field exists to supply one.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLandlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_landline, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLandlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_landline, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLandlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLandlineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_landline_0 passes. A view inflated from another
        // layout, or one whose tag the constructor has already cleared (getTag then returns null),
        // fails the test and reaches the exception, whose message ends with that tag.
        if ("layout/fragment_landline_0".equals(view.getTag())) {
            return new FragmentLandlineBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}

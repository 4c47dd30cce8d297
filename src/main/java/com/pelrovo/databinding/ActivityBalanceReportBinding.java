/*
 * Binds a balance report screen. It exposes three container rows, a transaction-type text view,
 * two spinners, from/to date fields, a member id autocomplete, a show button and a RecyclerView.
 * All static factories reach the constructor, which has mapBindings fill twelve slots from the id
 * table and assigns each slot to a typed field. Whether a rebind is pending is held in one long
 * that is changed and read only under the object's lock. Clearing it is all executeBindings does,
 * so the calling screen drives every view.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityBalanceReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eleven ids map to slots 1 to 11; slot 0 is left for the root. Each container here gets
        // its own slot next to the view listed after it, for example LaySpinner in 3 and spType in
        // 4.
        sViewsWithIds.put(R.id.LayReceiveText, 1);
        sViewsWithIds.put(R.id.txtTransType, 2);
        sViewsWithIds.put(R.id.LaySpinner, 3);
        sViewsWithIds.put(R.id.spType, 4);
        sViewsWithIds.put(R.id.LayReSpinner, 5);
        sViewsWithIds.put(R.id.spUserType, 6);
        sViewsWithIds.put(R.id.txtFromDate, 7);
        sViewsWithIds.put(R.id.txtToDate, 8);
        sViewsWithIds.put(R.id.editMemberId, 9);
        sViewsWithIds.put(R.id.btnShow, 10);
        sViewsWithIds.put(R.id.listView, 11);
    }

    /**
     * Every bit is set at first, so the binding is dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout LayReSpinner;
    @NonNull
    public final LinearLayout LayReceiveText;
    @NonNull
    public final LinearLayout LaySpinner;
    @NonNull
    public final LinearLayout activityBalanceReport;
    @NonNull
    public final Button btnShow;
    @NonNull
    public final AutoCompleteTextView editMemberId;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Spinner spType;
    @NonNull
    public final Spinner spUserType;
    @NonNull
    public final TextView txtFromDate;
    @NonNull
    public final TextView txtToDate;
    @NonNull
    public final TextView txtTransType;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the same monitor used by invalidateAll and
        // hasPendingBindings, so all three see a consistent value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public ActivityBalanceReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve is the top slot index, 11 for listView, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.LayReSpinner = (LinearLayout) bindings[5];
        this.LayReceiveText = (LinearLayout) bindings[1];
        this.LaySpinner = (LinearLayout) bindings[3];
        this.activityBalanceReport = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after bind accepted it. setRootTag below then stores
        // this binding on the root.
        this.activityBalanceReport.setTag(null);
        this.btnShow = (Button) bindings[10];
        this.editMemberId = (AutoCompleteTextView) bindings[9];
        this.listView = (RecyclerView) bindings[11];
        this.spType = (Spinner) bindings[4];
        this.spUserType = (Spinner) bindings[6];
        this.txtFromDate = (TextView) bindings[7];
        this.txtToDate = (TextView) bindings[8];
        this.txtTransType = (TextView) bindings[2];
        setRootTag(root);
        // Called once all fields are set. It sets the flags to 1 and requests a rebind, so
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id without keeping the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change calls for a rebind.
        return false;
    }

    @NonNull
    public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to the given parent; with false the
        // parent only supplies layout params.
        return DataBindingUtil.<ActivityBalanceReportBinding>inflate(inflater, R.layout.activity_balance_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then bind verifies the root's tag.
        return bind(inflater.inflate(R.layout.activity_balance_report, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBalanceReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from any other layout, or with no tag, fails this check and a
        // RuntimeException reports the tag found.
        if (!"layout/activity_balance_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceReportBinding(bindingComponent, view);
    }

}

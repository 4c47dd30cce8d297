/*
 * Wraps an inflated report screen whose spinner, two date text views, button and RecyclerView sit
 * inside a LinearLayout root and are exposed as final typed fields. Views reach the constructor
 * either through DataBindingUtil.inflate or through bind after its tag check. mapBindings then
 * places each id-tagged view at the slot sViewsWithIds gives it, and the constructor casts the
 * slots into fields. A single dirty flag under this object's lock tracks whether executeBindings
 * still has to run, though that run updates no view.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityWalletTransferReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 run in order from spinnerType to listView; slot 0 is the root, hence the six
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spinnerType, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.btnShow, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }

    @NonNull
    public final LinearLayout activityBalanceReport;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Spinner spinnerType;

    @NonNull
    public final TextView txtFromDate;

    @NonNull
    public final TextView txtToDate;

    private long mDirtyFlags = -1;

    public ActivityWalletTransferReportBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);


        activityBalanceReport = (LinearLayout) bindings[0];
        // The root's tag held the layout marker checked in bind; nulling it means this view can't
        // be bound a second time through bind.
        activityBalanceReport.setTag(null);

        // For example, R.id.btnShow sits at slot 4 here, so bindings[4] is the Button; each index
        // must agree with sViewsWithIds for the cast to get the intended view.
        btnShow = (Button) bindings[4];

        listView = (RecyclerView) bindings[5];

        spinnerType = (Spinner) bindings[1];

        txtFromDate = (TextView) bindings[2];

        txtToDate = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // True from construction until executeBindings runs, since the flag starts at -1 and
        // invalidateAll sets it to 1.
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

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Supplies the default DataBindingComponent, which may be null when none has been set.
     */
    @NonNull
    public static ActivityWalletTransferReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletTransferReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wallet_transfer_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletTransferReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds directly, skipping DataBindingUtil's mapper.
     */
    @NonNull
    public static ActivityWalletTransferReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wallet_transfer_report, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletTransferReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        if (!"layout/activity_wallet_transfer_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletTransferReportBinding(bindingComponent, view);
    }

    /**
     * Same tag check as the two-argument bind, using the default component.
     */
    @NonNull
    public static ActivityWalletTransferReportBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Binds a recharge report screen: from/to date text views, a member id autocomplete with its
 * container, a show button and a RecyclerView inside a SwipeRefreshLayout. The static inflate and
 * bind methods end in the constructor, which maps eight slots through the id table and casts each
 * one to its field. A monitor-guarded dirty-flag word records pending rebinds; invalidateAll sets
 * it and executeBindings clears it without touching the views.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityAllRechargeReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 go to the listed ids in order, and slot 0 stays for the root. The
        // constructor's casts depend on this exact numbering.
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.LayMember, 3);
        sViewsWithIds.put(R.id.editMemberId, 4);
        sViewsWithIds.put(R.id.btnShow, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.listView, 7);
    }

    /**
     * Initialised to all ones so the binding reads as dirty until the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout LayMember;
    @NonNull
    public final Button btnShow;
    @NonNull
    public final AutoCompleteTextView editMemberId;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView txtFromDate;
    @NonNull
    public final TextView txtToDate;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means an invalidateAll that runs
        // meanwhile is either consumed or stays set for later.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public ActivityAllRechargeReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and seven ids at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.LayMember = (LinearLayout) bindings[3];
        this.btnShow = (Button) bindings[5];
        this.editMemberId = (AutoCompleteTextView) bindings[4];
        this.listView = (RecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind verified, just before setRootTag ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.txtFromDate = (TextView) bindings[1];
        this.txtToDate = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true right
        // after construction.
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
        // Reports success for every variable id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityAllRechargeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllRechargeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAllRechargeReportBinding>inflate(inflater, R.layout.activity_all_recharge_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAllRechargeReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllRechargeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_all_recharge_report, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAllRechargeReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllRechargeReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Any other tag, including none, raises a
        // RuntimeException that shows the tag seen.
        if (!"layout/activity_all_recharge_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllRechargeReportBinding(bindingComponent, view);
    }

}

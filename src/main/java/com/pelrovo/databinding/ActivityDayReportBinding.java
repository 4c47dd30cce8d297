/*
 * Binds the day report layout to typed fields: two date texts, a member id auto-complete box
 * inside its own container, a show button, and a list inside a swipe-refresh container. The
 * inflate and bind entry points all end in the constructor, either directly through bind or
 * through DataBindingUtil. The constructor places each view in a slot array keyed by id and casts
 * each slot to its field's type. No variables or observable fields are bound, so the dirty flag
 * only records whether a rebind has run since the last invalidation.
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

public class ActivityDayReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds ids for slots 1 to 7, with slot 0 reserved for the root. This is why mapBindings is
     * given a size of 8; a new id placed in slot 8 would need that size raised.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout LayMember;
    public final Button btnShow;
    public final AutoCompleteTextView editMemberId;
    public final RecyclerView listView;
    /**
     * Guarded by this instance's lock because invalidateAll and executeBindings may run on
     * different threads.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityDayReportBinding.sViewsWithIds.put(R.id.txtFromDate, 1);
        ActivityDayReportBinding.sViewsWithIds.put(R.id.txtToDate, 2);
        ActivityDayReportBinding.sViewsWithIds.put(R.id.LayMember, 3);
        ActivityDayReportBinding.sViewsWithIds.put(R.id.editMemberId, 4);
        ActivityDayReportBinding.sViewsWithIds.put(R.id.btnShow, 5);
        ActivityDayReportBinding.sViewsWithIds.put(R.id.swipeRefresh, 6);
        ActivityDayReportBinding.sViewsWithIds.put(R.id.listView, 7);
    }

    public ActivityDayReportBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Set to all ones so that a rebind counts as pending from the moment the binding exists.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityDayReportBinding.sIncludes, ActivityDayReportBinding.sViewsWithIds);
        this.LayMember = (LinearLayout)bindings[3];
        this.btnShow = (Button)bindings[5];
        // Each cast trusts the layout to hold that widget type under that id. For example, if
        // editMemberId were a plain EditText in the layout, this line would throw
        // ClassCastException.
        this.editMemberId = (AutoCompleteTextView)bindings[4];
        this.listView = (RecyclerView)bindings[7];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout)bindings[6];
        this.txtFromDate = (TextView)bindings[1];
        this.txtToDate = (TextView)bindings[2];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings once all fields are set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as dirty; the constructor's -1 and the 1 set here both make
            // hasPendingBindings return true.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Zeroing the flags is the whole rebind, since no view here takes its value from a
            // bound expression.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local field ids exist, so the switch always falls to the default case and reports
        // that nothing changed.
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
    public static ActivityDayReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDayReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityDayReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_day_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDayReportBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDayReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters come only from the layout
        // file, and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_day_report, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDayReportBinding bind(@NonNull final View view) {
        // Uses the default component, which DataBindingUtil may return as null; this matches the
        // nullable parameter of the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDayReportBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Compares against the tag this layout's root carries; a view from any other layout, or
        // one with no tag, ends in the exception below.
        if ("layout/activity_day_report_0".equals(view.getTag())) {
            return new ActivityDayReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

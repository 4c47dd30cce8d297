/*
 * Gives typed references to the views of one inflated layout: two date text views, a button and a
 * RecyclerView under a LinearLayout root. Every static inflate and bind path ends in the
 * constructor. There mapBindings collects the id-tagged views into array slots fixed by
 * sViewsWithIds, and each slot is cast into a field. mDirtyFlags is guarded by this object's lock.
 * Construction and invalidateAll set it, and executeBindings clears it. Nothing else is bound, so
 * a rebind changes no view.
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
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityViewCompliantBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 holds the root, so four
     * ids need an array of five.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.btnShow, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }

    @NonNull
    public final Button btnShow;

    @NonNull
    public final LinearLayout activityViewCompliant;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView txtFromDate;

    @NonNull
    public final TextView txtToDate;

    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityViewCompliantBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Slots here must match sViewsWithIds: R.id.btnShow was put at 3 and is read from
        // bindings[3]. A different widget type at an id makes the cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);


        activityViewCompliant = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, so calling bind again on this same view finds null
        // and throws.
        activityViewCompliant.setTag(null);

        btnShow = (Button) bindings[3];

        listView = (RecyclerView) bindings[4];

        txtFromDate = (TextView) bindings[1];

        txtToDate = (TextView) bindings[2];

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

    @NonNull
    public static ActivityViewCompliantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewCompliantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_compliant, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViewCompliantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityViewCompliantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_view_compliant, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityViewCompliantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A view from another layout, or one already bound, fails this check and throws with its
        // tag in the message.
        if (!"layout/activity_view_compliant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewCompliantBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityViewCompliantBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

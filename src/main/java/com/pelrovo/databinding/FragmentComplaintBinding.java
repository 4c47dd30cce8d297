/*
 * Gives typed access to the three identified views of the fragment_complaint layout: one
 * LinearLayout and two ImageViews. A static table pairs each view id with a slot in an array, and
 * the constructor fills that array by walking the inflated tree, then casts each slot into its
 * public field. The inflate overloads build the view tree, and the bind overloads check the root's
 * tag before constructing. No variables or observable fields are bound, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears one value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrovo.R;

public class FragmentComplaintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout LayAddCompla;
    @NonNull
    public final ImageView addComplaint;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final ImageView viewComplait;

    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids take slots 1 to 3. For example,
        // R.id.addComplaint is put at 2, and the constructor reads bindings[2] into addComplaint.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LayAddCompla, 1);
        sViewsWithIds.put(R.id.addComplaint, 2);
        sViewsWithIds.put(R.id.viewComplait, 3);
    }

    public FragmentComplaintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 4 is the three mapped ids plus the root slot. A slot whose id is not found in
        // the tree is never assigned and stays null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.LayAddCompla = (LinearLayout) bindings[1];
        this.addComplaint = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker string that bind compared. A later
        // bind call on this same view therefore sees a tag that no longer matches, and it throws.
        this.mboundView0.setTag(null);
        this.viewComplait = (ImageView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true from the
        // end of construction until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock. No view is written here, because nothing is bound to
     * these views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_complaint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_complaint, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries exactly this string tag. Any other view falls
        // through to the exception, and so does a view whose tag the constructor already cleared,
        // where the message then ends in "null".
        if ("layout/fragment_complaint_0".equals(view.getTag())) {
            return new FragmentComplaintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

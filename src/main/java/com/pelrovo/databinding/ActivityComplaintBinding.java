/*
 * Binds the complaint screen's layout to typed fields, so callers can reach its two spinners, four
 * edit fields, date text and button directly. The static inflate and bind methods either build the
 * view tree or take an existing one, and the root's tag must match this layout before the
 * constructor runs. The constructor fills a slot array with the views found by id and assigns each
 * field from its slot. All dirty-flag methods share one long guarded by this instance's lock, and
 * the layout binds no variables, so a rebind only clears that flag.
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

public class ActivityComplaintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots run from 1 to 9
     * because slot 0 holds the root, so the constructor's array size of 10 is the highest slot
     * plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout Lay;
    public final Button btnAddComplaint;
    public final EditText editAmount;
    public final EditText editDecs;
    public final EditText editNumber;
    public final EditText editTxId;
    /**
     * A nonzero value means a rebind is pending. It is read and written only inside synchronized
     * blocks on this instance.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final Spinner spOperator;
    public final Spinner spSubject;
    public final TextView txtDate;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityComplaintBinding.sViewsWithIds.put(R.id.spSubject, 1);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.Lay, 2);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.editNumber, 3);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.spOperator, 4);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.editAmount, 5);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.editTxId, 6);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.txtDate, 7);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.editDecs, 8);
        ActivityComplaintBinding.sViewsWithIds.put(R.id.btnAddComplaint, 9);
    }

    public ActivityComplaintBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
        // runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Walks the view tree once. Each view whose id appears in sViewsWithIds goes into its
        // slot, and the root goes into slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityComplaintBinding.sIncludes, ActivityComplaintBinding.sViewsWithIds);
        this.Lay = (LinearLayout)bindings[2];
        this.btnAddComplaint = (Button)bindings[9];
        this.editAmount = (EditText)bindings[5];
        this.editDecs = (EditText)bindings[8];
        this.editNumber = (EditText)bindings[3];
        this.editTxId = (EditText)bindings[6];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.spOperator = (Spinner)bindings[4];
        this.spSubject = (Spinner)bindings[1];
        this.txtDate = (TextView)bindings[7];
        // Stores this binding on the root view so the binding can be found again from that view.
        this.setRootTag(root);
        // Runs last, after every field is assigned, because it schedules executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then asks the base class to schedule
            // executeBindings.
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
        // Reads the flags and resets them to zero in one locked step, so an invalidateAll on
        // another thread happens either wholly before or wholly after the reset.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Every local field id reaches the default case and returns false, so no observable change
        // triggers a rebind.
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
    public static ActivityComplaintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding that belongs to
        // R.layout.activity_complaint, which is this class.
        return (ActivityComplaintBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_complaint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind so that
        // its root tag is still checked.
        return bind(inflater.inflate(R.layout.activity_complaint, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityComplaintBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityComplaintBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout. A view inflated from
        // activity_day_report carries a different tag and reaches the exception instead.
        if ("layout/activity_complaint_0".equals(view.getTag())) {
            return new ActivityComplaintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

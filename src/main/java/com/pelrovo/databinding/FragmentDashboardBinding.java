/*
 * Gives typed access to the twenty-one identified views of the fragment_dashboard layout, among
 * them amount and count text views and their icons. The constructor has the base class walk the
 * inflated tree into a 22-element array, guided by the static id table. It then casts each slot to
 * its field, tags the root with this binding and requests a first rebind. Callers get an instance
 * from the inflate overloads, which create the tree, or from bind, which accepts only a view whose
 * tag names this layout. The binding holds no variables, so its only mutable state is the
 * lock-guarded dirty flag.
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
import android.widget.TextView;

import com.pelrovo.R;

public class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LatTotSal;
    @NonNull
    public final LinearLayout LayCommi;
    @NonNull
    public final LinearLayout LayTotal;
    @NonNull
    public final TextView commisionAmt;
    @NonNull
    public final LinearLayout downlineTab;
    @NonNull
    public final TextView failAmt;
    @NonNull
    public final ImageView imageCommi;
    @NonNull
    public final ImageView imageFail;
    @NonNull
    public final ImageView imagePending;
    @NonNull
    public final ImageView imageSuccess;
    @NonNull
    public final ImageView imageTotalSale;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind bits. Every read and write happens inside synchronized (this), so
     * invalidateAll and executeBindings running on different threads cannot interleave their
     * updates.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView pendingAmt;
    @NonNull
    public final TextView successAmt;
    @NonNull
    public final TextView totalAmt;
    @NonNull
    public final TextView txtCommi;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtFailCount;
    @NonNull
    public final TextView txtPendingCount;
    @NonNull
    public final TextView txtSuccessCount;
    @NonNull
    public final TextView txtTotSale;
    @NonNull
    public final TextView txtTotalNoCount;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number put below must match the index the constructor reads. For example,
     * R.id.LatTotSal is put at 20 and read back as bindings[20], and a mismatch would cast a
     * different view into the field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtDate, 1);
        sViewsWithIds.put(R.id.downlineTab, 2);
        sViewsWithIds.put(R.id.imageSuccess, 3);
        sViewsWithIds.put(R.id.successAmt, 4);
        sViewsWithIds.put(R.id.txtSuccessCount, 5);
        sViewsWithIds.put(R.id.imageFail, 6);
        sViewsWithIds.put(R.id.failAmt, 7);
        sViewsWithIds.put(R.id.txtFailCount, 8);
        sViewsWithIds.put(R.id.imagePending, 9);
        sViewsWithIds.put(R.id.pendingAmt, 10);
        sViewsWithIds.put(R.id.txtPendingCount, 11);
        sViewsWithIds.put(R.id.LayTotal, 12);
        sViewsWithIds.put(R.id.imageTotalSale, 13);
        sViewsWithIds.put(R.id.totalAmt, 14);
        sViewsWithIds.put(R.id.txtTotalNoCount, 15);
        sViewsWithIds.put(R.id.LayCommi, 16);
        sViewsWithIds.put(R.id.imageCommi, 17);
        sViewsWithIds.put(R.id.commisionAmt, 18);
        sViewsWithIds.put(R.id.txtCommi, 19);
        sViewsWithIds.put(R.id.LatTotSal, 20);
        sViewsWithIds.put(R.id.txtTotSale, 21);
    }

    public FragmentDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the flags
        // to 1 before it returns.
        this.mDirtyFlags = -1;
        // The count 22 is the 21 mapped ids plus slot 0 for the root. With a smaller count, the
        // highest index read below, bindings[21], would fall outside the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.LatTotSal = (LinearLayout) bindings[20];
        this.LayCommi = (LinearLayout) bindings[16];
        this.LayTotal = (LinearLayout) bindings[12];
        this.commisionAmt = (TextView) bindings[18];
        this.downlineTab = (LinearLayout) bindings[2];
        this.failAmt = (TextView) bindings[7];
        this.imageCommi = (ImageView) bindings[17];
        this.imageFail = (ImageView) bindings[6];
        this.imagePending = (ImageView) bindings[9];
        this.imageSuccess = (ImageView) bindings[3];
        this.imageTotalSale = (ImageView) bindings[13];
        // The root view passed in lands in slot 0. Its string tag is cleared on the next line, so
        // the layout marker does not stay on the live view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pendingAmt = (TextView) bindings[10];
        this.successAmt = (TextView) bindings[4];
        this.totalAmt = (TextView) bindings[14];
        this.txtCommi = (TextView) bindings[19];
        this.txtDate = (TextView) bindings[1];
        this.txtFailCount = (TextView) bindings[8];
        this.txtPendingCount = (TextView) bindings[11];
        this.txtSuccessCount = (TextView) bindings[5];
        this.txtTotSale = (TextView) bindings[21];
        this.txtTotalNoCount = (TextView) bindings[15];
        // Stores this binding on the root so that DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so scheduling the rebind happens outside the monitor.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set at the start of the
            // constructor.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The value is dropped and true is returned for every id; no variable is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false for every change, matching the 0 observed fields passed to the superclass, so
     * a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is all the work done here, so the text views keep whatever the caller last
     * wrote to them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag, and returns
        // the binding for the new root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
        // resolved against any container before bind checks its tag.
        return bind(inflater.inflate(R.layout.fragment_dashboard, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view inflated from any other layout the equality fails, and the RuntimeException
        // reports the tag that was found.
        if ("layout/fragment_dashboard_0".equals(view.getTag())) {
            return new FragmentDashboardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

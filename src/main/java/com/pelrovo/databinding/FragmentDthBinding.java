/*
 * Gives typed fields for the nine identified views of the fragment_dth layout. These include
 * number and amount inputs, an operator spinner, three buttons, and a RecyclerView placed with a
 * SwipeRefreshLayout. Construction maps the inflated tree into a 10-slot array by the static id
 * table, casts each slot to its field, tags the root with the binding and requests a first rebind.
 * Instances come from inflate or bind, and bind insists on the layout's root tag. No data is
 * bound, so executeBindings only clears the dirty flag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class FragmentDthBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final Button btnView;
    @NonNull
    public final Button btnViewPlan;
    @NonNull
    public final EditText editAmonut;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final Spinner spOperator;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView txtBalance;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are assigned here in the order put, e.g. R.id.listView at 9. The constructor
     * reads those same indexes, so the two must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.editAmonut, 3);
        sViewsWithIds.put(R.id.spOperator, 4);
        sViewsWithIds.put(R.id.btnView, 5);
        sViewsWithIds.put(R.id.btnViewPlan, 6);
        sViewsWithIds.put(R.id.btnRecharge, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }

    public FragmentDthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 10 is nine ids plus slot 0 for the root; bindings[9] is the highest index
        // read.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnRecharge = (Button) bindings[7];
        this.btnView = (Button) bindings[5];
        this.btnViewPlan = (Button) bindings[6];
        this.editAmonut = (EditText) bindings[3];
        this.editNumber = (EditText) bindings[2];
        // The view under R.id.listView must be a support-library RecyclerView, or this cast throws
        // ClassCastException.
        this.listView = (RecyclerView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spOperator = (Spinner) bindings[4];
        // The same rule holds here: the view under R.id.swipeRefresh must be the support-library
        // SwipeRefreshLayout.
        this.swipeRefresh = (SwipeRefreshLayout) bindings[8];
        this.txtBalance = (TextView) bindings[1];
        setRootTag(root);
        // Leaves one pending rebind, flag value 1, once the constructor returns.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Scheduled rather than run inline, so the cleared flag is seen only after executeBindings
        // runs.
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

    /**
     * Stores nothing; every id yields true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The superclass was told 0 observed fields, so false is the only answer.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates the tree under the given parent and hands
        // back this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the same tag check as a caller-supplied
        // view.
        return bind(inflater.inflate(R.layout.fragment_dth, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDthBinding bind(@NonNull View view) {
        // Falls back to the default component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null, or names another layout, fails this test and reaches the
        // exception.
        if ("layout/fragment_dth_0".equals(view.getTag())) {
            return new FragmentDthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

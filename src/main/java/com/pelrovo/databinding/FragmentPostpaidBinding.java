/*
 * Exposes the eight views with ids in the fragment_postpaid layout as typed public fields, each
 * cast once in the constructor from the array that mapBindings fills. The static inflate overloads
 * create the layout. bind wraps an existing view and rejects any whose root tag is not the
 * postpaid layout tag. There are no variables or watched fields, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only tracks whether the first rebind has
 * run.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class FragmentPostpaidBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final EditText editAmonut;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final RecyclerView listView;
    /**
     * The root LinearLayout is kept private; outside code reaches it through getRoot on the base
     * class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView phoneBook;
    @NonNull
    public final Spinner spOperator;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView txtBalance;
    /**
     * Shared by invalidateAll, hasPendingBindings and executeBindings, each of which holds this
     * object's monitor while touching it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.phoneBook, 3);
        sViewsWithIds.put(R.id.editAmonut, 4);
        sViewsWithIds.put(R.id.spOperator, 5);
        sViewsWithIds.put(R.id.btnRecharge, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        // Eight ids fill slots 1 to 8, and slot 0 holds the root, which gives the 9 passed to
        // mapBindings in the constructor.
        sViewsWithIds.put(R.id.listView, 8);
    }

    public FragmentPostpaidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class that no observable fields are watched, which agrees
        // with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnRecharge = (Button) bindings[6];
        this.editAmonut = (EditText) bindings[4];
        this.editNumber = (EditText) bindings[2];
        this.listView = (RecyclerView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so this root cannot be passed to the static
        // bind a second time.
        this.mboundView0.setTag(null);
        this.phoneBook = (ImageView) bindings[3];
        this.spOperator = (Spinner) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[7];
        this.txtBalance = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs outside the synchronized block, so the monitor is not held while the rebind is
        // scheduled.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change reported here ever marks the binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPostpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_postpaid into root when attachToRoot is true, and
        // otherwise only uses root for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_postpaid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPostpaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_postpaid, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPostpaidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostpaidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this equals test; for example, a view from fragment_prepaid
        // carries layout/fragment_prepaid_0 and reaches the exception below.
        if ("layout/fragment_postpaid_0".equals(view.getTag())) {
            return new FragmentPostpaidBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}

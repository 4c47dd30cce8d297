/*
 * Wraps the fragment_recharge layout, whose root LinearLayout holds seven ImageViews with ids,
 * exposing each one as a public final field. A static inflate overload either inflates that layout
 * or goes through bind, and bind accepts only a view tagged as this layout's root. The constructor
 * looks up every view in one pass, then starts the dirty-flag cycle that executeBindings ends by
 * clearing the flag. Nothing is bound from data, so after the first rebind hasPendingBindings
 * stays false until invalidateAll is called again.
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

public class FragmentRechargeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnDataCard;
    @NonNull
    public final ImageView btnDthRecharge;
    @NonNull
    public final ImageView btnElectricity;
    @NonNull
    public final ImageView btnLandLine;
    @NonNull
    public final ImageView btnLogout;
    @NonNull
    public final ImageView btnMobile;
    @NonNull
    public final ImageView btnPostpaid;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by this object's monitor in invalidateAll, hasPendingBindings and executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMobile, 1);
        sViewsWithIds.put(R.id.btnDthRecharge, 2);
        sViewsWithIds.put(R.id.btnPostpaid, 3);
        sViewsWithIds.put(R.id.btnElectricity, 4);
        sViewsWithIds.put(R.id.btnDataCard, 5);
        sViewsWithIds.put(R.id.btnLandLine, 6);
        // With the highest slot at 7 and the root at 0, mapBindings is asked for 8 entries.
        sViewsWithIds.put(R.id.btnLogout, 7);
    }

    public FragmentRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Finds each id in sViewsWithIds inside the tree under root and stores the view at the
        // mapped index, ready for the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnDataCard = (ImageView) bindings[5];
        this.btnDthRecharge = (ImageView) bindings[2];
        this.btnElectricity = (ImageView) bindings[4];
        this.btnLandLine = (ImageView) bindings[6];
        this.btnLogout = (ImageView) bindings[7];
        this.btnMobile = (ImageView) bindings[1];
        this.btnPostpaid = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, so the static bind rejects this view if it is passed
        // in again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings; the flag was already set to 1 inside
        // the lock.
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
        // Returns true for every id without storing the value, since no field depends on a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is always returned and nothing is marked dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id and the optional component to DataBindingUtil, which inflates
        // fragment_recharge and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals call is made on the literal, so a null tag simply fails the test and reaches
        // the exception instead of throwing NullPointerException.
        if ("layout/fragment_recharge_0".equals(view.getTag())) {
            return new FragmentRechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}

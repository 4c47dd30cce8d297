/*
 * Binds the SMS main screen's nine tappable views to public final fields: six ImageViews and three
 * LinearLayouts. Each static inflate and bind factory ends in the constructor. The constructor has
 * mapBindings walk the view tree and fill a slot array, using the id-to-slot table below to pick
 * each view's slot. Rebind state is one long of dirty flags guarded by the object's monitor:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 * executeBindings writes nothing to the views, so the fields are only references for callers.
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

public class ActicvitySmsMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the array index the constructor reads for that view. Slot 0 is kept for
        // the root, so the nine ids take slots 1 to 9.
        sViewsWithIds.put(R.id.btnMobile, 1);
        sViewsWithIds.put(R.id.btnDthRecharge, 2);
        sViewsWithIds.put(R.id.btnBalanceCheck, 3);
        sViewsWithIds.put(R.id.btnElectricity, 4);
        sViewsWithIds.put(R.id.btnLandLine, 5);
        sViewsWithIds.put(R.id.btnDataCard, 6);
        sViewsWithIds.put(R.id.btnLastTrans, 7);
        sViewsWithIds.put(R.id.btnHelp, 8);
        sViewsWithIds.put(R.id.btnSetting, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView btnBalanceCheck;
    @NonNull
    public final ImageView btnDataCard;
    @NonNull
    public final ImageView btnDthRecharge;
    @NonNull
    public final ImageView btnElectricity;
    @NonNull
    public final LinearLayout btnHelp;
    @NonNull
    public final ImageView btnLandLine;
    @NonNull
    public final LinearLayout btnLastTrans;
    @NonNull
    public final ImageView btnMobile;
    @NonNull
    public final LinearLayout btnSetting;
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll takes. A concurrent
        // invalidation is therefore either consumed here or left set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public ActicvitySmsMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 10 is one root slot plus the nine ids. The casts below rely on each slot
        // holding the view type declared for its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBalanceCheck = (ImageView) bindings[3];
        this.btnDataCard = (ImageView) bindings[6];
        this.btnDthRecharge = (ImageView) bindings[2];
        this.btnElectricity = (ImageView) bindings[4];
        this.btnHelp = (LinearLayout) bindings[8];
        this.btnLandLine = (ImageView) bindings[5];
        this.btnLastTrans = (LinearLayout) bindings[7];
        this.btnMobile = (ImageView) bindings[1];
        this.btnSetting = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then records this binding on the
        // root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true right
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
        // Takes any id and value without storing them and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActicvitySmsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActicvitySmsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActicvitySmsMainBinding>inflate(inflater, R.layout.acticvity_sms_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActicvitySmsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActicvitySmsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, giving a detached root; bind then checks
        // that root's tag.
        return bind(inflater.inflate(R.layout.acticvity_sms_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActicvitySmsMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActicvitySmsMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A view inflated from another layout,
        // or one with no tag, fails the equals check, and a RuntimeException quoting the actual
        // tag is thrown.
        if (!"layout/acticvity_sms_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActicvitySmsMainBinding(bindingComponent, view);
    }

}

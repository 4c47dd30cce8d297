/*
 * Holds typed references to a form under a LinearLayout root: a balance text view, a
 * contact-number field with a button row, a username text view, an amount field and a second
 * button row. The static inflate and bind methods check or produce a view carrying this layout's
 * tag and pass it to the constructor. The constructor fills the ten-slot array from mapBindings
 * and casts each slot into a field. The only shared state is mDirtyFlags under this object's lock;
 * it marks a rebind as pending, and executeBindings clears it without touching any view.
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
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityWalletToWalletTransferBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Nine ids numbered 1 to 9; together with the root at slot 0 they give the ten slots requested
     * from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.editContactNo, 2);
        sViewsWithIds.put(R.id.layViewButton, 3);
        sViewsWithIds.put(R.id.btnView, 4);
        sViewsWithIds.put(R.id.txtUsername, 5);
        sViewsWithIds.put(R.id.layAmount, 6);
        sViewsWithIds.put(R.id.editAmount, 7);
        sViewsWithIds.put(R.id.layButton, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }

    @NonNull
    public final LinearLayout activityElectricity;

    @NonNull
    public final Button btnTransfer;

    @NonNull
    public final Button btnView;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final EditText editContactNo;

    @NonNull
    public final LinearLayout layAmount;

    @NonNull
    public final LinearLayout layButton;

    @NonNull
    public final LinearLayout layViewButton;

    @NonNull
    public final TextView txtBalance;

    @NonNull
    public final TextView txtUsername;

    private long mDirtyFlags = -1;

    public ActivityWalletToWalletTransferBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // 10 is one more than the largest slot, 9, used in sViewsWithIds; the returned array is
        // indexed by those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);


        activityElectricity = (LinearLayout) bindings[0];
        activityElectricity.setTag(null);

        btnTransfer = (Button) bindings[9];

        btnView = (Button) bindings[4];

        editAmount = (EditText) bindings[7];

        editContactNo = (EditText) bindings[2];

        layAmount = (LinearLayout) bindings[6];

        layButton = (LinearLayout) bindings[8];

        layViewButton = (LinearLayout) bindings[3];

        txtBalance = (TextView) bindings[1];

        txtUsername = (TextView) bindings[5];

        // Stores this binding against the root view, then invalidateAll marks it dirty and asks
        // for executeBindings to run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        // Writes to the flags happen under the same lock that executeBindings and
        // hasPendingBindings take, so a read never sees a half-finished update from another
        // thread.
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

    /**
     * Every variable id reports as handled, though the value is dropped since the layout declares
     * none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        return variableSet;
    }

    /**
     * No observable field is tracked, since the super call passes 0 local fields, so a change
     * never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        // Reading and zeroing in one locked step means a flag set after this point is kept for the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalletToWalletTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Routes through DataBindingUtil, which inflates into root, attaches when attachToRoot is
     * true, and builds this type for the layout.
     */
    @NonNull
    public static ActivityWalletToWalletTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wallet_to_wallet_transfer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletToWalletTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletToWalletTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wallet_to_wallet_transfer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletToWalletTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        if (!"layout/activity_wallet_to_wallet_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletToWalletTransferBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityWalletToWalletTransferBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

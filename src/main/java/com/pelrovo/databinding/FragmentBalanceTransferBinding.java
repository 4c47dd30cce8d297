/*
 * Gives typed access to a scrolling menu of image views and the LinearLayout containers around
 * them, under a ScrollView root held privately. The constructor asks mapBindings for fifteen
 * slots: index 0 is the root and 1 to 14 are the id-tagged views listed in sViewsWithIds. It casts
 * each slot into its field in field order rather than slot order. inflate and bind reach the
 * constructor only with a view carrying this layout's tag. After that, a lock-guarded dirty flag
 * marks a pending rebind that executeBindings clears without changing any view.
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
import android.widget.ScrollView;

import com.pelrovo.R;

public class FragmentBalanceTransferBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots interleave the two widget kinds. For example, LayDownLine at 4 is a LinearLayout while
     * downlineList at 5 is an ImageView, and each slot's type must match the cast in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.balanceReport, 1);
        sViewsWithIds.put(R.id.balanceTransferLay, 2);
        sViewsWithIds.put(R.id.balanceTransfer, 3);
        sViewsWithIds.put(R.id.LayDownLine, 4);
        sViewsWithIds.put(R.id.downlineList, 5);
        sViewsWithIds.put(R.id.btnBalanceReverse, 6);
        sViewsWithIds.put(R.id.balanceReverse, 7);
        sViewsWithIds.put(R.id.layWallet, 8);
        sViewsWithIds.put(R.id.LayBalRevers, 9);
        sViewsWithIds.put(R.id.balReverseRepo, 10);
        sViewsWithIds.put(R.id.LayWalletReport, 11);
        sViewsWithIds.put(R.id.walletTrasReport, 12);
        sViewsWithIds.put(R.id.LayWalletTrans, 13);
        sViewsWithIds.put(R.id.walletTransfer, 14);
    }

    @NonNull
    public final LinearLayout LayBalRevers;

    @NonNull
    public final LinearLayout LayDownLine;

    @NonNull
    public final LinearLayout LayWalletReport;

    @NonNull
    public final LinearLayout LayWalletTrans;

    @NonNull
    public final ImageView balReverseRepo;

    @NonNull
    public final ImageView balanceReport;

    @NonNull
    public final ImageView balanceReverse;

    @NonNull
    public final ImageView balanceTransfer;

    @NonNull
    public final LinearLayout balanceTransferLay;

    @NonNull
    public final LinearLayout btnBalanceReverse;

    @NonNull
    public final ImageView downlineList;

    @NonNull
    public final LinearLayout layWallet;

    /**
     * The ScrollView root from slot 0, kept private.
     */
    @NonNull
    private final ScrollView boundScrollView;

    @NonNull
    public final ImageView walletTransfer;

    @NonNull
    public final ImageView walletTrasReport;

    private long mDirtyFlags = -1;

    public FragmentBalanceTransferBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fifteen is the fourteen mapped ids plus the root at slot 0; the largest slot used is 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);


        // Fields are filled in declaration order, so slot numbers jump about; check each index
        // against sViewsWithIds, e.g. LayBalRevers comes from slot 9.
        LayBalRevers = (LinearLayout) bindings[9];

        LayDownLine = (LinearLayout) bindings[4];

        LayWalletReport = (LinearLayout) bindings[11];

        LayWalletTrans = (LinearLayout) bindings[13];

        balReverseRepo = (ImageView) bindings[10];

        balanceReport = (ImageView) bindings[1];

        balanceReverse = (ImageView) bindings[7];

        balanceTransfer = (ImageView) bindings[3];

        balanceTransferLay = (LinearLayout) bindings[2];

        btnBalanceReverse = (LinearLayout) bindings[6];

        downlineList = (ImageView) bindings[5];

        layWallet = (LinearLayout) bindings[8];

        boundScrollView = (ScrollView) bindings[0];
        // The root's marker tag is cleared once it is read back from the array, so bind cannot
        // bind this view a second time.
        boundScrollView.setTag(null);

        walletTransfer = (ImageView) bindings[14];

        walletTrasReport = (ImageView) bindings[12];

        // Root tagging and invalidation come last, once every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        // 0x1 is the only bit this binding sets; any nonzero value counts as pending.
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

    /**
     * Returns false: the binding observes no fields, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        // Copy, then zero, under the lock: a concurrent invalidateAll either lands before and is
        // cleared here, or lands after and stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_balance_transfer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then applies the same tag check as bind.
     */
    @NonNull
    public static FragmentBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_balance_transfer, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBalanceTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        if (!"layout/fragment_balance_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBalanceTransferBinding(bindingComponent, view);
    }

    /**
     * Uses DataBindingUtil's default component and throws, as the two-argument form does, when the
     * tag is wrong.
     */
    @NonNull
    public static FragmentBalanceTransferBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

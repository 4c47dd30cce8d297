/*
 * Binds one list row: four text views inside a LinearLayout root, with the root kept in a private
 * field so callers reach it only through the inherited root accessor. Construction collects the
 * id-tagged text views into slots 1 to 4 via mapBindings, casts them into fields, then flags a
 * pending rebind. The dirty flag is guarded by this object's lock and cleared by executeBindings,
 * which binds no data, so row content is set through the text view fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;

public class DownListitemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot order follows this listing, not field order: txtServices 1, txtOperatorName 2,
     * txtRetailer 3, txtDistributer 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtServices, 1);
        sViewsWithIds.put(R.id.txtOperatorName, 2);
        sViewsWithIds.put(R.id.txtRetailer, 3);
        sViewsWithIds.put(R.id.txtDistributer, 4);
    }

    @NonNull
    public final TextView txtDistributer;

    @NonNull
    public final TextView txtOperatorName;

    @NonNull
    public final TextView txtRetailer;

    @NonNull
    public final TextView txtServices;

    /**
     * The root from slot 0; private, unlike the text views.
     */
    @NonNull
    private final LinearLayout boundLayout;

    private long mDirtyFlags = -1;

    public DownListitemBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Five slots: four ids plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);


        boundLayout = (LinearLayout) bindings[0];
        // Clears the marker tag, so bind rejects this view if it is bound again.
        boundLayout.setTag(null);

        txtDistributer = (TextView) bindings[4];

        txtOperatorName = (TextView) bindings[2];

        txtRetailer = (TextView) bindings[3];

        txtServices = (TextView) bindings[1];

        // Runs after all fields are set: setRootTag ties this binding to the row view, and
        // invalidateAll schedules a rebind.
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

        // A nonzero flag, including the initial -1, means a rebind is still due.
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

    /**
     * When inflating into a list parent, pass that parent with attachToRoot false so the row's
     * layout parameters are resolved without adding it yet.
     */
    @NonNull
    public static DownListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.down_listitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DownListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.down_listitem, null, false), bindingComponent);
    }

    /**
     * Throws RuntimeException when the tag is not the marker for this layout, including the null
     * tag left on a view already bound.
     */
    @NonNull
    public static DownListitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        if (!"layout/down_listitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownListitemBinding(bindingComponent, view);
    }

    @NonNull
    public static DownListitemBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

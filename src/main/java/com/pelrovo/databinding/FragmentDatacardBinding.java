/*
 * Exposes the twelve identified views of the fragment_datacard layout as typed public fields: edit
 * texts, a spinner, two buttons, two nested LinearLayouts and two text views. Construction fills a
 * 13-slot array from the inflated tree using the static id table and casts each slot. It also
 * keeps the root LinearLayout as the public field activityElectricity. Instances come from the
 * inflate overloads or from bind, which requires the layout's root tag. With no variables set, the
 * rebind cycle only moves the dirty flag between 1 and 0.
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

public class FragmentDatacardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LayView;
    @NonNull
    public final LinearLayout LaybtnView;
    @NonNull
    public final LinearLayout activityElectricity;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final Button btnView;
    @NonNull
    public final EditText editAmount;
    @NonNull
    public final EditText editBillingUnit;
    @NonNull
    public final EditText editConsumerName;
    @NonNull
    public final EditText editNumber;
    @NonNull
    public final EditText editPcycle;
    private long mDirtyFlags;
    @NonNull
    public final Spinner spOperator;
    @NonNull
    public final TextView txtBalance;
    @NonNull
    public final TextView txtDueDate;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order the ids are put here, from txtBalance at 1 through txtDueDate
     * at 12. Each number is the array index the constructor reads, so changing one without the
     * other puts the wrong view in a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.spOperator, 2);
        sViewsWithIds.put(R.id.editNumber, 3);
        sViewsWithIds.put(R.id.LaybtnView, 4);
        sViewsWithIds.put(R.id.btnView, 5);
        sViewsWithIds.put(R.id.editAmount, 6);
        sViewsWithIds.put(R.id.btnPay, 7);
        sViewsWithIds.put(R.id.LayView, 8);
        sViewsWithIds.put(R.id.editConsumerName, 9);
        sViewsWithIds.put(R.id.editBillingUnit, 10);
        sViewsWithIds.put(R.id.editPcycle, 11);
        sViewsWithIds.put(R.id.txtDueDate, 12);
    }

    public FragmentDatacardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 13 is the twelve ids above plus the root slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.LayView = (LinearLayout) bindings[8];
        this.LaybtnView = (LinearLayout) bindings[4];
        // The root from slot 0 stays reachable as a public field, so callers can work with the
        // container directly. Its string tag is cleared on the next line.
        this.activityElectricity = (LinearLayout) bindings[0];
        this.activityElectricity.setTag(null);
        this.btnPay = (Button) bindings[7];
        this.btnView = (Button) bindings[5];
        // Throws ClassCastException if the view found under R.id.editAmount is not an EditText;
        // each cast below carries the same rule for its own type.
        this.editAmount = (EditText) bindings[6];
        this.editBillingUnit = (EditText) bindings[10];
        this.editConsumerName = (EditText) bindings[9];
        this.editNumber = (EditText) bindings[3];
        this.editPcycle = (EditText) bindings[11];
        this.spOperator = (Spinner) bindings[2];
        this.txtBalance = (TextView) bindings[1];
        this.txtDueDate = (TextView) bindings[12];
        setRootTag(root);
        // After this call mDirtyFlags is 1, and a rebind has been requested.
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
            // True until executeBindings has zeroed the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any id and keeps nothing; the result is true in every case.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so no change is reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag without touching any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDatacardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDatacardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The bindingComponent may be null, as annotated, and goes to DataBindingUtil unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_datacard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDatacardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDatacardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the XML layout parameters of the root are not applied to any
        // container; the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.fragment_datacard, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDatacardBinding bind(@NonNull View view) {
        // Uses the process-wide default component, which is annotated @Nullable at the receiving
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDatacardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker string passes; anything else, including a view
        // already bound once, throws.
        if ("layout/fragment_datacard_0".equals(view.getTag())) {
            return new FragmentDatacardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

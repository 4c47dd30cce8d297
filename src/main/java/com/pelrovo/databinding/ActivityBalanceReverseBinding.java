/*
 * Binds the activity_balance_reverse layout to typed view fields. A static table gives each of
 * twelve view ids a slot in the array that mapBindings fills from the inflated tree, and the
 * constructor casts each slot into a final field. The inflate overloads reach the constructor
 * either through DataBindingUtil or through bind, which checks the root tag first. A dirty-flag
 * word guarded by the instance lock records whether a rebind is pending, and executeBindings only
 * clears it.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityBalanceReverseBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array, with slot 0 left for the root;
	 * txtBalance is put at 1, so bindings[1] is what gets cast to TextView for it.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds .put(R.id.txtBalance, 1);
		sViewsWithIds .put(R.id.editMemberId, 2);
		sViewsWithIds .put(R.id.LayDetails, 3);
		sViewsWithIds .put(R.id.txtName, 4);
		sViewsWithIds .put(R.id.txtMobleNo, 5);
		sViewsWithIds .put(R.id.txtRole, 6);
		sViewsWithIds .put(R.id.txtSendBal, 7);
		sViewsWithIds .put(R.id.txtTo, 8);
		sViewsWithIds .put(R.id.editAmount, 9);
		sViewsWithIds .put(R.id.editPin, 10);
		sViewsWithIds .put(R.id.editDesc, 11);
		sViewsWithIds .put(R.id.btnTransfer, 12);
	}

	@NonNull
	public final LinearLayout LayDetails;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final Button btnTransfer;
	@NonNull
	public final EditText editAmount;
	@NonNull
	public final EditText editDesc;
	@NonNull
	public final AutoCompleteTextView editMemberId;
	@NonNull
	public final EditText editPin;
	@NonNull
	public final TextView txtBalance;
	@NonNull
	public final TextView txtMobleNo;
	@NonNull
	public final TextView txtName;
	@NonNull
	public final TextView txtRole;
	@NonNull
	public final TextView txtSendBal;
	@NonNull
	public final TextView txtTo;
	/**
	 * Starts with every bit set. invalidateAll in the constructor sets it to 1 and executeBindings
	 * resets it to 0, so any nonzero value means bindings are pending.
	 */
	private long mDirtyFlags = -1L;

	public ActivityBalanceReverseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The size 13 covers slot 0 for the root plus slots 1 to 12 from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.LayDetails = ((LinearLayout) bindings[3]);
		this.btnTransfer = ((Button) bindings[12]);
		this.editAmount = ((EditText) bindings[9]);
		this.editDesc = ((EditText) bindings[11]);
		this.editMemberId = ((AutoCompleteTextView) bindings[2]);
		this.editPin = ((EditText) bindings[10]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		// Clears the layout tag on the root once mapBindings has used it.
		this.mboundView0 .setTag(null);
		this.txtBalance = ((TextView) bindings[1]);
		this.txtMobleNo = ((TextView) bindings[5]);
		this.txtName = ((TextView) bindings[4]);
		this.txtRole = ((TextView) bindings[6]);
		this.txtSendBal = ((TextView) bindings[7]);
		this.txtTo = ((TextView) bindings[8]);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings clears it with, so it is true from
     * invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing, so no variable reaches any view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






	/**
	 * Takes and zeroes the flag word under the lock; no view is written, so the only effect is
	 * that hasPendingBindings turns false.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}


	@NonNull
	public static ActivityBalanceReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityBalanceReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return ((ActivityBalanceReverseBinding)(DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_balance_reverse, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static ActivityBalanceReverseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and unattached, then hands the view to bind, so the tag check
	 * applies on this path.
	 */
	@NonNull
	public static ActivityBalanceReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_balance_reverse, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityBalanceReverseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityBalanceReverseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root whose tag equals this layout's marker string passes; a null or different tag
		// throws a RuntimeException that names the tag.
		if (!"layout/activity_balance_reverse_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityBalanceReverseBinding(bindingComponent, view);
	}
}

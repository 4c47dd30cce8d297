/*
 * Binds the activity_balance_transfer layout to typed view fields, using the same twelve ids and
 * slots as the reverse binding but keeping the root public as activityBalanceTransfer. mapBindings
 * fills a thirteen-slot array from the view tree, and the constructor casts each slot into a field
 * and then marks everything dirty. Both inflate routes and bind end in that constructor. The flag
 * word, read and written under the instance lock, is the only state that changes after
 * construction.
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

public class ActivityBalanceTransferBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot numbers for the non-root views; for example editAmount is put at 9, and the constructor
	 * reads bindings[9] as an EditText.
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
	/**
	 * The root LinearLayout from slot 0, exposed publicly here.
	 */
	@NonNull
	public final LinearLayout activityBalanceTransfer;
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
	private long mDirtyFlags = -1L;

	public ActivityBalanceTransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes 0 as the count of observed fields, so onFieldChange is never given anything to
		// track.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.LayDetails = ((LinearLayout) bindings[3]);
		this.activityBalanceTransfer = ((LinearLayout) bindings[0]);
		// Drops the root's layout tag after mapping has read it.
		this.activityBalanceTransfer .setTag(null);
		this.btnTransfer = ((Button) bindings[12]);
		this.editAmount = ((EditText) bindings[9]);
		this.editDesc = ((EditText) bindings[11]);
		this.editMemberId = ((AutoCompleteTextView) bindings[2]);
		this.editPin = ((EditText) bindings[10]);
		this.txtBalance = ((TextView) bindings[1]);
		this.txtMobleNo = ((TextView) bindings[5]);
		this.txtName = ((TextView) bindings[4]);
		this.txtRole = ((TextView) bindings[6]);
		this.txtSendBal = ((TextView) bindings[7]);
		this.txtTo = ((TextView) bindings[8]);
		setRootTag(root);
		// Runs after every field is set, leaving the binding dirty and a rebind requested.
		invalidateAll();
	}

    /**
     * Sets the flag inside the lock and calls requestRebind outside it, so a pass that runs next
     * finds the binding dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With no observed fields there is nothing to react to, so it always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






	/**
	 * Clears the pending state and sets nothing on the views.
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
	public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Lets DataBindingUtil inflate R.layout.activity_balance_transfer into the optional parent and
	 * casts the result; attachToRoot decides whether the view is added to root.
	 */
	@NonNull
	public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return ((ActivityBalanceTransferBinding)(DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_balance_transfer, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityBalanceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_balance_transfer, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityBalanceTransferBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityBalanceTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null tag fails the equals check too, since the literal is the receiver, so any view
		// not inflated from this layout is rejected.
		if (!"layout/activity_balance_transfer_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityBalanceTransferBinding(bindingComponent, view);
	}
}

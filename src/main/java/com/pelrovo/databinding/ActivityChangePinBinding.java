/*
 * Binds the activity_change_pin layout to typed fields: three TextInputEditText inputs, the
 * txtForgotPin TextView, a Button and the root LinearLayout. mapBindings fills a six-slot array
 * using the five ids in the static table, and the constructor casts each slot into a field and
 * requests a rebind. The inflate overloads and bind all produce instances through that
 * constructor, bind only after checking the root tag. A lock-guarded flag word tracks pending
 * bindings, and executeBindings just clears it.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityChangePinBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds .put(R.id.editOldPassword, 1);
		sViewsWithIds .put(R.id.editNewPassword, 2);
		sViewsWithIds .put(R.id.editConfirmPassword, 3);
		sViewsWithIds .put(R.id.txtForgotPin, 4);
		sViewsWithIds .put(R.id.btnChange, 5);
	}

	@NonNull
	public final LinearLayout activityChangePassword;
	@NonNull
	public final Button btnChange;
	@NonNull
	public final TextInputEditText editConfirmPassword;
	@NonNull
	public final TextInputEditText editNewPassword;
	@NonNull
	public final TextInputEditText editOldPassword;
	@NonNull
	public final TextView txtForgotPin;
	/**
	 * All bits set until the constructor's invalidateAll narrows it to 1; 0 after each
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public ActivityChangePinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots hold the root at 0 plus the five mapped views.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.activityChangePassword = ((LinearLayout) bindings[0]);
		// Clears the root's layout tag after mapping.
		this.activityChangePassword .setTag(null);
		this.btnChange = ((Button) bindings[5]);
		this.editConfirmPassword = ((TextInputEditText) bindings[3]);
		this.editNewPassword = ((TextInputEditText) bindings[2]);
		this.editOldPassword = ((TextInputEditText) bindings[1]);
		this.txtForgotPin = ((TextView) bindings[4]);
		setRootTag(root);
		invalidateAll();
	}

    /**
     * Writes the flag under the lock, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True when the flag word is nonzero, which lasts until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returns false because the constructor registered no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






	/**
	 * Swaps the flag word to 0 under the lock and updates no view.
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
	public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates R.layout.activity_change_pin through DataBindingUtil into the optional parent and
	 * casts the returned binding to this class.
	 */
	@NonNull
	public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return ((ActivityChangePinBinding)(DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_pin, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * No parent and no attach; the new view goes to bind and its tag check.
	 */
	@NonNull
	public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_change_pin, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityChangePinBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityChangePinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects a root whose tag is null or is not this layout's marker, throwing a
		// RuntimeException with the tag in its message.
		if (!"layout/activity_change_pin_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityChangePinBinding(bindingComponent, view);
	}
}

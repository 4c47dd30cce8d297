/*
 * Binds the activity_change_password layout, a LinearLayout root with three TextInputEditText
 * fields and a Button, to typed fields. Four ids get slots 1 to 4 in a five-slot array from
 * mapBindings, and the constructor casts each one into a final field before marking the binding
 * dirty. Callers get an instance from the inflate overloads or from bind on an already-inflated
 * view. executeBindings only resets the flag word, so the fields are read and changed by callers
 * directly.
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

import com.pelrovo.R;

public class ActivityChangePasswordBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds .put(R.id.editOldPassword, 1);
		sViewsWithIds .put(R.id.editNewPassword, 2);
		sViewsWithIds .put(R.id.editConfirmPassword, 3);
		sViewsWithIds .put(R.id.btnChange, 4);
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
	/**
	 * Nonzero, starting at all bits set, means a rebind is pending; only executeBindings returns
	 * it to 0.
	 */
	private long mDirtyFlags = -1L;

	public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Five slots: the root in 0 and the four mapped views.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.activityChangePassword = ((LinearLayout) bindings[0]);
		this.activityChangePassword .setTag(null);
		this.btnChange = ((Button) bindings[4]);
		this.editConfirmPassword = ((TextInputEditText) bindings[3]);
		this.editNewPassword = ((TextInputEditText) bindings[2]);
		this.editOldPassword = ((TextInputEditText) bindings[1]);
		setRootTag(root);
		// Requests the first rebind once the fields are in place.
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
     * Returns true while the flag word is nonzero, reading it under the instance lock.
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
     * Accepts any variable id with true and discards the value.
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
	 * Empties the flag word under the lock; with nothing to copy into the views,
	 * hasPendingBindings afterwards returns false.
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
	public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return ((ActivityChangePasswordBinding)(DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflation without a parent goes through bind so that the tag check runs before
		// construction.
		return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityChangePasswordBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws when the root tag is anything other than this layout's marker, including null.
		if (!"layout/activity_change_password_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityChangePasswordBinding(bindingComponent, view);
	}
}

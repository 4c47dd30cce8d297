/*
 * Binds the activity_commission_structure layout to typed fields: a Spinner, an
 * AutoCompleteTextView inside its own LinearLayout, a Button, a TextView and a ListView under a
 * private root LinearLayout. The six ids in the static table choose slots 1 to 6 in the seven-slot
 * array that mapBindings fills, and the constructor casts each slot into its field. Instances come
 * from the inflate overloads or from bind after it checks the root tag. The only changing state is
 * a dirty-flag word under the instance lock, which executeBindings resets without touching any
 * view.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityCommissionStructureBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds .put(R.id.spOperatorType, 1);
		sViewsWithIds .put(R.id.AutoMemLay, 2);
		sViewsWithIds .put(R.id.AutoMemId, 3);
		sViewsWithIds .put(R.id.btnshow, 4);
		sViewsWithIds .put(R.id.txtDistributer, 5);
		sViewsWithIds .put(R.id.ListView, 6);
	}

	@NonNull
	public final AutoCompleteTextView AutoMemId;
	@NonNull
	public final LinearLayout AutoMemLay;
	@NonNull
	public final ListView ListView;
	@NonNull
	public final Button btnshow;
	/**
	 * The root from slot 0, private and reached only through this class.
	 */
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final Spinner spOperatorType;
	@NonNull
	public final TextView txtDistributer;
	/**
	 * Begins with all bits set; nonzero means bindings are pending.
	 */
	private long mDirtyFlags = -1L;

	public ActivityCommissionStructureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Seven slots: the root plus the six ids in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.AutoMemId = ((AutoCompleteTextView) bindings[3]);
		this.AutoMemLay = ((LinearLayout) bindings[2]);
		this.ListView = ((ListView) bindings[6]);
		this.btnshow = ((Button) bindings[4]);
		this.mboundView0 = ((LinearLayout) bindings[0]);
		// Removes the layout tag from the root once mapBindings has read it.
		this.mboundView0 .setTag(null);
		this.spOperatorType = ((Spinner) bindings[1]);
		this.txtDistributer = ((TextView) bindings[5]);
		setRootTag(root);
		// Final constructor step, leaving the flag set and a rebind requested.
		invalidateAll();
	}

    /**
     * Sets the flag to 1 under the lock before requestRebind, so hasPendingBindings reports true
     * right away.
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

    /**
     * Any variable id is answered with true and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No fields are observed, because the constructor passed 0, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






	/**
	 * Takes the flag word and sets it to 0 in one locked step; no view is updated.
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
	public static ActivityCommissionStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates R.layout.activity_commission_structure through DataBindingUtil into the optional
	 * parent and casts the result to this binding.
	 */
	@NonNull
	public static ActivityCommissionStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return ((ActivityCommissionStructureBinding)(DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_commission_structure, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static ActivityCommissionStructureBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityCommissionStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and passes the view to bind, so the tag check applies here
		// too.
		return bind(inflater.inflate(R.layout.activity_commission_structure, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityCommissionStructureBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityCommissionStructureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the marker tag of this layout passes; a null or foreign tag throws a
		// RuntimeException showing the tag.
		if (!"layout/activity_commission_structure_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCommissionStructureBinding(bindingComponent, view);
	}
}

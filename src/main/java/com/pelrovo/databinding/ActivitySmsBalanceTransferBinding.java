/*
 * Wraps the activity_sms_balance_transfer layout and exposes its member-id auto-complete field,
 * amount and pin edit texts, transfer button and the root linear layout as typed fields. Creation
 * goes through inflate or bind, which check the root tag and call the constructor, and the
 * constructor maps each view once into a fixed slot. The dirty flag is the only state the methods
 * share: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.pelrovo.R;

public class ActivitySmsBalanceTransferBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 hold the member id, amount, pin and transfer button in that order; the root takes
   * slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.editMemberId, 1);
    sViewsWithIds.put(R.id.editAmount, 2);
    sViewsWithIds.put(R.id.editPin, 3);
    sViewsWithIds.put(R.id.btnTransfer, 4);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout activityBalanceTransfer;
  @NonNull
  public final android.widget.Button btnTransfer;
  @NonNull
  public final EditText editAmount;
  @NonNull
  public final android.widget.AutoCompleteTextView editMemberId;
  @NonNull
  public final EditText editPin;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySmsBalanceTransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 5 is the root plus the four mapped views; the casts below rely on the slot order set in
    // the static block.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.activityBalanceTransfer = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag that bind tested, so a second bind on the same view throws.
    this.activityBalanceTransfer.setTag(null);
    this.btnTransfer = (android.widget.Button) bindings[4];
    this.editAmount = (EditText) bindings[2];
    this.editMemberId = (android.widget.AutoCompleteTextView) bindings[1];
    this.editPin = (EditText) bindings[3];
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone is enough for hasPendingBindings to answer true until the next
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the lock so it sees the value written by invalidateAll or
        // executeBindings on another thread.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // Swaps the flags to zero atomically under the lock; no view is updated afterwards because
    // nothing is bound.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivitySmsBalanceTransferBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmsBalanceTransferBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySmsBalanceTransferBinding>inflate(inflater, com.pelrovo.R.layout.activity_sms_balance_transfer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySmsBalanceTransferBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmsBalanceTransferBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then hands the root to bind for the tag check.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_sms_balance_transfer, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySmsBalanceTransferBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmsBalanceTransferBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A mismatched tag, including a null one, gives a RuntimeException that carries the tag found.
    if (!"layout/activity_sms_balance_transfer_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySmsBalanceTransferBinding(bindingComponent, view);
  }
}

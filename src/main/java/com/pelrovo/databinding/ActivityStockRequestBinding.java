/*
 * Wraps the activity_stock_request layout and exposes its request-to text view, amount, bank name,
 * UTR number and remark edit texts, pay-mode spinner, request button and root linear layout as
 * typed fields. Each static inflate or bind overload leads to the constructor, which maps the
 * seven child views once into fixed slots and marks the binding dirty. Since no variables or
 * observed fields exist, executeBindings only clears the flag and leaves the views as the layout
 * set them.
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
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityStockRequestBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot order follows the put calls: txtRequestTo 1, editAmonut 2, spPayMode 3, editBankName 4,
   * editUTRNumber 5, editRemark 6, btnRequest 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtRequestTo, 1);
    sViewsWithIds.put(R.id.editAmonut, 2);
    sViewsWithIds.put(R.id.spPayMode, 3);
    sViewsWithIds.put(R.id.editBankName, 4);
    sViewsWithIds.put(R.id.editUTRNumber, 5);
    sViewsWithIds.put(R.id.editRemark, 6);
    sViewsWithIds.put(R.id.btnRequest, 7);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout activityStockRequest;
  @NonNull
  public final android.widget.Button btnRequest;
  @NonNull
  public final EditText editAmonut;
  @NonNull
  public final EditText editBankName;
  @NonNull
  public final EditText editRemark;
  @NonNull
  public final EditText editUTRNumber;
  @NonNull
  public final android.widget.Spinner spPayMode;
  @NonNull
  public final TextView txtRequestTo;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStockRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 8 is the root plus seven mapped views; for example the spinner is read from slot 3
    // because the static block put spPayMode there.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.activityStockRequest = (android.widget.LinearLayout) bindings[0];
    // Removes the tag that bind checked, so a later bind on this root fails instead of building a
    // second binding.
    this.activityStockRequest.setTag(null);
    this.btnRequest = (android.widget.Button) bindings[7];
    this.editAmonut = (EditText) bindings[2];
    this.editBankName = (EditText) bindings[4];
    this.editRemark = (EditText) bindings[6];
    this.editUTRNumber = (EditText) bindings[5];
    this.spPayMode = (android.widget.Spinner) bindings[3];
    this.txtRequestTo = (TextView) bindings[1];
    // Records this binding on the root before invalidateAll asks for the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    synchronized(this) {
      // Reads and zeroes the flags in one locked step, so hasPendingBindings reports false
      // afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityStockRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityStockRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing attachToRoot true adds the tree to root, and DataBindingUtil then looks up the
    // binding for the layout's own root.
    return DataBindingUtil.<ActivityStockRequestBinding>inflate(inflater, com.pelrovo.R.layout.activity_stock_request, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityStockRequestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityStockRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then reuses bind for the tag check and
    // construction.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_stock_request, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityStockRequestBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityStockRequestBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this tag is accepted; any other view, or one whose tag was cleared by
    // an earlier bind, throws with its tag in the message.
    if (!"layout/activity_stock_request_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityStockRequestBinding(bindingComponent, view);
  }
}

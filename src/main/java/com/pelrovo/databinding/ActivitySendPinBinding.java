/*
 * Wraps the activity_send_pin layout and gives typed access to its member-id auto-complete field
 * and send button. Inflating the layout or binding a tagged root runs the constructor, which looks
 * up both views once and flags the binding dirty. The later executeBindings pass only clears that
 * flag, because nothing is bound to the views.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelrovo.R;

public class ActivitySendPinBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 is editMemberId and slot 2 is btnSend; slot 0 of the mapped array always holds the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.editMemberId, 1);
    sViewsWithIds.put(R.id.btnSend, 2);
  }

  // views
  @NonNull
  public final android.widget.Button btnSend;
  @NonNull
  public final android.widget.AutoCompleteTextView editMemberId;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySendPinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 3 covers the root plus the two mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.btnSend = (android.widget.Button) bindings[2];
    this.editMemberId = (android.widget.AutoCompleteTextView) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // After this the root no longer has the tag that bind checks, so each inflated view can be
    // wrapped only once through bind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and asks for a rebind, so hasPendingBindings reports true right
    // after construction.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivitySendPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil decides from root and attachToRoot whether the inflated tree is added to the
    // parent.
    return DataBindingUtil.<ActivitySendPinBinding>inflate(inflater, com.pelrovo.R.layout.activity_send_pin, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySendPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent and false keeps the new tree detached; bind then verifies the
    // root tag.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_send_pin, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySendPinBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendPinBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_send_pin has this tag; any other view makes this throw a
    // RuntimeException naming its tag.
    if (!"layout/activity_send_pin_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySendPinBinding(bindingComponent, view);
  }
}

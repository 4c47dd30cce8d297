/*
 * Wraps the activity_user_profile layout and exposes six text views for name, mobile, role,
 * balance, parent and parent mobile number as typed fields. The static inflate and bind methods
 * check the root tag and call the constructor, which maps the views once by id and flags the
 * binding dirty. No values are bound by this class, so executeBindings only clears that flag.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivityUserProfileBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the six text view ids to slots 1 to 6; slot 0 is kept for the root, which needs no id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtUName, 1);
    sViewsWithIds.put(R.id.txtMobile, 2);
    sViewsWithIds.put(R.id.txtRole, 3);
    sViewsWithIds.put(R.id.txtBalance, 4);
    sViewsWithIds.put(R.id.txtParent, 5);
    sViewsWithIds.put(R.id.txtParentMobileNo, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final TextView txtBalance;
  @NonNull
  public final TextView txtMobile;
  @NonNull
  public final TextView txtParent;
  @NonNull
  public final TextView txtParentMobileNo;
  @NonNull
  public final TextView txtRole;
  @NonNull
  public final TextView txtUName;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityUserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 7 is the root plus the six text views; each cast below must match the slot set in the
    // static block, for example txtBalance reads slot 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag after mapping, so this view can be passed through bind only
    // once.
    this.rootLayout.setTag(null);
    this.txtBalance = (TextView) bindings[4];
    this.txtMobile = (TextView) bindings[2];
    this.txtParent = (TextView) bindings[5];
    this.txtParentMobileNo = (TextView) bindings[6];
    this.txtRole = (TextView) bindings[3];
    this.txtUName = (TextView) bindings[1];
    setRootTag(root);
    // Starts the binding dirty and asks for a rebind, so hasPendingBindings is true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier flag value with bit 0 under the lock shared with executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the all-ones start value, counts as pending.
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
    // Reads and clears the flags together under the lock so no invalidation is lost in between.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout into root when attachToRoot is true and returns the
    // binding for the layout's own root.
    return DataBindingUtil.<ActivityUserProfileBinding>inflate(inflater, com.pelrovo.R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root gets no layout params from a container, then checks
    // and wraps it through bind.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_user_profile, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from activity_user_profile, or one already bound, fails with a
    // RuntimeException that shows its tag.
    if (!"layout/activity_user_profile_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUserProfileBinding(bindingComponent, view);
  }
}

/*
 * Binding for the login layout: it maps thirteen views that have ids to public fields and has no
 * expressions to evaluate. The static sViewsWithIds table tells mapBindings which array slot each
 * view id fills, and the constructor casts those slots into the fields. Static inflate and bind
 * methods create it, and bind checks the root tag first. The dirty-flag methods only track whether
 * executeBindings has run since the last invalidate.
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

/**
 * Binding for activity_login with thirteen id'd views under a LinearLayout root, and no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
  /**
   * There are no included layouts, so mapBindings looks for no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the bindings array. The slots must match the casts
   * in the constructor, so adding a view needs a new entry here, a larger array size and a new
   * field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rgGroup, 1);
    sViewsWithIds.put(R.id.radioBtnPartner, 2);
    sViewsWithIds.put(R.id.radioBtnFree, 3);
    sViewsWithIds.put(R.id.editUserName, 4);
    sViewsWithIds.put(R.id.editPassword, 5);
    sViewsWithIds.put(R.id.showPassword, 6);
    sViewsWithIds.put(R.id.checkBox, 7);
    sViewsWithIds.put(R.id.txtForgotPass, 8);
    sViewsWithIds.put(R.id.btnSignIn, 9);
    sViewsWithIds.put(R.id.btnClear, 10);
    sViewsWithIds.put(R.id.btnSignUp, 11);
    sViewsWithIds.put(R.id.btnUpdate, 12);
    sViewsWithIds.put(R.id.txtVersion, 13);
  }

  // views
  @NonNull
  public final android.widget.Button btnClear;
  @NonNull
  public final android.widget.Button btnSignIn;
  @NonNull
  public final android.widget.Button btnSignUp;
  @NonNull
  public final android.widget.Button btnUpdate;
  @NonNull
  public final android.widget.CheckBox checkBox;
  @NonNull
  public final android.widget.EditText editPassword;
  @NonNull
  public final android.widget.EditText editUserName;
  @NonNull
  public final android.widget.RadioButton radioBtnFree;
  @NonNull
  public final android.widget.RadioButton radioBtnPartner;
  @NonNull
  public final android.widget.RadioGroup rgGroup;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.ImageView showPassword;
  @NonNull
  public final android.widget.TextView txtForgotPass;
  @NonNull
  public final android.widget.TextView txtVersion;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class that no local fields are observed.
    super(bindingComponent, root, 0);
    // Fourteen slots: the root at 0 plus rgGroup at 1, radioBtnPartner at 2, radioBtnFree at 3,
    // editUserName at 4, editPassword at 5, showPassword at 6, checkBox at 7, txtForgotPass at 8,
    // btnSignIn at 9, btnClear at 10, btnSignUp at 11, btnUpdate at 12 and txtVersion at 13.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.btnClear = (android.widget.Button) bindings[10];
    this.btnSignIn = (android.widget.Button) bindings[9];
    this.btnSignUp = (android.widget.Button) bindings[11];
    this.btnUpdate = (android.widget.Button) bindings[12];
    this.checkBox = (android.widget.CheckBox) bindings[7];
    this.editPassword = (android.widget.EditText) bindings[5];
    this.editUserName = (android.widget.EditText) bindings[4];
    this.radioBtnFree = (android.widget.RadioButton) bindings[3];
    this.radioBtnPartner = (android.widget.RadioButton) bindings[2];
    this.rgGroup = (android.widget.RadioGroup) bindings[1];
    // Slot 0 is the root, filled from the root view itself rather than from the id table.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.showPassword = (android.widget.ImageView) bindings[6];
    this.txtForgotPass = (android.widget.TextView) bindings[8];
    this.txtVersion = (android.widget.TextView) bindings[13];
    // The layout tag has done its job in bind and is cleared here; setRootTag then stores this
    // binding on the root so it can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind runs; mDirtyFlags starts as all ones and becomes
    // 1 here.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound; any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so nothing is stored and any id gets true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the lock, so a concurrent invalidateAll either comes
    // first and is consumed, or comes after and schedules another pass. With no expressions,
    // nothing else runs.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.pelrovo.R.layout.activity_login, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout params from the XML are not applied, and then
    // binds directly.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_login, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityLoginBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from activity_login lacks this tag and throws rather than being bound.
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLoginBinding(bindingComponent, view);
  }
}

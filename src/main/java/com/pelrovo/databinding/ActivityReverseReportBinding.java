/*
 * Gives typed fields for the views of the activity_reverse_report layout: two date text fields, a
 * show button and a RecyclerView. A view comes in through one of two paths. The inflate overloads
 * load the layout, and the bind overloads take a view that is already inflated once its layout tag
 * passes the check. The constructor collects the id'd views into numbered slots, copies each slot
 * into its field, then marks the binding dirty and schedules a rebind. The layout has no variables
 * or observed fields, so a binding pass only clears the dirty flag.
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
 * Binding for activity_reverse_report with four id'd views under a LinearLayout root, and no variables.
 */
public class ActivityReverseReportBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
   * build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; the slot numbers here
   * must agree with the indexes cast in the constructor, or a field gets the wrong view or a
   * ClassCastException.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtFromDate, 1);
    sViewsWithIds.put(R.id.txtToDate, 2);
    sViewsWithIds.put(R.id.btnShow, 3);
    sViewsWithIds.put(R.id.listView, 4);
  }

  // views
  @NonNull
  public final android.widget.Button btnShow;
  @NonNull
  public final android.support.v7.widget.RecyclerView listView;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView txtFromDate;
  @NonNull
  public final android.widget.TextView txtToDate;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityReverseReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the count of observable local fields; this binding watches none, which
    // is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    // Five slots: the root at 0 plus txtFromDate at 1, txtToDate at 2, btnShow at 3 and listView at
    // 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnShow = (android.widget.Button) bindings[3];
    this.listView = (android.support.v7.widget.RecyclerView) bindings[4];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.txtFromDate = (android.widget.TextView) bindings[1];
    this.txtToDate = (android.widget.TextView) bindings[2];
    // Removes the layout tag from the root once mapBindings has read it; setRootTag then stores
    // this binding on the root so DataBindingUtil can find it again from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so hasPendingBindings reports true until the first executeBindings
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables, and so only a single state can go
        // stale.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pass is still owed; only executeBindings sets the flags back to
        // zero.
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
      // Reads and clears the flags under the same lock that invalidateAll uses. A concurrent
      // invalidate either lands before the clear and is absorbed, or lands after it and schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityReverseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityReverseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates and binds in one call and adds the view to root only when
    // attachToRoot is true.
    return DataBindingUtil.<ActivityReverseReportBinding>inflate(inflater, com.pelrovo.R.layout.activity_reverse_report, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityReverseReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityReverseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout params are not resolved against any parent,
    // and then passes through the same tag check as bind.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_reverse_report, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityReverseReportBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityReverseReportBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from activity_reverse_report lacks this tag and throws rather than being
    // bound.
    if (!"layout/activity_reverse_report_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityReverseReportBinding(bindingComponent, view);
  }
}

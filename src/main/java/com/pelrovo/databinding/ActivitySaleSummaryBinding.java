/*
 * Gives typed fields for the views of the activity_sale_summary layout. These are the date fields,
 * a member row with its auto-complete member id, the show button, a column header row, and a
 * ListView inside a SwipeRefreshLayout. The inflate overloads load the layout and then bind it.
 * The bind overloads accept an inflated view only after its layout tag matches. The constructor
 * fills nine slots from the view tree, casts each slot to its field, and leaves the binding dirty
 * with a rebind scheduled. Having no variables, a binding pass just resets the dirty flag.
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
 * Binding for activity_sale_summary with eight id'd views under a LinearLayout root, and no variables.
 */
public class ActivitySaleSummaryBinding extends ViewDataBinding {
  /**
   * Null since nothing is included into this layout, leaving mapBindings no child bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id to slot lookup used by mapBindings. Adding a view to the layout means a new entry here, a
   * larger slot count in the constructor and a matching cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtFromDate, 1);
    sViewsWithIds.put(R.id.txtToDate, 2);
    sViewsWithIds.put(R.id.LayMember, 3);
    sViewsWithIds.put(R.id.editMemberId, 4);
    sViewsWithIds.put(R.id.btnShow, 5);
    sViewsWithIds.put(R.id.ColumbName, 6);
    sViewsWithIds.put(R.id.swipeRefresh, 7);
    sViewsWithIds.put(R.id.listView, 8);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout ColumbName;
  @NonNull
  public final android.widget.LinearLayout LayMember;
  @NonNull
  public final android.widget.Button btnShow;
  @NonNull
  public final android.widget.AutoCompleteTextView editMemberId;
  @NonNull
  public final android.widget.ListView listView;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.TextView txtFromDate;
  @NonNull
  public final android.widget.TextView txtToDate;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySaleSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are tracked, hence a local field count of 0.
    super(bindingComponent, root, 0);
    // Nine slots: the root at 0 plus txtFromDate at 1, txtToDate at 2, LayMember at 3, editMemberId
    // at 4, btnShow at 5, ColumbName at 6, swipeRefresh at 7 and listView at 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    // The casts must match the view types in the layout; a mismatch fails here with
    // ClassCastException while the binding is being built.
    this.ColumbName = (android.widget.LinearLayout) bindings[6];
    this.LayMember = (android.widget.LinearLayout) bindings[3];
    this.btnShow = (android.widget.Button) bindings[5];
    this.editMemberId = (android.widget.AutoCompleteTextView) bindings[4];
    this.listView = (android.widget.ListView) bindings[8];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
    this.txtFromDate = (android.widget.TextView) bindings[1];
    this.txtToDate = (android.widget.TextView) bindings[2];
    // Drops the layout tag once the slots are mapped. setRootTag then ties this binding to the
    // root view, where DataBindingUtil looks it up later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts dirty, so a pass is owed right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole binding, because nothing finer exists to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings has run.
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
      // Taking and clearing the flags in one locked step means an invalidate racing with this pass
      // is never lost: it lands either before the clear or after it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivitySaleSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySaleSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated, checked and bound in one step; attachToRoot decides whether root
    // becomes the parent.
    return DataBindingUtil.<ActivitySaleSummaryBinding>inflate(inflater, com.pelrovo.R.layout.activity_sale_summary, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySaleSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySaleSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflating without a parent ignores the parent-dependent layout params of the root, and the
    // view then goes through the tag check in bind.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_sale_summary, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySaleSummaryBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySaleSummaryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from activity_sale_summary lacks this tag and throws rather than being
    // bound.
    if (!"layout/activity_sale_summary_0".equals(view.getTag())) {
      // The message carries the tag actually found, which is null for a view with no tag.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySaleSummaryBinding(bindingComponent, view);
  }
}

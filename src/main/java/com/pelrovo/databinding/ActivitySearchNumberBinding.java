/*
 * Wraps the view tree of the activity_search_number layout and exposes its search field, two date
 * text views, show button, swipe-refresh container and recycler list as typed fields. The static
 * inflate and bind methods both end in the constructor, which looks up every view once by id and
 * marks the binding dirty. No variables or observed fields feed this layout, so a rebind only
 * clears the dirty flag and writes to no view.
 */
package com.pelrovo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrovo.R;

public class ActivitySearchNumberBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout view id to a slot in the array that mapBindings returns; slot 0 is kept for
   * the root, so these six ids fill slots 1 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.editSercheNumber, 1);
    sViewsWithIds.put(R.id.txtFromDate, 2);
    sViewsWithIds.put(R.id.txtToDate, 3);
    sViewsWithIds.put(R.id.btnShow, 4);
    sViewsWithIds.put(R.id.swipeRefresh, 5);
    sViewsWithIds.put(R.id.listView, 6);
  }

  // views
  @NonNull
  public final android.widget.Button btnShow;
  @NonNull
  public final EditText editSercheNumber;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final TextView txtFromDate;
  @NonNull
  public final TextView txtToDate;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySearchNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 7 is the root plus the six mapped views; each cast below must use the slot given in the
    // static block, or the wrong view or a ClassCastException results.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnShow = (android.widget.Button) bindings[4];
    this.editSercheNumber = (EditText) bindings[1];
    this.listView = (RecyclerView) bindings[6];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag once mapping is done, so passing this same view to bind a second
    // time fails the tag check.
    this.rootLayout.setTag(null);
    this.swipeRefresh = (SwipeRefreshLayout) bindings[5];
    this.txtFromDate = (TextView) bindings[2];
    this.txtToDate = (TextView) bindings[3];
    // Stores this binding on the root view so the data binding library can find it from the view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 keeps hasPendingBindings true until executeBindings runs, and
        // requestRebind schedules that run.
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
    // Reads and clears the flags under the same lock invalidateAll uses, so an invalidation made
    // meanwhile is either taken now or left for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySearchNumberBinding>inflate(inflater, com.pelrovo.R.layout.activity_search_number, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no layout params from a container, then checks and
    // wraps it through bind.
    return bind(inflater.inflate(com.pelrovo.R.layout.activity_search_number, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySearchNumberBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchNumberBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout carries this exact tag; a view from another layout, or one already
    // bound here, fails with a RuntimeException that shows its tag.
    if (!"layout/activity_search_number_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchNumberBinding(bindingComponent, view);
  }
}

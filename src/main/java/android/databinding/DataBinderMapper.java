/*
 * Maps layout resource ids and root view tags to binding classes for the data binding runtime.
 * getLayoutId turns a root tag such as "layout/activity_login_0" into its layout id, and
 * getDataBinder turns that id and the inflated root view into a binding by calling the matching
 * class's static bind. The two switches must list the same layouts: a layout with a tag case but
 * no binder case resolves to an id yet gets a null binding. Both methods answer anything not
 * listed with a sentinel, 0 or null. They keep no state, so calls may come in any order.
 */
package android.databinding;

import android.view.View;

/**
 * Stands in for the mapper the data binding compiler generates: DataBindingUtil and
 * ViewDataBinding look up the binding class for a layout here. One case per binding class in
 * com.pelrovo.databinding.
 */
class DataBinderMapper {
  // Read by ViewDataBinding's static initializer.
  final static int TARGET_MIN_SDK = 16;

  /**
   * Holds nothing, so every lookup is decided by the switches alone.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a layout with a single root. The id picks the case, and the case hands
   * the view and component to that class's bind, so the view must be the root inflated from that
   * same layout. For activity_login, bind checks the root tag and throws on a mismatch. The
   * component is passed through untouched and may be null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Layout ids are resource constants, so each label is a compile-time int; adding a layout
    // needs a case here and one in getLayoutId below.
    switch (layoutId) {
      // Each case pairs one layout with one class, whose name is the layout name in camel case
      // with Binding appended, e.g. fragment_prepaid with FragmentPrepaidBinding.
      case com.pelrovo.R.layout.acticvity_sms_main:
        return com.pelrovo.databinding.ActicvitySmsMainBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_activation:
        return com.pelrovo.databinding.ActivityActivationBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_all_recharge_report:
        return com.pelrovo.databinding.ActivityAllRechargeReportBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_balance_report:
        return com.pelrovo.databinding.ActivityBalanceReportBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_balance_reverse:
        return com.pelrovo.databinding.ActivityBalanceReverseBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_balance_transfer:
        return com.pelrovo.databinding.ActivityBalanceTransferBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_change_password:
        return com.pelrovo.databinding.ActivityChangePasswordBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_change_pin:
        return com.pelrovo.databinding.ActivityChangePinBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_commission_structure:
        return com.pelrovo.databinding.ActivityCommissionStructureBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_complaint:
        return com.pelrovo.databinding.ActivityComplaintBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_day_report:
        return com.pelrovo.databinding.ActivityDayReportBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_electricity:
        return com.pelrovo.databinding.ActivityElectricityBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_free_user_ragistration:
        return com.pelrovo.databinding.ActivityFreeUserRagistrationBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_login:
        return com.pelrovo.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_reverse_report:
        return com.pelrovo.databinding.ActivityReverseReportBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_sale_summary:
        return com.pelrovo.databinding.ActivitySaleSummaryBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_search_number:
        return com.pelrovo.databinding.ActivitySearchNumberBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_send_pin:
        return com.pelrovo.databinding.ActivitySendPinBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_sms_balance_transfer:
        return com.pelrovo.databinding.ActivitySmsBalanceTransferBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_stock_request:
        return com.pelrovo.databinding.ActivityStockRequestBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_user_profile:
        return com.pelrovo.databinding.ActivityUserProfileBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_view_compliant:
        return com.pelrovo.databinding.ActivityViewCompliantBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_wallet_to_wallet_transfer:
        return com.pelrovo.databinding.ActivityWalletToWalletTransferBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.activity_wallet_transfer_report:
        return com.pelrovo.databinding.ActivityWalletTransferReportBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.down_listitem:
        return com.pelrovo.databinding.DownListitemBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_balance_transfer:
        return com.pelrovo.databinding.FragmentBalanceTransferBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_complaint:
        return com.pelrovo.databinding.FragmentComplaintBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_dashboard:
        return com.pelrovo.databinding.FragmentDashboardBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_datacard:
        return com.pelrovo.databinding.FragmentDatacardBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_dth:
        return com.pelrovo.databinding.FragmentDthBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_landline:
        return com.pelrovo.databinding.FragmentLandlineBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_postpaid:
        return com.pelrovo.databinding.FragmentPostpaidBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_prepaid:
        return com.pelrovo.databinding.FragmentPrepaidBinding.bind(view, bindingComponent);
      case com.pelrovo.R.layout.fragment_recharge:
        return com.pelrovo.databinding.FragmentRechargeBinding.bind(view, bindingComponent);
    }
    // Any other id gets null, including the 0 that getLayoutId returns for an unknown tag, so
    // callers must read null as not a data binding layout.
    return null;
  }

  // No layout here is a merge root, so none binds to several views.
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns the tag set on a layout's root view into its layout id. Tags have the form
   * layout/<resource name>_0, so "layout/fragment_dth_0" returns R.layout.fragment_dth.
   */
  int getLayoutId(String tag) {
    // A view with no tag is not a binding root; null is turned away here because a switch on a
    // null string throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A string switch compares by hashCode and then equals, so only an exact, case-sensitive tag
    // matches; "layout/fragment_dth_1" and "Layout/fragment_dth_0" both fall through to 0.
    switch (tag) {
      case "layout/acticvity_sms_main_0":
        return com.pelrovo.R.layout.acticvity_sms_main;
      case "layout/activity_activation_0":
        return com.pelrovo.R.layout.activity_activation;
      case "layout/activity_all_recharge_report_0":
        return com.pelrovo.R.layout.activity_all_recharge_report;
      case "layout/activity_balance_report_0":
        return com.pelrovo.R.layout.activity_balance_report;
      case "layout/activity_balance_reverse_0":
        return com.pelrovo.R.layout.activity_balance_reverse;
      case "layout/activity_balance_transfer_0":
        return com.pelrovo.R.layout.activity_balance_transfer;
      case "layout/activity_change_password_0":
        return com.pelrovo.R.layout.activity_change_password;
      case "layout/activity_change_pin_0":
        return com.pelrovo.R.layout.activity_change_pin;
      case "layout/activity_commission_structure_0":
        return com.pelrovo.R.layout.activity_commission_structure;
      case "layout/activity_complaint_0":
        return com.pelrovo.R.layout.activity_complaint;
      case "layout/activity_day_report_0":
        return com.pelrovo.R.layout.activity_day_report;
      case "layout/activity_electricity_0":
        return com.pelrovo.R.layout.activity_electricity;
      case "layout/activity_free_user_ragistration_0":
        return com.pelrovo.R.layout.activity_free_user_ragistration;
      case "layout/activity_login_0":
        return com.pelrovo.R.layout.activity_login;
      case "layout/activity_reverse_report_0":
        return com.pelrovo.R.layout.activity_reverse_report;
      case "layout/activity_sale_summary_0":
        return com.pelrovo.R.layout.activity_sale_summary;
      case "layout/activity_search_number_0":
        return com.pelrovo.R.layout.activity_search_number;
      case "layout/activity_send_pin_0":
        return com.pelrovo.R.layout.activity_send_pin;
      case "layout/activity_sms_balance_transfer_0":
        return com.pelrovo.R.layout.activity_sms_balance_transfer;
      case "layout/activity_stock_request_0":
        return com.pelrovo.R.layout.activity_stock_request;
      case "layout/activity_user_profile_0":
        return com.pelrovo.R.layout.activity_user_profile;
      case "layout/activity_view_compliant_0":
        return com.pelrovo.R.layout.activity_view_compliant;
      case "layout/activity_wallet_to_wallet_transfer_0":
        return com.pelrovo.R.layout.activity_wallet_to_wallet_transfer;
      case "layout/activity_wallet_transfer_report_0":
        return com.pelrovo.R.layout.activity_wallet_transfer_report;
      case "layout/down_listitem_0":
        return com.pelrovo.R.layout.down_listitem;
      case "layout/fragment_balance_transfer_0":
        return com.pelrovo.R.layout.fragment_balance_transfer;
      case "layout/fragment_complaint_0":
        return com.pelrovo.R.layout.fragment_complaint;
      case "layout/fragment_dashboard_0":
        return com.pelrovo.R.layout.fragment_dashboard;
      case "layout/fragment_datacard_0":
        return com.pelrovo.R.layout.fragment_datacard;
      case "layout/fragment_dth_0":
        return com.pelrovo.R.layout.fragment_dth;
      case "layout/fragment_landline_0":
        return com.pelrovo.R.layout.fragment_landline;
      case "layout/fragment_postpaid_0":
        return com.pelrovo.R.layout.fragment_postpaid;
      case "layout/fragment_prepaid_0":
        return com.pelrovo.R.layout.fragment_prepaid;
      case "layout/fragment_recharge_0":
        return com.pelrovo.R.layout.fragment_recharge;
    }
    // 0 is never a valid resource id, so it serves as the not-found answer for every unlisted tag.
    return 0;
  }

  // BR declares only _all (0).
  String convertBrIdToString(int id) {
    // Only id 0 has a name; every other id maps to null.
    return id == 0 ? "_all" : null;
  }
}

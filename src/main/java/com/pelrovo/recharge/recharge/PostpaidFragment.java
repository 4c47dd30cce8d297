/*
 * Runs the postpaid mobile recharge screen as the view for the recharge and balance presenters and
 * as a receiver of complaint responses. The form takes a number typed in or picked from contacts,
 * an amount and an operator. Pressing recharge starts validation, and the confirmation and mPin
 * dialogs then lead to doRecharge. A list of recent transactions loads on creation, after each
 * successful recharge, and after a swipe refresh that waits three seconds. Complaint responses
 * arrive encrypted and are decrypted before they are shown.
 */
package com.pelrovo.recharge.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.pelrovo.R;
import com.pelrovo.adapter.NewLastRechargeReportAdapter;
import com.pelrovo.adapter.SpinnerAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.FragmentPostpaidBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.json.OperatorPojo;
import com.pelrovo.json.ROfferOperatorNamePojo;
import com.pelrovo.json.ViewDthResponse;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.recharge.IRechargeView;
import com.pelrovo.recharge.ItemData;
import com.pelrovo.recharge.Operator;
import com.pelrovo.recharge.RechargePresenterImpl;
import com.pelrovo.report.complaint.IAutoComplaintResponse;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

/**
 * IAutoComplaintResponse adds sendSuccessResponse and sendFailureResponse, which show decrypted
 * server text.
 */
public class PostpaidFragment extends Fragment implements IRechargeView, IAvailableBalanceView, IAutoComplaintResponse {
    View rovView;
    RechargePresenterImpl rechargePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    ArrayList<ItemData> list = new ArrayList<>();
    Operator objOperator = new Operator();
    CustomProgressDialog progressDialog;
    AlertImpl alert;
    FragmentPostpaidBinding fragmentPostpaidBinding;
    Dialog dialog;
    Button btnSubmit;
    EditText edtPin;
    /**
     * Stays null until availableBalance stores a value, and currentBalance() returns it unchanged.
     */
    Double CurrentBalance;


    /**
     * Logs one analytics event per submitted postpaid recharge; the Operator attribute is the
     * selected item's opcode.
     */
    private void RechargeEvent(String amount){
        Answers.getInstance().logCustom(new CustomEvent("Recharge")
                .putCustomAttribute("Amount",amount)
                .putCustomAttribute("Service", "PostPaid")
                .putCustomAttribute("Operator",getOperatorName()));

    }

    //    ON CREATE VIEW
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the root view to the fragment manager.
        fragmentPostpaidBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_postpaid, container, false);
        rovView = fragmentPostpaidBinding.getRoot();
        rechargePresenter = new RechargePresenterImpl(this);
        alert = new AlertImpl(getActivity());
//        AVAILABLE BALANCE
        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        iAvailableBalancePresenter.getAvailableBalance();
//    LAST TRANSACTIONS
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(getContext());
        fragmentPostpaidBinding.listView.setLayoutManager(mlinearLayoutManager);
        fragmentPostpaidBinding.listView.setItemAnimator(new DefaultItemAnimator());
        progressDialog = new CustomProgressDialog(getActivity());
        // Results arrive in getLastTransaction, which creates and sets a new adapter.
        rechargePresenter.getLastTransaction();
//    POSTPAID OPERATOR
        list = new Operator().getPostpaidOpertor();
//    SPINNER FOR POSTPAID OPERATOR
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.txt, list);
        fragmentPostpaidBinding.spOperator.setAdapter(spinnerAdapter);
        // Starts the list with no adapter until transaction data arrives.
        fragmentPostpaidBinding.listView.setAdapter(null);
        //    CLICK A BUTTON
        fragmentPostpaidBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts validation; the recharge happens after the confirmation and mPin
                // dialogs.
                rechargePresenter.doValidation();
            }
        });
        //    ON CLICK PHONEBOOK
        fragmentPostpaidBinding.phoneBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the contacts picker restricted to phone entries; the chosen row
                    // returns through onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    // The toast text has the exception message appended directly after the fixed
                    // text.
                    Toast.makeText(getContext(), "Number is not in format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
        fragmentPostpaidBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                                      @Override
                                                                      public void onRefresh() {
                                                                          // Keeps the spinner visible while the delayed reload
                                                                          // below is pending.
                                                                          fragmentPostpaidBinding.swipeRefresh.setRefreshing(true);
                                                                          // Initialize a new Handler
                                                                          android.os.Handler mHandler = new android.os.Handler();
                                                                          // After 3000 ms the spinner stops and the
                                                                          // transaction list is requested again, so the new
                                                                          // data arrives after the spinner has gone.
                                                                          mHandler.postDelayed(new Runnable() {
                                                                              public void run() {
                                                                                  // Finally we dismiss the refreshing state
                                                                                  fragmentPostpaidBinding.swipeRefresh.setRefreshing(false);
                                                                                  rechargePresenter.getLastTransaction();
                                                                              }
                                                                          }, 3000);
                                                                      }
                                                                  }

        );
        return rovView;
    }



    //    phoneBook
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful result with data is treated as a
        // contact pick.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // The activity manages this cursor's lifecycle, so it is not closed here.
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            // Only the first row of the picked contact is used; an empty result leaves the number
            // field unchanged.
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the NUMBER column is
                // absent.
                String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                number = removeExtraCharacters(number);
                // keep only the last 10 digits
                if (number.length() > 10) {
                    // For example, "+91 (987) 654-3210" is cleaned to "919876543210", which has 12
                    // characters; substring(2) gives "9876543210".
                    number = number.substring(number.length() - 10);
                }
                fragmentPostpaidBinding.editNumber.setText(number);
            }
        }
    }

    /**
     * Removes brackets, hyphens, spaces and plus signs; each removal is independent, and other
     * characters such as '.' are kept.
     */
    private String removeExtraCharacters(String number) {
        try {
            number = number.replace("(", "");
        } catch (Exception e) {
        }
        try {
            number = number.replace(")", "");
        } catch (Exception e) {
        }
        try {
            number = number.replace("-", "");
        } catch (Exception e) {
        }
        try {
            number = number.replace(" ", "");
        } catch (Exception e) {
        }
        try {
            number = number.replace("+", "");
        } catch (Exception e) {
        }
        return number;
    }

    @Override
    public String serviceId() {
        // Fixed service id that this view reports through IRechargeView; the landline screen
        // reports "19".
        return "1";
    }

    @Override
    public String getNumber() {
        return fragmentPostpaidBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        // Reads the amount field, whose binding id is editAmonut.
        return fragmentPostpaidBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        fragmentPostpaidBinding.editNumber.setError(String.format(AllMessages.pleaseEnter,"Mobile Number"));
        fragmentPostpaidBinding.editNumber.requestFocus();
    }

    @Override
    public void edtAmountError() {
        fragmentPostpaidBinding.editAmonut.setError(String.format(AllMessages.pleaseEnter,"Amount"));
        fragmentPostpaidBinding.editAmonut.requestFocus();
    }

    @Override
    public Integer getSelectSpinner() {
        return fragmentPostpaidBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        Toast.makeText(getContext(), String.format(AllMessages.pleaseSelect,"Operator"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String mPin() {
        // Valid only after mPinDialog has assigned edtPin; before that edtPin is null.
        return edtPin.getText().toString().trim();
    }

    @Override
    public Double currentBalance() {
        return CurrentBalance;
    }

    @Override
    public void mPinDialog() {
        // Each call builds a new dialog and overwrites dialog, edtPin and btnSubmit.
        dialog = new Dialog(getContext(), R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("mPin");
        edtPin = dialog.findViewById(R.id.editPin);
        btnSubmit = dialog.findViewById(R.id.btnSubmmit);
        // The dialog is shown before its listener is attached; both happen in this same
        // main-thread call, so no click can be handled in between.
        dialog.show();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected; input of just spaces passes, and
                // mPin() then returns an empty string.
                if (edtPin.getText().toString().equals("")) {
                    edtPin.setError(String.format(AllMessages.pleaseEnter,"mPin"));
                } else {
                    // Logged before doRecharge, so each accepted submit is counted whatever the
                    // outcome.
                    RechargeEvent(getAmount());
                    rechargePresenter.doRecharge();
                    dialog.dismiss();
                }

            }
        });

    }

    @Override
    public String getOperatorName() {
        ItemData itemData = (ItemData) fragmentPostpaidBinding.spOperator.getSelectedItem();
        return (itemData.getOpcode());
    }

    @Override
    public void errorAlert(String message) {
        alert.errorAlert(message);
        // A failed recharge also empties the form fields.
        clear();


    }

    @Override
    public void successAlert(String message) {
         alert.successAlert(message);
         // After success the transaction list, the shown balance and the balance notification are
         // all refreshed before the form is cleared.
         rechargePresenter.getLastTransaction();
         iAvailableBalancePresenter.getAvailableBalance ();
         iAvailableBalancePresenter.BalanceForNotification ();
         clear();
    }

    @Override
    public void browsPlans(String response) {

    }

//    CONFIRMATION DIALOG BOX
    @Override
    public void rechargeConfirmAlert() {
        // The selected item is read once, so the dialog text matches the operator chosen at
        // confirmation time.
        final ItemData itemData = (ItemData)fragmentPostpaidBinding.spOperator.getSelectedItem();

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press cannot dismiss this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        TextView vw = dialog.findViewById(R.id.text_dialog);
        // For example, "Number: 9876543210\nAmount: 299\nCompany: " followed by the operator's
        // display text.
        vw.setText(String.format ( "Number: %s\nAmount: %s\nCompany: %s " ,getNumber(), getAmount ()  ,itemData.getText () ));
        Button btnYES = dialog.findViewById(R.id.btn_dialog);
        btnYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mPin dialog opens first and this dialog is then closed.
                mPinDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public void sendSuccessResponse(String response) {
        // The server text is decrypted before display; if decryption throws, the stack trace is
        // printed and no alert appears.
        Cryptography_Android decrypt =new Cryptography_Android ();
        try {
            String message= decrypt.Decrypt ( response );
            alert.successAlert(message);
        } catch (Exception e) {
            e.printStackTrace ( );
        }

    }

    @Override
    public void sendFailureResponse(String response) {
        // Same as the success path but shown as an error alert; a decryption failure shows
        // nothing.
        Cryptography_Android decrypt =new Cryptography_Android ();
        try {
            String message= decrypt.Decrypt ( response );
            alert.errorAlert(message);

        } catch (Exception e) {
            e.printStackTrace ( );
        }
    }

    @Override
    public void getLastTransaction(ArrayList<LastFiveRechargePojo> Data) {
        // A new adapter is built on every call, replacing the previous list contents entirely.
        NewLastRechargeReportAdapter recharge_data_adapter = new NewLastRechargeReportAdapter ( getActivity (), Data );
        fragmentPostpaidBinding.listView.setAdapter ( recharge_data_adapter );
        recharge_data_adapter.notifyDataSetChanged();
    }


    @Override
    public String getOperatorCode() {
        ItemData itemData = (ItemData)fragmentPostpaidBinding.spOperator.getSelectedItem();
        return (itemData.getOpcode());
    }

    @Override
    public void clear() {
        fragmentPostpaidBinding.editNumber.setText("");
        fragmentPostpaidBinding.editAmonut.setText("");
        fragmentPostpaidBinding.spOperator.setSelection(0);
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

//    DTH Operator Name
    @Override
    public void operatorName(ROfferOperatorNamePojo pojo) {

    }

    @Override
    public void getRoffers(String response) {

    }

    @Override
    public void operatorResponse(ArrayList<OperatorPojo> allOperator) {
        // Static field, so every screen that reads Operator.allOperator sees this list.
        Operator.allOperator = allOperator;
        fetchOperator( "Postpaid" );
    }

    @Override
    public void viewDthResponse(ViewDthResponse dthResponse) {

    }

    @Override
    public void planErrorAlert(String errorMsg) {
        // Unlike errorAlert, this keeps the form contents.
        alert.errorAlert(errorMsg);
    }

    @Override
    public void fetchOperator(String rtype) {
    }

    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> resultFromServer) {
        // Each entry overwrites the previous one, so the last entry wins; an entry whose read
        // throws is skipped and leaves the earlier value.
        for (AvailableBalancePojo pojo : resultFromServer) {
            try {
                CurrentBalance=pojo.getCurrentBalance ( );
                fragmentPostpaidBinding.txtBalance.setText ( String.valueOf ( pojo.getCurrentBalance() ) );
            }catch (Exception e){}
        }
    }
}

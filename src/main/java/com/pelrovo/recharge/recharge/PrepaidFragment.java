/*
 * Drives the prepaid recharge screen for the recharge presenter, the balance presenter and
 * complaint-style encrypted replies. onCreateView builds both presenters, requests the balance and
 * the last transactions, fills the spinner and wires the buttons, the number watcher and
 * pull-to-refresh. In the recharge flow, the confirm dialog's button opens the PIN dialog, and the
 * PIN dialog's submit button logs an event and calls doRecharge. The presenter reads the number,
 * amount, operator and PIN through the getters here. list backs both the spinner and operatorName,
 * so positions in one are positions in the other. CurrentBalance stays null until availableBalance
 * has run.
 */
package com.pelrovo.recharge.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.pelrovo.browsPlan.BrowsePlansActivity;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.FragmentPrepaidBinding;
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
import com.pelrovo.recharge.RofferActivity;
import com.pelrovo.report.complaint.IAutoComplaintResponse;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

/**
 * Prepaid mobile recharge screen: the operator is detected from a 10-digit number, the amount can
 * be taken from the R-offers or the plans, and the last transactions are listed below.
 */
public class PrepaidFragment extends Fragment implements IRechargeView, IAvailableBalanceView, IAutoComplaintResponse {
    View rovView;
    FragmentPrepaidBinding fragmentPrepaidBinding;
    RechargePresenterImpl rechargePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Replaced in onCreateView by the mobile list that the spinner adapter uses, so an index here
     * equals a spinner position.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    CustomProgressDialog progressDialog;
    AlertImpl alert;
    /**
     * The PIN dialog; each mPinDialog call replaces it with a new one.
     */
    Dialog dialog;
    Button btnSubmit;
    /**
     * Null until mPinDialog first runs; mPin() reads it.
     */
    EditText edtPin;
    /**
     * Set from the balance reply and returned as is by currentBalance().
     */
    Double CurrentBalance;

    /**
     * Logged from the PIN submit button just before doRecharge, so it records an attempt, not a
     * confirmed recharge.
     */
    private void RechargeEvent(String amount) {
        Answers.getInstance().logCustom(new CustomEvent("Recharge")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Service", "Prepaid")
                .putCustomAttribute("Operator", getOperatorName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPrepaidBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);
        rovView = fragmentPrepaidBinding.getRoot();
        // The presenter gets this fragment as its view, so all its callbacks land in the methods
        // below.
        rechargePresenter = new RechargePresenterImpl(this);
        alert = new AlertImpl(getActivity());
        progressDialog = new CustomProgressDialog(getActivity());

        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        // The reply arrives later in availableBalance, which fills txtBalance and CurrentBalance.
        iAvailableBalancePresenter.getAvailableBalance();

        fragmentPrepaidBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentPrepaidBinding.listView.setItemAnimator(new DefaultItemAnimator());
        // The list stays empty until the presenter's reply installs an adapter in
        // getLastTransaction.
        fragmentPrepaidBinding.listView.setAdapter(null);
        rechargePresenter.getLastTransaction();

        // Must be assigned before the adapter is built, so the spinner and operatorName use the
        // same rows.
        list = new Operator().getMobileOpertor();
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.txt, list);
        fragmentPrepaidBinding.spOperator.setAdapter(spinnerAdapter);

        fragmentPrepaidBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.doValidation();
            }
        });
        fragmentPrepaidBinding.btnROffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.getRoffers();
            }
        });
        fragmentPrepaidBinding.btnViewPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.getViewPlans();
            }
        });
        fragmentPrepaidBinding.phoneBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Request code 1 is what onActivityResult matches for the picked contact.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Number is not in format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A full 10-digit number asks the server for its operator.
        fragmentPrepaidBinding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text is exactly 10 characters long. Typing an 11th character
                // does nothing, and deleting back to 10 asks again. A contact number set by
                // onActivityResult is cut to at most 10 digits, so a long one also triggers the
                // lookup.
                if (s.length() == 10) {
                    rechargePresenter.getValidation();
                }
            }
        });
        fragmentPrepaidBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is shown for a fixed 3000 ms. The reload starts only after that,
                // not tied to the request finishing.
                fragmentPrepaidBinding.swipeRefresh.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentPrepaidBinding.swipeRefresh.setRefreshing(false);
                        rechargePresenter.getLastTransaction();
                    }
                }, 3000);
            }
        });
        return rovView;
    }

    /**
     * Request 1 is the contact picker; 2 (R-offers) and 3 (plans) return the chosen amount.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Reads the first row of the picked phone URI. Only its NUMBER column is used.
            Cursor cursor = getActivity().managedQuery(data.getData(), null, null, null, null);
            if (cursor.moveToFirst()) {
                String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Removes brackets, hyphens, spaces and plus signs, then keeps the last 10
                // characters. For example, "+91 (987) 654-3210" becomes "919876543210" (12
                // digits), then "9876543210".
                number = number.replaceAll("[()\\- +]", "");
                if (number.length() > 10) {
                    number = number.substring(number.length() - 10);
                }
                fragmentPrepaidBinding.editNumber.setText(number);
            }
        } else if ((requestCode == 2 || requestCode == 3) && resultCode != Activity.RESULT_CANCELED && data != null) {
            fragmentPrepaidBinding.editAmonut.setText(data.getStringExtra("amount"));
        }
    }

    @Override
    public String serviceId() {
        return "1";
    }

    @Override
    public String getNumber() {
        return fragmentPrepaidBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentPrepaidBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        fragmentPrepaidBinding.editNumber.setError(String.format(AllMessages.pleaseEnter, "Mobile Number"));
        fragmentPrepaidBinding.editNumber.requestFocus();
    }

    @Override
    public void edtAmountError() {
        fragmentPrepaidBinding.editAmonut.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        fragmentPrepaidBinding.editAmonut.requestFocus();
    }

    @Override
    public Integer getSelectSpinner() {
        // Position 0 is the "Select Operator" row from Operator.list, whose opcode is "-1".
        return fragmentPrepaidBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        Toast.makeText(getContext(), String.format(AllMessages.pleaseSelect, "Operator"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String mPin() {
        // Trimmed, so a PIN of only spaces reads as "".
        return edtPin.getText().toString().trim();
    }

    @Override
    public Double currentBalance() {
        return CurrentBalance;
    }

    @Override
    public void mPinDialog() {
        // A new dialog is built each time, with edtPin and btnSubmit rebound to its views.
        dialog = new Dialog(getContext(), R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("mPin");
        edtPin = dialog.findViewById(R.id.editPin);
        btnSubmit = dialog.findViewById(R.id.btnSubmmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check does not trim, so "   " passes here, yet mPin() returns "" for it.
                if (edtPin.getText().toString().equals("")) {
                    edtPin.setError(String.format(AllMessages.pleaseEnter, "mPin"));
                } else {
                    // The event and doRecharge both run before the dialog is dismissed. edtPin
                    // keeps its text for the presenter to read.
                    RechargeEvent(getAmount());
                    rechargePresenter.doRecharge();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * The label: the presenter checks it against "Select Operator" and sends it as OperatorName.
     */
    @Override
    public String getOperatorName() {
        return ((ItemData) fragmentPrepaidBinding.spOperator.getSelectedItem()).getText();
    }

    @Override
    public void errorAlert(String message) {
        // A server error closes the progress dialog and then clears the number, amount and
        // operator. planErrorAlert below leaves both the dialog and the form as they are.
        dismissPDialog();
        alert.errorAlert(message);
        clear();
    }

    @Override
    public void planErrorAlert(String message) {
        alert.errorAlert(message);
    }

    @Override
    public void successAlert(String message) {
        alert.successAlert(message);
        // After a success, the last transactions and both balance figures are requested again
        // before the form is cleared.
        rechargePresenter.getLastTransaction();
        iAvailableBalancePresenter.getAvailableBalance();
        iAvailableBalancePresenter.BalanceForNotification();
        clear();
    }

    @Override
    public void rechargeConfirmAlert() {
        // The confirm text uses the selected row's label, the same value getOperatorName returns.
        ItemData itemData = (ItemData) fragmentPrepaidBinding.spOperator.getSelectedItem();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close it. Here only btn_dialog is given a listener.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        TextView vw = dialog.findViewById(R.id.text_dialog);
        vw.setText(String.format("Number: %s\nAmount: %s\nCompany: %s ", getNumber(), getAmount(), itemData.getText()));
        Button btnYES = dialog.findViewById(R.id.btn_dialog);
        btnYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN dialog opens before this one closes, and its submit is what finally
                // calls doRecharge.
                mPinDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The reply is decrypted with Cryptography_Android. If decryption throws, only the stack trace
     * is printed and no alert appears.
     */
    @Override
    public void sendSuccessResponse(String response) {
        try {
            alert.successAlert(new Cryptography_Android().Decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFailureResponse(String response) {
        try {
            alert.errorAlert(new Cryptography_Android().Decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLastTransaction(ArrayList<LastFiveRechargePojo> Data) {
        // A new adapter is built on every reply, replacing the one from any earlier load.
        NewLastRechargeReportAdapter adapter = new NewLastRechargeReportAdapter(getActivity(), Data);
        fragmentPrepaidBinding.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getOperatorCode() {
        // For example, "AT" when Airtel is selected and "-1" for the placeholder row.
        return ((ItemData) fragmentPrepaidBinding.spOperator.getSelectedItem()).getOpcode();
    }

    @Override
    public void clear() {
        // Setting "" runs the number watcher with length 0, so no operator lookup starts.
        fragmentPrepaidBinding.editNumber.setText("");
        fragmentPrepaidBinding.editAmonut.setText("");
        fragmentPrepaidBinding.spOperator.setSelection(0);
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void operatorResponse(ArrayList<OperatorPojo> allOperator) {
        // Overwrites the static list shared with every other screen. fetchOperator is then given
        // "Mobile" and has an empty body here.
        Operator.allOperator = allOperator;
        fetchOperator("Mobile");
    }

    @Override
    public void fetchOperator(String rtype) {
    }

    @Override
    public void browsPlans(String plansResponse) {
        // The raw plans reply is passed on with "Mobile" as btnClick. The chosen amount returns
        // under request code 3.
        Intent intent = new Intent(getContext(), BrowsePlansActivity.class);
        intent.putExtra("plansResponse", plansResponse);
        intent.putExtra("btnClick", "Mobile");
        startActivityForResult(intent, 3);
    }

    @Override
    public void getRoffers(String rofferPojos) {
        // The raw R-offers reply is passed on as a string. The chosen amount returns under request
        // code 2.
        Intent intent = new Intent(getContext(), RofferActivity.class);
        intent.putExtra("rofferPojos", rofferPojos);
        startActivityForResult(intent, 2);
    }

    /**
     * Selects the detected operator by its code or name; with no match, the placeholder.
     */
    @Override
    public void operatorName(ROfferOperatorNamePojo pojo) {
        // The search starts at 1, so the placeholder only wins when nothing matches. Code and
        // label are compared without regard to case, and the first hit wins. For example, operator
        // id "jo" matches "JO" at position 4. A null id or name becomes "null" through
        // String.valueOf and matches nothing.
        int index = 0;
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getOpcode().equalsIgnoreCase(String.valueOf(pojo.getOperatorId()))
                    || list.get(i).getText().equalsIgnoreCase(String.valueOf(pojo.getOperatorName()))) {
                index = i;
                break;
            }
        }
        fragmentPrepaidBinding.spOperator.setSelection(index);
    }

    @Override
    public void viewDthResponse(ViewDthResponse dthResponse) {
    }

    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> resultFromServer) {
        // Each entry overwrites the previous one, so the last entry sets both the label and
        // CurrentBalance. An exception on one entry is swallowed and the loop goes on.
        for (AvailableBalancePojo pojo : resultFromServer) {
            try {
                CurrentBalance = pojo.getCurrentBalance();
                fragmentPrepaidBinding.txtBalance.setText(String.valueOf(pojo.getCurrentBalance()));
            } catch (Exception e) {
            }
        }
    }
}

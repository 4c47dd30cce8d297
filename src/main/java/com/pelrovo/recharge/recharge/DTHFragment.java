/*
 * Drives the DTH recharge screen as the view for RechargePresenterImpl, which reads the number,
 * amount, operator and PIN through the getters here and reports back through the alert and data
 * callbacks. The recharge button starts doValidation. The confirm dialog's button opens the PIN
 * dialog, whose submit calls doRecharge. Separate flows fetch a subscriber's DTH details, open a
 * plan browser whose chosen amount returns through onActivityResult, and select the operator after
 * the number has been unchanged for two seconds. AvailableBalancePresenter fills CurrentBalance,
 * which the recharge presenter reads back through currentBalance().
 */
package com.pelrovo.recharge.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.pelrovo.databinding.FragmentDthBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.json.OperatorPojo;
import com.pelrovo.json.ROfferOperatorNamePojo;
import com.pelrovo.json.ViewDthResponse;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.recharge.IRechargeView;
import com.pelrovo.recharge.ItemData;
import com.pelrovo.recharge.Operator;
import com.pelrovo.recharge.RechargePresenterImpl;
import com.pelrovo.report.complaint.IAutoComplaintResponse;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance is the view for two presenters, each created in onCreateView with this fragment
 * passed in.
 */
public class DTHFragment extends Fragment implements IRechargeView, IAvailableBalanceView, IAutoComplaintResponse {

    View rovView;

    FragmentDthBinding fragmentDthBinding;
    CustomProgressDialog progressDialog;
    RechargePresenterImpl rechargePresenter;
    /**
     * Spinner positions match indexes in this list, which getIndex relies on when it turns a
     * looked-up operator into a selection.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    /**
     * Only used to hold the operator list passed to operatorResponse.
     */
    Operator objOperator = new Operator();
    AlertImpl alert;
    Dialog dialog;
    Button btnSubmit;
    EditText edtPin;
    LogWriter log = new LogWriter();
    /**
     * Stays null until availableBalance runs, so currentBalance() can return null before the first
     * balance arrives.
     */
    Double CurrentBalance;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Replaced with a new adapter on every getLastTransaction callback.
     */
    NewLastRechargeReportAdapter adapter;



    /**
     * Called from the PIN submit just before doRecharge; the operator comes from getOperatorName,
     * so a "Videocon D2H" selection is logged as "Videocon".
     */
    private void RechargeEvent(String amount) {
        Answers.getInstance().logCustom(new CustomEvent("Recharge")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Service", "DTH")
                .putCustomAttribute("Operator", getOperatorName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentDthBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dth, container, false);
        rovView = fragmentDthBinding.getRoot();
        rechargePresenter = new RechargePresenterImpl(this);
        alert = new AlertImpl(getActivity());
        // The list shows nothing until the getLastTransaction callback installs an adapter.
        fragmentDthBinding.listView.setAdapter(null);
        progressDialog = new CustomProgressDialog(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fragmentDthBinding.listView.setLayoutManager(layoutManager);
        fragmentDthBinding.listView.setItemAnimator(new DefaultItemAnimator());

        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        // The result comes back asynchronously through availableBalance.
        iAvailableBalancePresenter.getAvailableBalance();



        // Position 0 of this list is treated as "no operator chosen": validation rejects it,
        // clear() returns to it and getIndex falls back to it.
        list = new Operator().getDthOperator();
        // The rows come back through getLastTransaction(ArrayList), which replaces the list
        // adapter.
        rechargePresenter.getLastTransaction();
        SpinnerAdapter sAdapter = new SpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.txt, list);
        fragmentDthBinding.spOperator.setAdapter(sAdapter);
        fragmentDthBinding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.doValidation();
            }
        });

        fragmentDthBinding.swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The indicator is shown for a fixed 3000 ms and hidden before the reload
                        // is requested, so it does not track how long the request takes; the
                        // Handler is created on the main thread, so run executes there.
                        fragmentDthBinding.swipeRefresh.setRefreshing(true);
                        ( new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragmentDthBinding.swipeRefresh.setRefreshing(false);

                                rechargePresenter.getLastTransaction();
                            }
                        }, 3000);
                    }
                }
        );



        fragmentDthBinding.btnViewPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.viewDTHPlans();
            }
        });

        fragmentDthBinding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked before the operator, so an empty number reports only the
                // number error; the progress dialog appears only once a request is sent, and
                // viewDthResponse dismisses it.
                if (fragmentDthBinding.editNumber.getText().toString().trim().equals("")) {

                    edtNumberError();
                } else if (getSelectSpinner() == 0) {
                    SpSelectionError();
                } else {
                    rechargePresenter.viewDth(getNumber(), getOperatorName());
                    showPDialog();
                }
            }
        });


        fragmentDthBinding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending lookup, so only the last edit after a quiet
                // period triggers one.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only text longer than 4 characters schedules a lookup: "12345" does and "1234"
                // does not. A java.util.Timer cannot be scheduled again once cancelled, so a fresh
                // one is made each time.
                if (s.length() > 4 ){
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's background thread; the presenter's answer
                            // arrives through operatorName, which moves the spinner.
                            rechargePresenter.getDTHOperatorNameValidation();
                        }
                    }, DELAY);
                }
            }
        });

        return rovView;
    }

    /**
     * The quiet period, in milliseconds, between the last edit and the operator lookup.
     */
    private final long DELAY = 2000;//in milliseconds
    /**
     * Starts as an unscheduled Timer so that onDestroyView can cancel it even if no text was ever
     * typed.
     */
    private Timer timer = new Timer();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending lookup and its timer thread go with the view.
        timer.cancel();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned plan with requestCode 3 (see browsPlans) fills in the amount.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 3:
                    if (data != null) {

                        // The plan browser returns the chosen amount as a String extra named
                        // "amount".
                        String amount = data.getStringExtra("amount");
                        fragmentDthBinding.editAmonut.setText(amount);
                    }


            }
        }
    }

    @Override
    public String getNumber() {

        // Trimmed, so " 123 " is sent and validated as "123".
        return fragmentDthBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentDthBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {

        fragmentDthBinding.editNumber.setError(String.format(AllMessages.pleaseEnter, "DTH Number"));
        fragmentDthBinding.editNumber.requestFocus();
    }

    @Override
    public void edtAmountError() {
        fragmentDthBinding.editAmonut.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        fragmentDthBinding.editAmonut.requestFocus();
    }

    @Override
    public Integer getSelectSpinner() {
        return fragmentDthBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        Toast.makeText(getContext(), String.format(AllMessages.pleaseSelect, "Operator"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String mPin() {
        // edtPin exists only after mPinDialog has run, so the presenter must read the PIN after
        // the dialog is shown.
        return edtPin.getText().toString().trim();
    }

    @Override
    public Double currentBalance() {
        return CurrentBalance;
    }

    @Override
    public void mPinDialog() {
        // A new dialog is built on each call, and dialog, edtPin and btnSubmit are repointed to
        // it, so mPin() reads the latest dialog's field.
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
                // An empty PIN keeps the dialog open; otherwise the event is logged and the
                // recharge is sent before the dialog closes. The PIN is trimmed here as mPin()
                // trims it.
                if (edtPin.getText().toString().trim().equals(""))
                    edtPin.setError(String.format(AllMessages.pleaseEnter, "mPin"));
                else {
                    RechargeEvent(getAmount());
                    rechargePresenter.doRecharge();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    public String getOperatorName() {
        // Maps the "Videocon D2H" label to "Videocon" and passes every other label through
        // unchanged; this name goes to viewDth and the analytics event, while the confirm dialog
        // shows the raw label.
        ItemData item = ((ItemData) fragmentDthBinding.spOperator.getSelectedItem());
        if(item.getText().equals("Videocon D2H"))
            return "Videocon";
        else
            return item.getText();
    }

    @Override
    public void errorAlert(String errorMsg) {
        // Dismisses the progress dialog, shows the error and resets the number, amount and
        // operator.
        dismissPDialog();
        alert.errorAlert(errorMsg);
        clear();
    }

    /**
     * Unlike errorAlert, leaves the progress dialog and the form as they are.
     */
    @Override
    public void planErrorAlert(String errorMsg) {
        alert.errorAlert(errorMsg);
    }

    /**
     * After a success the last-transactions list is reloaded, BalanceForNotification is called on
     * the balance presenter, and the form is cleared.
     */
    @Override
    public void successAlert(String message) {
        dismissPDialog();
        alert.successAlert(message);
        rechargePresenter.getLastTransaction();
        iAvailableBalancePresenter.BalanceForNotification();
        clear();
    }

    @Override
    public void sendSuccessResponse(String data) {
        // The message arrives encrypted; if Decrypt throws, only the stack trace is printed and no
        // alert is shown.
        Cryptography_Android cryptography = new Cryptography_Android();
        try {
            String msg = cryptography.Decrypt(data);
            alert.successAlert(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void sendFailureResponse(String data) {
        // Same decrypt path as sendSuccessResponse, but the text is shown as an error; a failed
        // decrypt shows nothing.
        Cryptography_Android cryptography = new Cryptography_Android();
        try {
            String msg = cryptography.Decrypt(data);
            alert.errorAlert(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public void rechargeConfirmAlert() {
        // The Company line uses the spinner label itself, not getOperatorName.
        ItemData item = ((ItemData) fragmentDthBinding.spOperator.getSelectedItem());
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close it; its button opens the PIN dialog and
        // then dismisses this one.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        final TextView text = dialog.findViewById(R.id.text_dialog);
        String msg = String.format("Number: %s\nAmount: %s\nCompany: %s ", getNumber(), getAmount(), item.getText());
        text.setText(msg);

        Button btn = dialog.findViewById(R.id.btn_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPinDialog();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void getLastTransaction(ArrayList<LastFiveRechargePojo> pojo) {

         // A new adapter replaces the old one on each call, so the list shows only the latest
         // rows.
         adapter = new NewLastRechargeReportAdapter(getActivity(), pojo);
        fragmentDthBinding.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public String getOperatorCode() {

        // The op code of the selected spinner row.
        return ((ItemData) fragmentDthBinding.spOperator.getSelectedItem()).getOpcode();
    }

    @Override
    public void clear() {
        fragmentDthBinding.editNumber.setText("");
        fragmentDthBinding.editAmonut.setText("");
        // Position 0 is the no-operator entry, so validation will ask for an operator again.
        fragmentDthBinding.spOperator.setSelection(0);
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
        // Operator.allOperator is static, as DatacardFragment assigns it through the class, so
        // this write is shared by every Operator.
        objOperator.allOperator = allOperator;
        // fetchOperator has an empty body in this fragment, so this call has no further effect.
        fetchOperator("Dth");
    }

    @Override
    public void fetchOperator(String rtype) {

    }

    /**
     * Passes the raw plans response plus a "DTH" marker; request code 3 is the one
     * onActivityResult accepts.
     */
    @Override
    public void browsPlans(String plansResponse) {
        log.i("response", plansResponse);
        Intent intent = new Intent(getContext(), BrowsePlansActivity.class);
        Bundle b = new Bundle();
        b.putString("plansResponse", plansResponse);
        b.putString("btnClick", "DTH");
        intent.putExtras(b);
        startActivityForResult(intent, 3);
    }

    @Override
    public void viewDthResponse(ViewDthResponse response) {
        dismissPDialog();

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.view_dialog);

        final TextView txtName = dialog.findViewById(R.id.txtName);
        final TextView txtNumber = dialog.findViewById(R.id.txtNo);
        final TextView txtPrice = dialog.findViewById(R.id.txtPrice);
        final TextView txtPackageName = dialog.findViewById(R.id.txtPackageName);
        final TextView txtLastDate = dialog.findViewById(R.id.txtLastDate);

        // All four shown fields come from the first record of the response; later records are not
        // displayed.
        txtName.setText(response.getRecords().get(0).getCustomerName());
        txtNumber.setText(getNumber());
        txtPrice.setText(response.getRecords().get(0).getMonthlyRecharge());
        txtPackageName.setText(response.getRecords().get(0).getPlanname());
        txtLastDate.setText(response.getRecords().get(0).getNextRechargeDate());

        Button btn = dialog.findViewById(R.id.btn_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    @Override
    public String serviceId() {
        // A fixed identifier handed to the presenter; DatacardFragment returns "3".
        return "2";
    }

    @Override
    public void operatorName(ROfferOperatorNamePojo response) {
        Log.i("response", response.getOperatorName());
        // Falls back to position 0, the no-operator entry, when neither the operator id nor the
        // name matches.
        int index = getIndex(response);
        fragmentDthBinding.spOperator.setSelection(index);

    }

    @Override
    public void getRoffers(String pojo) {

    }

    /**
     * The first pass matches the operator id's string form against each op code, ignoring case;
     * the second matches when a lowercased label contains the lowercased name, so "Videocon" picks
     * a "Videocon D2H" row. An id match wins over a name match, and within a pass the lowest
     * position wins.
     */
    private int getIndex(ROfferOperatorNamePojo pojo) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getOpcode().equalsIgnoreCase(pojo.getOperatorId().toString())) {
                return i;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getText().toLowerCase().contains(pojo.getOperatorName().toLowerCase())) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> pojoArrayList) {

        // With several entries the last successful one sets CurrentBalance and the balance text;
        // an empty list or a throwing entry leaves the previous value in place.
        for (AvailableBalancePojo pojo : pojoArrayList) {
            try {
                CurrentBalance = pojo.getCurrentBalance();
                fragmentDthBinding.txtBalance.setText(String.valueOf(pojo.getCurrentBalance()));
            } catch (Exception e) {

            }

        }
    }


}

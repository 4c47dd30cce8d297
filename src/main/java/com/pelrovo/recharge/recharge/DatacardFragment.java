/*
 * Drives the datacard recharge screen as the view for RechargePresenterImpl, with fewer flows than
 * DTHFragment. The pay button calls doValidation; the confirm dialog's button opens a PIN dialog
 * whose submit logs an analytics event and calls doRecharge. AvailableBalancePresenter fills
 * CurrentBalance and the balance text, and a successful recharge fetches the balance again. The
 * plan, operator lookup, DTH details and last-transaction callbacks have empty bodies here.
 */
package com.pelrovo.recharge.recharge;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.pelrovo.adapter.SpinnerAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.FragmentDatacardBinding;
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
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

public class DatacardFragment extends Fragment implements IRechargeView, IAvailableBalanceView {

    View rovView;
    FragmentDatacardBinding fragmentDatacardBinding;
    CustomProgressDialog progressDialog;
    RechargePresenterImpl rechargePresenter;
    ArrayList<ItemData> list = new ArrayList<>();
    AlertImpl alert;
    Dialog dialog;
    Button btnSubmit;
    EditText edtPin;
    /**
     * Null until the first availableBalance callback; currentBalance() returns it as is.
     */
    Double CurrentBalance;
    IAvailableBalancePresenter iAvailableBalancePresenter;

    /**
     * The Operator attribute comes from getOperatorName, which in this fragment returns the op
     * code.
     */
    private void RechargeEvent(String amount) {
        Answers.getInstance().logCustom(new CustomEvent("Recharge")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Service", "Datacard")
                .putCustomAttribute("Operator", getOperatorName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentDatacardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_datacard, container, false);
        rovView = fragmentDatacardBinding.getRoot();
        rechargePresenter = new RechargePresenterImpl(this);
        alert = new AlertImpl(getActivity());
        progressDialog = new CustomProgressDialog(getActivity());

        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        // The result arrives through availableBalance, which sets CurrentBalance and txtBalance.
        iAvailableBalancePresenter.getAvailableBalance();

        // clear() returns the spinner to position 0 of this list.
        list = new Operator().getDatacardOpertor();
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.txt, list);
        fragmentDatacardBinding.spOperator.setAdapter(adapter);

        fragmentDatacardBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter reads the number, amount and spinner position back through the
                // getters below.
                rechargePresenter.doValidation();
            }
        });


        return rovView;
    }

    @Override
    public String getNumber() {
        return fragmentDatacardBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentDatacardBinding.editAmount.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {


        fragmentDatacardBinding.editNumber.setError(String.format(AllMessages.pleaseEnter, "Number"));
        fragmentDatacardBinding.editNumber.requestFocus();
    }

    @Override
    public void edtAmountError() {
        fragmentDatacardBinding.editAmount.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        fragmentDatacardBinding.editAmount.requestFocus();
    }

    @Override
    public Integer getSelectSpinner() {
        return fragmentDatacardBinding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void SpSelectionError() {
        Toast.makeText(getContext(), String.format(AllMessages.pleaseSelect, "Operator"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String mPin() {
        // edtPin exists only after mPinDialog has run.
        return edtPin.getText().toString().trim();
    }

    @Override
    public Double currentBalance() {
        return CurrentBalance;
    }

    @Override
    public void mPinDialog() {
        // A new dialog is built on each call, and the fields are repointed to it, so mPin() reads
        // the latest dialog.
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
                // An empty field keeps the dialog open with an error; this check runs on the
                // untrimmed text, while mPin() trims it.
                if (edtPin.getText().toString().equals(""))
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

        // Returns the same op code as getOperatorCode, not the spinner label.
        return ((ItemData) fragmentDatacardBinding.spOperator.getSelectedItem()).getOpcode();
    }

    @Override
    public void errorAlert(String errorMsg) {
        // Shows the error and resets the form; the progress dialog is left as it is.
        alert.errorAlert(errorMsg);
        clear();
    }

    @Override
    public void planErrorAlert(String errorMsg) {
        alert.errorAlert(errorMsg);
    }

    @Override
    public void successAlert(String message) {
        alert.successAlert(message);
        // Fetching the balance again refreshes both txtBalance and CurrentBalance after a
        // recharge.
        iAvailableBalancePresenter.getAvailableBalance();
        clear();
    }

    @Override
    public void rechargeConfirmAlert() {
        // The Company line shows the spinner label, while getOperatorName returns the op code.
        ItemData item = ((ItemData) fragmentDatacardBinding.spOperator.getSelectedItem());
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close it; its button opens the PIN dialog, then
        // dismisses this one.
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

    }

    @Override
    public String getOperatorCode() {

        return ((ItemData) fragmentDatacardBinding.spOperator.getSelectedItem()).getOpcode();
    }

    @Override
    public void clear() {
        fragmentDatacardBinding.editNumber.setText("");
        fragmentDatacardBinding.editAmount.setText("");
        fragmentDatacardBinding.spOperator.setSelection(0);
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
        // allOperator is static, so this write is shared with the Operator that DTHFragment holds.
        Operator.allOperator = allOperator;

    }

    @Override
    public void fetchOperator(String rtype) {

    }

    @Override
    public void browsPlans(String plansResponse) {

    }

    @Override
    public String serviceId() {
        // A fixed identifier handed to the presenter; DTHFragment returns "2".
        return "3";
    }

    @Override
    public void operatorName(ROfferOperatorNamePojo pojo) {

    }

    @Override
    public void getRoffers(String pojo) {

    }

    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> pojoArrayList) {
        // With several entries the last successful one wins; an empty list or a throwing entry
        // leaves the previous balance in place.
        for (AvailableBalancePojo pojo : pojoArrayList) {
            try {
                CurrentBalance = pojo.getCurrentBalance();
                fragmentDatacardBinding.txtBalance.setText(String.valueOf(pojo.getCurrentBalance()));
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void viewDthResponse(ViewDthResponse response) {

    }
}

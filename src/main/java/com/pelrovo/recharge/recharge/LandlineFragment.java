/*
 * Runs the landline recharge screen as the view for two presenters. The recharge presenter
 * validates and sends the recharge, and the balance presenter supplies the wallet balance.
 * Pressing pay only starts validation through doValidation. The confirmation dialog opens the mPin
 * dialog, and only a non-empty mPin there logs the event and calls doRecharge. Success and error
 * callbacks show an alert and clear the form. The balance that arrives through availableBalance is
 * kept in CurrentBalance and handed back through currentBalance().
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
import com.pelrovo.databinding.FragmentLandlineBinding;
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

/**
 * Each presenter is built with this fragment as its view, so the fragment both feeds the form
 * values to them and receives their results.
 */
public class LandlineFragment extends Fragment implements IRechargeView, IAvailableBalanceView{
    View rovView;
    RechargePresenterImpl rechargePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Replaced in onCreateView by the landline operator items, which also back the spinner.
     */
    ArrayList<ItemData> list = new ArrayList<>();
    Operator objOperator = new Operator();
    CustomProgressDialog progressDialog;
    AlertImpl alert;
    FragmentLandlineBinding fragmentLandlineBinding;
    /**
     * Holds the latest mPin dialog, so its submit listener can dismiss it after starting the
     * recharge.
     */
    Dialog dialog;
    Button btnSubmit;
    /**
     * Stays null until mPinDialog has run, and mPin() reads it.
     */
    EditText edtPin;
    /**
     * Stays null until availableBalance receives a response, and currentBalance() returns it
     * unchanged.
     */
    Double CurrentBalance;



    /**
     * Logs one analytics event per submitted recharge, with "Landline" as its service.
     */
    private void RechargeEvent(String amount){
        // The Operator attribute is the selected item's opcode, because getOperatorName returns
        // getOpcode rather than the display text.
        Answers.getInstance().logCustom(new CustomEvent("Recharge")
                .putCustomAttribute("Amount",amount)
                .putCustomAttribute("Service", "Landline")
                .putCustomAttribute("Operator",getOperatorName()));

    }
    /**
     * Fixed service id that this view reports through IRechargeView; the postpaid screen reports
     * "1" instead.
     */
    @Override
    public String serviceId(){
        return "19";
    }


    //    ON CREATE VIEW
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the root view to the fragment manager.
        fragmentLandlineBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_landline,container,false);
        rovView = fragmentLandlineBinding.getRoot();

        // The presenter, alert and progress dialog are created before the balance request, so any
        // callback that uses them finds them set.
        rechargePresenter = new RechargePresenterImpl ( this );
        alert = new AlertImpl (getActivity());
        progressDialog = new CustomProgressDialog ( getActivity ()) ;
//    AVAILABLE BALANCE
        iAvailableBalancePresenter = new AvailableBalancePresenter ( this );
        // The balance comes back through availableBalance, which fills CurrentBalance and the
        // balance text.
        iAvailableBalancePresenter.getAvailableBalance ();

//    LAND LINE OPERATOR
        list = new Operator().getLandLineOperator();
        SpinnerAdapter spinnerAdapter =new SpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.txt,list);
        fragmentLandlineBinding.spOperator.setAdapter(spinnerAdapter);
        // The click only runs validation; the recharge itself waits for the confirmation and mPin
        // dialogs.
        fragmentLandlineBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.doValidation();
            }
        });
        return rovView;
    }
    @Override
    public String getNumber() {
        // Trimmed, so " 0123 " is read as "0123"; an all-space field reads as empty.
        return fragmentLandlineBinding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return fragmentLandlineBinding.editAmount.getText().toString().trim();
    }

    @Override
    public void edtNumberError() {
        fragmentLandlineBinding.editNumber.setError(String.format(AllMessages.pleaseEnter,"Number"));
        fragmentLandlineBinding.editNumber.requestFocus();
    }

    @Override
    public void edtAmountError() {
        fragmentLandlineBinding.editAmount.setError(String.format(AllMessages.pleaseEnter,"Amount"));
        fragmentLandlineBinding.editAmount.requestFocus();
    }

    @Override
    public Integer getSelectSpinner() {
        // Spinner reports -1 when nothing is selected, otherwise the index in list.
        return fragmentLandlineBinding.spOperator.getSelectedItemPosition();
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
        // Each call builds a new dialog and overwrites dialog, edtPin and btnSubmit, so the fields
        // always refer to the newest one.
        dialog =new Dialog(getContext(),R.style.ThemeWithCorners);
        // The window feature has to be requested before setContentView; the icon drawable can be
        // set only after that.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.mipmap.ic_launcher);
        dialog.setTitle("mPin");
        edtPin =dialog.findViewById(R.id.editPin);
        btnSubmit= dialog.findViewById(R.id.btnSubmmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected; input of just spaces passes here, and
                // mPin() then returns the trimmed empty string.
                if (edtPin.getText().toString().equals("")){
                    edtPin.setError(String.format(AllMessages.pleaseEnter,"mPin"));
                }else {
                    // The event is logged before doRecharge, so each accepted submit is counted
                    // whatever the recharge result.
                    RechargeEvent( getAmount());
                    rechargePresenter.doRecharge();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    public String getOperatorName() {
        // Returns the opcode, the same value as getOperatorCode.
        ItemData itemData = (ItemData)fragmentLandlineBinding.spOperator.getSelectedItem();
        return (itemData.getOpcode());
    }

    @Override
    public void errorAlert(String message) {
        alert.errorAlert(message);
        // A failure also empties the form, so the user re-enters every field.
        clear();
    }

    @Override
    public void successAlert(String message) {
         alert.successAlert(message);
         // Reloads the balance after a successful recharge so the displayed amount and
         // CurrentBalance follow the deduction.
         iAvailableBalancePresenter.getAvailableBalance ();
         clear();
    }

    @Override
    public void viewDthResponse(ViewDthResponse dthResponse) {

    }

    @Override
    public void browsPlans(String response) {

    }

    @Override
    public void getLastTransaction(ArrayList<LastFiveRechargePojo> list) {

    }

    //    CONFIRMATION DIALOG BOX
    @Override
    public void rechargeConfirmAlert() {
        // The selected item is read once when the dialog is built, so its text matches the
        // operator at confirmation time.
        final ItemData itemData = (ItemData)fragmentLandlineBinding.spOperator.getSelectedItem();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press cannot dismiss this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        TextView vw = dialog.findViewById(R.id.text_dialog);
        // For example, "Number: 0123456789\nAmount: 500\nCompany: " followed by the operator's
        // display text.
        vw.setText(String.format ( "Number: %s\nAmount: %s\nCompany: %s " ,getNumber(), getAmount ()  ,itemData.getText () ));
        Button btnYES = dialog.findViewById(R.id.btn_dialog);
        btnYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mPin dialog opens first and the confirmation dialog is then closed.
                mPinDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public String getOperatorCode() {
        ItemData itemData = (ItemData)fragmentLandlineBinding.spOperator.getSelectedItem();
        return (itemData.getOpcode());
    }

    // DTH Operator Name
    @Override
    public void operatorName(ROfferOperatorNamePojo pojo) {

    }

    @Override
    public void clear() {
        fragmentLandlineBinding.editNumber.setText("");
        fragmentLandlineBinding.editAmount.setText("");
        // Resets the spinner to its first item.
        fragmentLandlineBinding.spOperator.setSelection(0);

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
    public void getRoffers(String response) {

    }

    @Override
    public void operatorResponse(ArrayList<OperatorPojo> allOperator) {
        // Static field, so the operator list is shared by every screen that reads
        // Operator.allOperator.
        Operator.allOperator = allOperator;
        fetchOperator("Dth");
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
        // Each entry overwrites the previous one, so the last entry's balance is kept; an entry
        // whose read throws is skipped and leaves the earlier value.
        for (AvailableBalancePojo pojo : resultFromServer) {
            try {
                CurrentBalance=pojo.getCurrentBalance ( );
                fragmentLandlineBinding.txtBalance.setText ( String.valueOf ( pojo.getCurrentBalance() ) );
            }catch (Exception e){}
        }}
}

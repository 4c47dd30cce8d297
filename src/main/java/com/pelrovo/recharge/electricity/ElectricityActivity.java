/*
 * Runs the electricity bill payment screen. It reads the operator spinner and form fields, passes
 * button taps to an ElectricityBillPresenter, and shows whatever that presenter and an
 * AvailableBalancePresenter report back. Looking up a bill fills the form from the reply and locks
 * it. Paying goes through validation, a confirm dialog and an mPin dialog before the presenter
 * sends anything. The activity holds the last balance and the entered pin, which the presenter
 * reads back at pay time, and a successful payment clears the form and requests the balance again.
 */
package com.pelrovo.recharge.electricity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.adapter.SpinnerAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.ActivityElectricityBinding;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.ElectricityViewCustomerInfo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.recharge.ItemData;
import com.pelrovo.recharge.Operator;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

/**
 * Serves as the view for both presenters, which call back into it for field values, prompts,
 * dialogs and results.
 */
public class ElectricityActivity extends AppCompatActivity implements IElectricityBillView
        ,IAvailableBalanceView {
    /**
     * Filled from Operator.getElectricityOperator() in onCreate before the spinner adapter is
     * built; the empty list created here is replaced.
     */
    ArrayList<ItemData> list = new ArrayList<ItemData>();
    IElectricityBillPresenter iElectricityBillPresenter;
    ActivityElectricityBinding activityElectricityBinding;
    ArrayAdapter<String> spAdapter;
    CustomProgressDialog pDialog;
    AlertImpl alert;
    Dialog dialog;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    /**
     * Stays null until the first balance reply arrives; validateDetails pays nothing before that.
     */
    Double CurrentBalance;
    /**
     * Holds the pin typed in the mPin dialog, which the presenter reads through mPin() while
     * building the payment request; it stays empty until the dialog is first submitted.
     */
    String mPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityElectricityBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_electricity);
        // LayView starts hidden; it is revealed when the spinner's text is "MSEB", when a bill
        // lookup fills the form, or when the user picks "Fill Manually".
        activityElectricityBinding.LayView.setVisibility(View.GONE);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //set title on toolbar
        getSupportActionBar().setTitle("Electricity");
        // The plain title set just above is replaced by this span, which colours the whole text
        // white, from index 0 to the length of "Electricity".
        SpannableString spannableString = new SpannableString("Electricity");
        spannableString.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.white)), 0,
                "Electricity".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        getSupportActionBar().setTitle(spannableString);

        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        // The balance is requested as soon as the screen opens, because validateDetails will not
        // reach the confirm dialog while currentBalance() is still null.
        iAvailableBalancePresenter.getAvailableBalance();

        // The bill presenter keeps this activity as its view and reads every form value through
        // the IElectricityBillView getters only when a button is tapped.
        iElectricityBillPresenter = new ElectricityBillPresenter(this);
        Operator operator = new Operator();
        list = operator.getElectricityOperator();
        SpinnerAdapter adapter = new SpinnerAdapter
                (this,R.layout.spinner_layout,R.id.txt,list);
        // Position 0 counts as no operator for viewBill, whose check is getSelectSpinner() < 1,
        // and clear() moves the spinner back there.
        activityElectricityBinding.selectOperator.setAdapter(adapter);

        activityElectricityBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation, the balance comparison and the confirm dialog all start from this
                // tap; the payment request itself is sent only after the mPin dialog is submitted.
                iElectricityBillPresenter.validateDetails();


            }
        });

        activityElectricityBinding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a consumer number and an operator past position 0; the decoded reply comes
                // back through viewBillInfoResponse.
                iElectricityBillPresenter.viewBill();
            }
        });

        activityElectricityBinding.selectOperator.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        // The selected item is read back from the spinner rather than taken from
                        // position i. The match on "MSEB" is exact and case-sensitive, so any
                        // other text hides LayView.
                        ItemData data = (ItemData) activityElectricityBinding.selectOperator.getSelectedItem();
                        String selectedOperator = data.getText();
                        if(selectedOperator.equals("MSEB"))
                        {
                            activityElectricityBinding.LayView.setVisibility(View.VISIBLE);
                        }else
                        {
                            activityElectricityBinding.LayView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView)
                    {

                    }
                }
        );


    }

    /**
     * Resets consumer number, amount and operator after a successful payment and unlocks the
     * fields UpdateUI locked; name, billing unit, pcycle and dates keep their values.
     */
    private void clear()
    {
        activityElectricityBinding.editConsumerNo.setText("");
        activityElectricityBinding.editAmount.setText("");
        for (View field : new View[]{activityElectricityBinding.editBillDate, activityElectricityBinding.editDueDate,
                activityElectricityBinding.editConsumerNo, activityElectricityBinding.editConsumerName,
                activityElectricityBinding.editBillingUnit, activityElectricityBinding.editAmount,
                activityElectricityBinding.editPcycle})
        {
            // setFocusableInTouchMode(true) also makes the view focusable again, which undoes the
            // setFocusable(false) that UpdateUI applied.
            field.setFocusableInTouchMode(true);
            field.setClickable(true);
        }
        // UpdateUI hid LaybtnView, so it is shown again here to allow the next bill lookup.
        activityElectricityBinding.LaybtnView.setVisibility(View.VISIBLE);
        // Back at position 0, viewBill's position check treats the form as having no operator
        // until the user picks one again.
        activityElectricityBinding.selectOperator.setSelection(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar up arrow closes the screen, and the event still falls through to the
            // superclass.
            this.finish();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void errorAlert(String message)
    {
        alert.errorAlert(message);
    }

    @Override
    public void successAlert(String message)
    {
        alert.successAlert(message);
        // Clearing happens only on success, so after a failed payment the locked, filled fields
        // stay as they were for another attempt.
        clear();
        // The balance is fetched again so the next validateDetails compares against the figure the
        // server now reports.
        iAvailableBalancePresenter.getAvailableBalance();
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {

        pDialog.dismissPDialog();
    }

    @Override
    public String ConsumerNumber() {
        // Returns the text as typed, without trimming, and the presenter's checks compare it
        // against "" unchanged.
        return activityElectricityBinding.editConsumerNo.getText().toString();
    }

    @Override
    public String ConsumerName() {

        return activityElectricityBinding.editConsumerName.getText().toString();
    }

    @Override
    public String BillingUnits() {
        return activityElectricityBinding.editBillingUnit.getText().toString();
    }

    @Override
    public String PCycle() {
        return activityElectricityBinding.editPcycle.getText().toString();
    }

    @Override
    public String Amount() {
        return activityElectricityBinding.editAmount.getText().toString();
    }

    @Override
    public String selectedOperator() {
        // Casts the selected spinner item to ItemData. getText() gives the label that is matched
        // against "MSEB" and sent as OperatorName, while operatorId() returns getOpcode() for
        // payment.
        ItemData data = (ItemData) activityElectricityBinding.selectOperator.getSelectedItem();
        return data.getText();
    }

    @Override
    public Integer getSelectSpinner() {
        // The presenter's viewBill treats any position below 1 as no operator chosen.
        return activityElectricityBinding.selectOperator.getSelectedItemPosition();
    }

    @Override
    public void selectOperatorError()
    {
        // A spinner has no inline error, so this goes to an alert dialog, unlike the text-field
        // errors below.
        alert.errorAlert(String.format(AllMessages.pleaseSelect,"operator"));
    }

    @Override
    public void editConsumerNumberError()
    {
        // Each field error puts inline text on its field and moves focus there. validate stops at
        // the first failure, so only one field is flagged per tap.
        activityElectricityBinding.editConsumerNo.setError(String.format(AllMessages.pleaseEnter
                ,"Consumer Number"));
        activityElectricityBinding.editConsumerNo.requestFocus();
    }

    @Override
    public void editConsumerNameError() {
        activityElectricityBinding.editConsumerName.setError(String.format(AllMessages.pleaseEnter
                ,"Consumer Name"));
        activityElectricityBinding.editConsumerName.requestFocus();
    }

    @Override
    public void editBillingUnitsError() {
        activityElectricityBinding.editBillingUnit.setError(String.format(AllMessages.pleaseEnter
                ,"Billing Unit"));
        activityElectricityBinding.editBillingUnit.requestFocus();

    }

    @Override
    public void editPCycleError() {
        activityElectricityBinding.editPcycle.setError(String.format(AllMessages.pleaseEnter
                ,"PCycle"));
        activityElectricityBinding.editPcycle.requestFocus();
    }

    @Override
    public void editAmountError() {
        activityElectricityBinding.editAmount.setError(String.format(AllMessages.pleaseEnter
                ,"Amount"));
        activityElectricityBinding.editAmount.requestFocus();
    }


    @Override
    public void viewBillInfoResponse(ElectricityViewCustomerInfo electricityViewCustomerInfo)
    {
        // Closes the progress dialog that viewBill opened, because viewBillResponse passes the
        // parsed info straight through without closing it.
        pDialog.dismissPDialog();
        // There are four outcomes: a status containing "Failure", a null bill amount, a non-empty
        // amount that fills and locks the form, and an empty amount that offers manual entry.
        if(electricityViewCustomerInfo.getStatus().contains("Failure")){
            alert.errorAlert("customer not found");
        }else if(electricityViewCustomerInfo.getBillamount() == null)
        {
            alert.errorAlert("bill amount not found");
        }
        else if(!electricityViewCustomerInfo.getBillamount().equals(""))
        {
            activityElectricityBinding.LayView.setVisibility(View.VISIBLE);
            activityElectricityBinding.editConsumerNo.setText(electricityViewCustomerInfo
                    .getConsumerNo());
            activityElectricityBinding.editConsumerName.setText(electricityViewCustomerInfo
                    .getCustomerName());
            activityElectricityBinding.editBillDate.setText(electricityViewCustomerInfo
                    .getBilldate());
            activityElectricityBinding.editDueDate.setText(electricityViewCustomerInfo.getDuedate());
            // Commas are removed and the fraction is cut off: "1,234.75" becomes 1234.75 and then
            // 1234. That whole number is what the amount field shows and what payBill later sends.
            int amt = (int)Double.parseDouble(electricityViewCustomerInfo.getBillamount()
                    .replace(",",""));
            activityElectricityBinding.editAmount.setText(""+amt);
            // Locks the fields just filled so they cannot be edited before payment; clear()
            // unlocks them after a successful payment.
            UpdateUI();
        }else
        {
            // For an empty amount, the cancel button, labelled "Fill Manually", reveals LayView so
            // the details can be typed in, while the confirm button only dismisses.
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText("Message");
            sweetAlertDialog.setCancelText("Fill Manually");
            sweetAlertDialog.showCancelButton(true);
            sweetAlertDialog.setContentText("Please check consumer Number or Fill Details Manually");
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    activityElectricityBinding.LayView.setVisibility(View.VISIBLE);

                    sweetAlertDialog.dismiss();
                }
            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).show();


        }



    }

    /**
     * Makes the filled fields read-only and hides the view-bill button; clear() unlocks them
     * again after a payment.
     */
    private void UpdateUI()
    {
        activityElectricityBinding.editBillDate.setFocusable(false);
        activityElectricityBinding.editBillDate.setClickable(false);
        activityElectricityBinding.editDueDate.setFocusable(false);
        activityElectricityBinding.editDueDate.setClickable(false);
        activityElectricityBinding.editConsumerNo.setFocusable(false);
        activityElectricityBinding.editConsumerNo.setClickable(false);
        activityElectricityBinding.editConsumerName.setFocusable(false);
        activityElectricityBinding.editConsumerName.setClickable(false);
        activityElectricityBinding.editBillingUnit.setFocusable(false);
        activityElectricityBinding.editBillingUnit.setClickable(false);
        activityElectricityBinding.editAmount.setFocusable(false);
        activityElectricityBinding.editAmount.setClickable(false);
        activityElectricityBinding.editPcycle.setFocusable(false);
        activityElectricityBinding.editPcycle.setClickable(false);
        activityElectricityBinding.LaybtnView.setVisibility(View.GONE);

    }

    public void mPinDialog()
    {
        // A new Dialog is built on each call and kept in the field so the submit listener can
        // dismiss it.
        dialog = new Dialog(ElectricityActivity.this, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("mPin");
        final EditText edtPin = dialog.findViewById(R.id.editPin);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A pin made only of spaces counts as empty and gets an inline error, and the
                // dialog stays open.
                if (edtPin.getText().toString().trim().equals(""))
                {
                    edtPin.setError(String.format(AllMessages.pleaseEnter, "mPin"));
                } else
                    {
                    // The pin is trimmed before storing, as the empty check above reads it.
                    mPin = edtPin.getText().toString().trim();
                    // payBill reads mPin() straight away, so the field is set just before this
                    // call; the dialog closes only after the request has been handed off.
                    iElectricityBillPresenter.payBill();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    @Override
    public void confirmClick() {

        // Confirming opens the mPin dialog, and cancelling ends the flow with no request sent.
        SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sDialog.setTitleText("Please Confirm")
                .setCustomImage(R.mipmap.ic_launcher)
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText(String.format("Number: %s\n" + "Amount: %s", ConsumerNumber(), Amount()))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        mPinDialog();

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                    }
                })
                .show();

    }


    @Override
    public Double currentBalance() {
        // Handed to the presenter as a boxed Double, so the presenter null-checks it before
        // comparing amounts.
        return CurrentBalance;
    }

    @Override
    public String operatorId() {
        ItemData data = (ItemData) activityElectricityBinding.selectOperator.getSelectedItem();
        // The payment request identifies the operator by this opcode rather than by the display
        // text used for lookups.
        return data.getOpcode();
    }

    @Override
    public String mPin() {
        return mPin;
    }

    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> list)
    {
        // Each entry overwrites the balance and the displayed text, so the last entry in the list
        // wins; an empty list keeps the previous value.
        for(AvailableBalancePojo pojo:list)
        {
            // If one entry throws, it is skipped and the loop moves on to the next.
            try
            {
                CurrentBalance = pojo.getCurrentBalance();
                activityElectricityBinding.txtBalance.setText(String.valueOf
                        (pojo.getCurrentBalance()));
            }catch(Exception e)
            {

            }
        }
    }
}

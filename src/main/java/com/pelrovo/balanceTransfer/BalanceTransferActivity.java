/*
 * Runs the balance-transfer screen. On creation it asks for the user's balance and downline member
 * list, and fills an autocomplete with that list; picking a member fetches that member's details.
 * The Transfer button goes through the presenter's validation, which calls back confirmClick, and
 * confirming logs an analytics event and starts the transfer. The activity is the view for two
 * presenters and supplies the request values through its getters. Between calls it holds the
 * picked member's id and name and the last loaded balance. A successful reply refreshes the
 * balance and resets the form.
 */
package com.pelrovo.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.pelrovo.R;
import com.pelrovo.adapter.AutocompleteTextAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.ActivityBalanceTransferBinding;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.SenderDetailsPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.ArrayList;
import java.util.Iterator;

public class BalanceTransferActivity extends AppCompatActivity implements ITransferView ,IAvailableBalanceView {
    ActivityBalanceTransferBinding balanceTransferBinding;
    ITransferPresenter balancePresenter;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    Dialog dialog;
    EditText edtPin;
    Button btnSubmit;
    /**
     * Last balance from availableBalance, as text; null until that reply arrives, and handed to
     * the presenter through SenderOpBalance.
     */
    String CurrentBalalnce;
  Context context = this;

   AlertImpl alert;
  CustomProgressDialog progressDialog;
    /**
     * Id of the member last picked from the dropdown; empty before any pick and after clear(),
     * which is what the presenter's validation checks.
     */
    String retid = "";
    /**
     * Shown in the confirmation dialog; set together with retid on each pick and not reset by
     * clear().
     */
    String receiverName="";
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      balanceTransferBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_transfer);

    progressDialog = new CustomProgressDialog(this);
      alert = new AlertImpl(this);
        balancePresenter = new TransferPresenter(this);
      iAvailableBalancePresenter = new AvailableBalancePresenter(this);
      // Both lookups start before the toolbar is set up; the downline reply reaches
      // getBalanceTransferDownLineList through the presenter's DownLineForDropDown.
      iAvailableBalancePresenter.getAvailableBalance();
      balancePresenter.getDownLineList();

      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setTitle ("Balance Transfer");
      // The title is set again as a span running from 0 to s.length(), so every character is drawn
      // in the white color resource.
      SpannableString s = new SpannableString("Balance Transfer");
      s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      getSupportActionBar().setTitle(s);


      // The member details panel stays hidden until senderDetails fills it, and is hidden again
      // after a successful transfer.
      balanceTransferBinding.LayDetails.setVisibility(View.GONE);


      balanceTransferBinding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          // Items come from the adapter set in getBalanceTransferDownLineList, so each is a
          // BalTransDownlineListPojo; only a pick sets retid, and typing text alone leaves it
          // unchanged.
          BalTransDownlineListPojo result = (BalTransDownlineListPojo) parent.getItemAtPosition(position);
          retid = result.getUserID().toString();
          receiverName =result.getUserName();
          // The picked member's details come back in senderDetails.
          balancePresenter.getDetails(retid);
        }
      });

      // The remark field is shown only to Admin and SupperDistributor users, but remark() reads it
      // either way.
      balanceTransferBinding.editDesc.setVisibility(View.GONE);

      if (UserDetails.UserType.equals(UserType.Admin)||UserDetails.UserType.equals(UserType.SupperDistributor)) {
        balanceTransferBinding.editDesc.setVisibility(View.VISIBLE);

      }
      balanceTransferBinding.btnTransfer.setOnClickListener(new View.OnClickListener()
     {
        @Override
        public void onClick(View v)
        {
          // Validation calls back either one field error or confirmClick; no request is sent from
          // here directly.
          balancePresenter.validateBalanceTransfer();
        }
      });

    }
    @Override
    public void editMemberIdError()
    {
      balanceTransferBinding.editMemberId.setError(String.format(AllMessages.pleaseEnter,"MemberId"));
      balanceTransferBinding.editMemberId.requestFocus();
    }

    @Override
    public void downlineMemError()
    {
      balanceTransferBinding.editMemberId.setError(String.format(AllMessages.pleaseSelect,"Member From Downline"));
      balanceTransferBinding.editMemberId.requestFocus();
    }

    @Override
    public void editAmountError()
    {
      balanceTransferBinding.editAmount.setError(String.format(AllMessages.pleaseEnter,"Amount"));
      balanceTransferBinding.editAmount.requestFocus();
    }

    @Override
    public void editPinError()
    {
      balanceTransferBinding.editPin.setError(String.format(AllMessages.pleaseEnter,"Pin"));
      balanceTransferBinding.editPin.requestFocus();
    }

    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> BalTransDownlineList) {
      // Replaces any earlier adapter with one over the fresh list; setThreshold(1) makes
      // suggestions appear after the first typed character.
      AutocompleteTextAdapter autocompleteTextAdapter = new AutocompleteTextAdapter(context, R.layout.adapter_autocomplete_text, BalTransDownlineList);
      autocompleteTextAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      balanceTransferBinding.editMemberId.setAdapter(autocompleteTextAdapter);
      balanceTransferBinding.editMemberId.setThreshold(1);
    }

  public String receiverName(){
    return receiverName;
  }

  @Override
    public void confirmClick()
  {
      // Shows the member name, id and amount, e.g. Member:A (42) on one line and Amount: 100 on
      // the next for a pick of A with id 42 and 100 typed; only the confirm button goes on to the
      // transfer.
      SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
      pDialog.setTitleText("Please Confirm")
              .setCustomImage(R.mipmap.ic_launcher)
              .showCancelButton(true)
              .setCancelText("Cancel")
              .setContentText(String.format("Member:%s (%s)\nAmount: %s",receiverName(),ReceiverId(),Amount()))

              .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                  @Override
                  public void onClick(SweetAlertDialog pDialog) {
                      pDialog.dismiss();
                    // The event is logged before balanceTransfer re-parses the amount and checks
                    // the balance, so it is recorded even when that check then stops the transfer.
                    BalanceTransferEvent(Amount());
                    balancePresenter.balanceTransfer();
                  }
              })
              .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                  @Override
                  public void onClick(SweetAlertDialog pDialog) {
                      pDialog.dismiss();
                  }
              })
              .show();
  }

  @Override
    public String SenderId()
    {
       return String.valueOf(UserDetails.UserId);
    }

    @Override
    public String ReceiverId()
    {
        return retid;
    }

    @Override
    public String Amount()
    {
       return balanceTransferBinding.editAmount.getText().toString() ;
    }

    @Override
    public String SenderOpBalance()
    {
        return CurrentBalalnce;
    }

    @Override
    public String RequestId()
    {
        // RequestId and Type return fixed strings that the presenter copies into the payload under
        // RequestID and Type.
        return "0";
    }

    @Override
    public String Type()
    {
        return "T";
    }

    @Override
    public String RechargePin()
    {
      // Reads the pin field on the form, not the mPin dialog; the presenter parses this text as an
      // integer.
      return balanceTransferBinding.editPin.getText().toString() ;
    }

   @Override
    public String contactNumber()
    {
       // Always null here; in the shown code only the presenter's viewUser reads it.
       return null;
    }

    @Override
    public String remark()
    {
        return balanceTransferBinding.editDesc.getText().toString().trim();
    }

  @Override
  public void editRemarkError() {
    balanceTransferBinding.editDesc.setError(String.format(AllMessages.pleaseEnter,"remark"));
    balanceTransferBinding.editDesc.requestFocus();
  }

  @Override
 public void mPinDialog()
 {
   // Builds a fresh dialog on each call; Submit keeps it open with an error while the entered pin
   // is empty and dismisses it otherwise.
   dialog = new Dialog(this, R.style.ThemeWithCorners);
   dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
   dialog.setContentView(R.layout.dialog_pin);
   dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.mipmap.ic_launcher);
   dialog.setTitle("mPin");
   edtPin = dialog.findViewById(R.id.editPin);
   btnSubmit = dialog.findViewById(R.id.btnSubmmit);
   dialog.show();
   btnSubmit.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v)
     {
      String pin=	edtPin.getText().toString();
       if(pin.equals(""))
         edtPin.setError(String.format(AllMessages.pleaseEnter, "mPin"));
       else {
         dialog.dismiss();
       }
     }
   });
 }
 @Override
 public void showPDialog()
    {
      progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog()
    {
      progressDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String message)
    {
      alert.errorAlert(message);

    }

    @Override
    public void successAlert(String message) {
      alert.successAlert(message);
      // The balance and notification balance are requested again, so a later transfer is checked
      // against the refreshed balance once it arrives; the form is then reset.
      iAvailableBalancePresenter.getAvailableBalance();
      iAvailableBalancePresenter.BalanceForNotification();
      balanceTransferBinding.LayDetails.setVisibility(View.GONE);
      clear();

    }

  @Override
  public void senderDetails(ArrayList<SenderDetailsPojo> senderDetailsPojos) {
    // Each element overwrites the same text views, so the last element's values show; an empty
    // list shows the panel with whatever it held before.
    balanceTransferBinding.LayDetails.setVisibility(View.VISIBLE);
    Iterator<SenderDetailsPojo> itr=senderDetailsPojos.iterator();
    SenderDetailsPojo senderDetailsPojo = null;
    while (itr.hasNext())
    {
      senderDetailsPojo = itr.next();
      balanceTransferBinding.txtName.setText(senderDetailsPojo.getName());
      balanceTransferBinding.txtMobleNo.setText(senderDetailsPojo.getMobileNumber());
      balanceTransferBinding.txtRole.setText(senderDetailsPojo.getUserType());
      balanceTransferBinding.txtTo.setText(senderDetailsPojo.getParentName());
      balanceTransferBinding.txtSendBal.setText(String.valueOf(senderDetailsPojo.getCurrentBalance()));

    }
  }

  /**
   * Clearing retid makes validation reject the next transfer until a member is picked again.
   */
  private void clear() {
    String Blank = "";
    balanceTransferBinding.editMemberId.setText(Blank);
    balanceTransferBinding.editAmount.setText(Blank);
    balanceTransferBinding.editPin.setText(Blank);
    retid ="";
    balanceTransferBinding.editDesc.setText(Blank);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {

      // The toolbar's up arrow closes the screen; the event still goes on to the superclass.
      case android.R.id.home:
        finish();
        break;

    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void availableBalance(ArrayList<AvailableBalancePojo> Balances)
  {
    // As in senderDetails, the last element wins; an element whose getter throws is skipped and
    // leaves the earlier value in place.
    Iterator<AvailableBalancePojo> itr=Balances.iterator();
    AvailableBalancePojo balance=null;
    while (itr.hasNext())
    {
      balance=itr.next();
      try
      {
        CurrentBalalnce =String.valueOf(balance.getCurrentBalance());
        balanceTransferBinding.txtBalance.setText(String.valueOf(balance.getCurrentBalance()));
      } catch (Exception e){}

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Takes the progress dialog down so that one still showing is not left over the closed screen.
    progressDialog.dismissPDialog();
  }

  /**
   * Sends an Answers custom event named BalanceTransfer with the amount text as its attribute.
   */
  private void BalanceTransferEvent(String amount){
    Answers.getInstance().logCustom(new CustomEvent("BalanceTransfer")
            .putCustomAttribute("Amount", amount));

  }
}

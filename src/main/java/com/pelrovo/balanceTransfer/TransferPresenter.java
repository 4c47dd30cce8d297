/*
 * Builds each transfer-related request as a JSON object from the view's getters and encrypts it
 * with Cryptography_Android. It passes the result, with the key from KeyDataReader, to
 * WebServiceModel or TransferModel and sets itself as that model's delegate. The response methods
 * decrypt the reply, and all but DownLineForDropDown dismiss the progress dialog; they then either
 * hand parsed lists to the view or raise an alert. The usual order is getDownLineList, then
 * getDetails after a pick, then validateBalanceTransfer, which defers to the view's confirmClick
 * before balanceTransfer sends. balanceTransfer and balanceReverse share the amount and
 * senderOpBalance fields.
 */
package com.pelrovo.balanceTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.SenderDetailsPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferPresenter implements ITransferPresenter
{
    public TransferPresenter(ITransferView iBalanceTransferView)
    {
        this.iBalanceTransferView=iBalanceTransferView;
    }
    ITransferView iBalanceTransferView;
    LogWriter log=new LogWriter();
    /**
     * Parsed again on each call; when the amount or the balance does not parse, nothing is sent:
     * an amount that is not a number is flagged on its field, a balance not yet loaded shows an
     * alert.
     */
    Double amount=null;
    /**
     * Not reset before parsing, unlike amount; the catch tells the two failures apart by amount
     * alone.
     */
    Double senderOpBalance=null;
    @Override
    public void balanceTransfer()
    {
        // Reset first because the field keeps the previous call's value; without this, a bad
        // amount typed after a good one would be reported as a balance problem.
        amount=null;
        try
        {
            amount = Double.parseDouble(iBalanceTransferView. Amount());
            senderOpBalance = Double.parseDouble(iBalanceTransferView.SenderOpBalance());
        }catch (Exception e){
            if(amount==null) iBalanceTransferView.editAmountError(); else errorAlert(AllMessages.somethingWrong);
            return;
        }
        // Equal amounts pass: 300 against a balance of 300 is sent, while 300.5 is refused with
        // lowBalanceMessage.
        if(amount>senderOpBalance)
        {errorAlert(AllMessages.lowBalanceMessage);}
        else
        {
            String key=new KeyDataReader().get();
            Cryptography_Android c=new Cryptography_Android();
            String encrypted="";
            JSONObject jsObject=new JSONObject();

            try
            {
                jsObject.put("SenderID",iBalanceTransferView.SenderId());
                jsObject.put("ReceiverID",iBalanceTransferView.ReceiverId());
                // The amount goes out as the typed text, not the parsed double, so 100.50 is sent
                // exactly as written.
                jsObject.put("Amount", iBalanceTransferView.Amount());
                jsObject.put("Type", iBalanceTransferView.Type());
                jsObject.put("RequestID", iBalanceTransferView.RequestId());
                jsObject.put("SenderOpeningBalance",iBalanceTransferView.SenderOpBalance());
                // Throws NumberFormatException for a non-numeric pin, which the catch below shows.
                jsObject.put("RechargePin",Integer.parseInt(iBalanceTransferView.RechargePin()));
                jsObject.put("Remark",iBalanceTransferView.remark());


                // Every field is put before encryption, so a bad pin stops the call before
                // anything is encrypted or sent.
                encrypted=c.Encrypt(jsObject.toString());

                log.i("encrypted String",encrypted);
                // Only a non-empty result is sent; otherwise the method ends with no dialog and no
                // alert.
                if(!(encrypted.equals("")))
                {
                    WebServiceModel webServiceModel=new WebServiceModel();
                    webServiceModel.delegateBalTransferResponse = TransferPresenter.this;
                    webServiceModel.webserviceMethod(encrypted,key,"BalanceTransfer");
                    // The progress dialog goes up after the request is handed to the model;
                    // BalanceTransferResponse and BalanceTransferFailureResponse take it down.
                    showPDialog();
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }catch (NumberFormatException e){
                errorAlert(String.format(AllMessages.pleaseEnter,"valid Pin"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void balanceReverse(String ParentId, String SenderOpeningBalance)
    {
        // Same parse, balance and pin rules as balanceTransfer, except that the balance comes from
        // the caller instead of the view.
        amount=null;
        try
        {
            amount = Double.parseDouble(iBalanceTransferView. Amount());
            senderOpBalance = Double.parseDouble(SenderOpeningBalance);
        }catch (Exception e){
            if(amount==null) iBalanceTransferView.editAmountError(); else errorAlert(AllMessages.somethingWrong);
            return;
        }

        // The picked member sends, so the amount is checked against the member's balance, the
        // SenderOpeningBalance argument that also goes into the payload.
        if(amount>senderOpBalance)
        {errorAlert(AllMessages.lowBalanceMessage);}
        else
        {
            String key=new KeyDataReader().get();
            Cryptography_Android c=new Cryptography_Android();
            String encrypted="";
            JSONObject jsObject=new JSONObject();

            try
            {
                // The selected member becomes the sender when reversing
                jsObject.put("SenderID",iBalanceTransferView.ReceiverId());
                jsObject.put("ParentId",ParentId);
                jsObject.put("Amount", iBalanceTransferView.Amount());
                jsObject.put("Type", iBalanceTransferView.Type());
                jsObject.put("RequestID", iBalanceTransferView.RequestId());
                jsObject.put("SenderOpeningBalance",SenderOpeningBalance);
                jsObject.put("RechargePin",Integer.parseInt(iBalanceTransferView.RechargePin()));
                jsObject.put("Remark",iBalanceTransferView.remark());

                encrypted=c.Encrypt(jsObject.toString());

                log.i("encrypted String",encrypted);
                if(!(encrypted.equals("")))
                {
                    // Sent through TransferModel.balanceReverse rather than WebServiceModel, with
                    // this presenter as the delegate.
                    TransferModel transferModel=new TransferModel();
                    transferModel.delegate = TransferPresenter.this;
                    transferModel.balanceReverse(encrypted, key);
                    showPDialog();
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }catch (NumberFormatException e){
                errorAlert(String.format(AllMessages.pleaseEnter,"valid Pin"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
    @Override
    public void showPDialog()
    {
        iBalanceTransferView.showPDialog();
    }

    @Override
    public void getDownLineList()
    {
      String key=new KeyDataReader().get();
      WebServiceModel webServiceModel=new WebServiceModel();
      webServiceModel.delegateBalTransferResponse = TransferPresenter.this;
      // Sends an empty payload, which is why no encryption happens. The reply arrives in
      // DownLineForDropDown; WebServiceModel dismisses the progress dialog before handing it on.
      webServiceModel.webserviceMethod("",key,"DownLineForDropDown");
      showPDialog();
    }

    @Override
    public void viewUser() {
      // Looks up a user by the view's contactNumber through the ViewUser web method, with the same
      // encrypt-and-send steps as the transfer.
      String key=new KeyDataReader().get();
      Cryptography_Android c=new Cryptography_Android();
      String encrypted="";

      try
      {
        JSONObject jsObject=new JSONObject();
        jsObject.put("MobileNumber",iBalanceTransferView.contactNumber());

        encrypted=c.Encrypt(jsObject.toString());

        log.i("encrypted String",encrypted);
        if(!(encrypted.equals("")))
        {
          WebServiceModel webServiceModel=new WebServiceModel();
          webServiceModel.delegateBalTransferResponse = TransferPresenter.this;
          webServiceModel.webserviceMethod(encrypted,key,"ViewUser");
          showPDialog();
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }catch (Exception e){
        e.printStackTrace();
      }
    }
    @Override
    public void dismissPDialog()
    {
        iBalanceTransferView.dismissPDialog();
    }

    @Override
    public void errorAlert(String error)
    {
        iBalanceTransferView.errorAlert(error);
    }

  @Override
  public void validateBalanceTransfer()
  {
    try
    {
      // ReceiverId is retid, which only a dropdown pick sets. Checks run in order and stop at the
      // first failure: member, then amount, then pin.
      if ((iBalanceTransferView.ReceiverId().equals(""))||(iBalanceTransferView.ReceiverId().isEmpty()))
      {
        iBalanceTransferView.downlineMemError();
      }
      else if (iBalanceTransferView.Amount().isEmpty())
      {
        iBalanceTransferView.editAmountError();
      }
      else if (iBalanceTransferView.RechargePin().isEmpty())
      {
        iBalanceTransferView.editPinError();
      }
      else{
        // Passing every check only shows the confirmation; the transfer starts from its confirm
        // button.
        iBalanceTransferView.confirmClick();
      }
    }
    catch (Exception e)
     {
       // Any exception is only printed, and the user sees nothing.
       e.printStackTrace();
     }
  }

    @Override
    public void successAlert(String message)
    {
        iBalanceTransferView.successAlert(message);
    }

  @Override
  public void BalanceTransferFailureResponse(String data) {
    // Dismissed first so the dialog closes even when decryption throws into the empty catch.
    dismissPDialog();
    Cryptography_Android c = new Cryptography_Android();
    String decrypted = null;
    try {
      decrypted = c.Decrypt(data);
      // A reply containing Data not available is replaced by the pleaseCheckContact message; any
      // other text is shown as decrypted.
      if(decrypted.contains("Data not available"))
      {
        errorAlert(AllMessages.pleaseCheckContact);
      }else{
        errorAlert(decrypted);
      }

    } catch (Exception e) {}
  }

  @Override
  public void BalanceTransferResponse(String data) {
    dismissPDialog();
    Cryptography_Android c = new Cryptography_Android();
    String decrypted = null;
    try {
      decrypted = c.Decrypt(data);
      // The decrypted text itself is the success message; the view then refreshes the balance and
      // clears the form.
      successAlert(decrypted);
    } catch (Exception e) {}

  }

  @Override
  public void DownLineForDropDown(String data) {
    Cryptography_Android c = new Cryptography_Android();
    Gson gson = new Gson();
    String decrypted = null;


    try {
      decrypted = c.Decrypt(data);
      log.i("DownLineForDropDown",decrypted);
      // Gson returns null for an empty decrypted string, which the check skips; malformed JSON
      // throws into the empty catch and leaves the dropdown as it was.
      ArrayList<BalTransDownlineListPojo> members = gson.fromJson(decrypted, new TypeToken<ArrayList<BalTransDownlineListPojo>>() {
      }.getType());
      if (members != null) {
        iBalanceTransferView.getBalanceTransferDownLineList(members);
      }
    } catch (Exception e) {}



  }

@Override
public void getDetails(String id) {
  String key=new KeyDataReader().get();
  Cryptography_Android c=new Cryptography_Android();
  String encrypted="";
  JSONObject jsObject=new JSONObject();

  try
  {
    // The picked member's id goes under the SenderID key.
    jsObject.put("SenderID",id);
    encrypted=c.Encrypt(jsObject.toString());

    log.i("encrypted String",encrypted);
    if(!(encrypted.equals("")))
    {
      // The senderDetails response methods below dismiss the dialog shown next.
      TransferModel transferModel = new TransferModel();
      transferModel.delegate = TransferPresenter.this;
      transferModel.getSenderDetails(encrypted, key);
      showPDialog();
    }

  } catch (JSONException e)
  {
    e.printStackTrace();
  }catch (Exception e){
    e.printStackTrace();
  }
}

  @Override
  public void senderDetailsFailResponse(String data) {
    dismissPDialog();
    Cryptography_Android c = new Cryptography_Android();
    String decrypted = null;
    try {
      decrypted = c.Decrypt(data);
      log.i("senderDetailsFailResponse",decrypted);
      // The decrypted failure text is shown unchanged.
      errorAlert(decrypted);
    } catch (Exception e) {}
  }

  @Override
  public void senderDetailsResponse(String data) {
    dismissPDialog();
    Cryptography_Android c = new Cryptography_Android();
    String decrypted = null;
    Gson gson = new Gson();
    try {
      decrypted = c.Decrypt(data);
      log.i("senderDetailsResponse",decrypted);
      // Parsed as a list although the view shows only its last element; a null parse leaves the
      // view untouched.
      ArrayList<SenderDetailsPojo> details = gson.fromJson(decrypted, new TypeToken<ArrayList<SenderDetailsPojo>>() {
      }.getType());
      if (details != null) {
        iBalanceTransferView.senderDetails(details);
      }
    } catch (Exception e) {}

  }



}

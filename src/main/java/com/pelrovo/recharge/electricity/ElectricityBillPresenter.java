/*
 * Checks the bill form, builds encrypted JSON requests for a bill lookup and for a payment, and
 * turns the encrypted replies into calls on the IElectricityBillView it was built with. A lookup
 * goes from viewBill to WebserviceMode2, with this object as its delegate. A payment goes from
 * validateDetails through the view's confirm and mPin dialogs, then to payBill and RechargeModel,
 * with this object as inject. Each request pairs the body encrypted by Cryptography_Android with
 * the key from KeyDataReader. The presenter stores no form data and reads every value from the
 * view when it needs it.
 */
package com.pelrovo.recharge.electricity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.ElectricityViewCustomerInfo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebserviceMode2;
import com.pelrovo.recharge.IRechargeModel;
import com.pelrovo.recharge.RechargeModel;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IRechargeModel so RechargeModel, through its inject field, can hand payment results
 * back to this object.
 */
public class ElectricityBillPresenter implements IElectricityBillPresenter, IRechargeModel
{
    IElectricityBillView iElectricityBillView;
    LogWriter log = new LogWriter();

    public ElectricityBillPresenter(IElectricityBillView iElectricityBillView)
    {
        this.iElectricityBillView = iElectricityBillView;
    }
    /**
     * Replies are encrypted; they are decrypted before being shown, and a failed decrypt shows
     * the something-wrong alert.
     */
    @Override
    public void rechargeResponse(String response)
    {
        // The progress dialog is closed before decryption, so it goes away even when decryption
        // throws.
        dismissPDialog();
        log.i("RechargeResponse",response);

        Cryptography_Android cryptography_android = new Cryptography_Android();
        try
        {
            String decrypt = cryptography_android.Decrypt(response);
            // On the view side, successAlert also clears the form and requests the balance again.
            successAlert(decrypt);
            log.i("Decrypted body",decrypt);
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void rechargeFailResponse(String response)
    {
        dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String decrypt = cryptography_android.Decrypt(response);
            errorAlert(decrypt);
        } catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void errorAlert(String message) {
         // Closes the progress dialog first so it is not left open behind the alert.
         dismissPDialog();
        iElectricityBillView.errorAlert(message);
    }

    @Override
    public void successAlert(String message) {
        dismissPDialog();
        iElectricityBillView.successAlert(message);
    }

    @Override
    public void showPDialog() {
        iElectricityBillView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iElectricityBillView.dismissPDialog();
    }

    @Override
    public void viewBill()
    {
        // Checks run in order and stop at the first failure: the consumer number must be
        // non-empty, then the spinner position must be at least 1, so position 0 fails.
        if(iElectricityBillView.ConsumerNumber().isEmpty())
        {
            iElectricityBillView.editConsumerNumberError();
        }else if(iElectricityBillView.getSelectSpinner() < 1)
        {
            iElectricityBillView.selectOperatorError();
        }else
        {
            KeyDataReader keyDataReader = new KeyDataReader();
            // The key is passed to viewBillApi as read, alongside the encrypted body.
            String key = keyDataReader.get();
            Cryptography_Android cryptography_android = new Cryptography_Android();
            JSONObject jsonObject = new JSONObject();
            try
            {
                // The body is a JSON object with OperatorName set to the spinner's display text
                // and ConsumerNo set to the number as typed, serialised before encryption.
                jsonObject.put("OperatorName", iElectricityBillView.selectedOperator());
                jsonObject.put("ConsumerNo", iElectricityBillView.ConsumerNumber());
                String body = jsonObject.toString();
                String encrypt = cryptography_android.Encrypt(body);
                log.i("encrypted String",encrypt);
                log.i("Recharge Request",body);
                WebserviceMode2 webserviceMode2 = new WebserviceMode2();
                webserviceMode2.delegate = this;
                webserviceMode2.viewBillApi(encrypt,key);
                // The progress dialog is shown only once the call has been handed off; the view's
                // viewBillInfoResponse closes it.
                showPDialog();

            } catch (JSONException e)
            {
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void viewBillResponse(String response)
    {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        try
        {
            // The decrypted JSON is mapped onto ElectricityViewCustomerInfo with Gson, and a null
            // result is not passed to the view.
            String dec = cryptography_android.Decrypt(response);
            java.lang.reflect.Type type = new TypeToken<ElectricityViewCustomerInfo>(){
            }.getType();
            ElectricityViewCustomerInfo electricityViewCustomerInfo = gson.fromJson(dec,type);
            if(electricityViewCustomerInfo != null)
            {
                iElectricityBillView.viewBillInfoResponse(electricityViewCustomerInfo);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void viewBillFailerResponse(String response)
    {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try
        {
            // The failure body is decrypted and shown as the error text itself.
            String dec = cryptography_android.Decrypt(response);
            iElectricityBillView.errorAlert(dec);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean validate()
    {
        // Returns false at the first failure after reporting it on the view. The checks cover
        // operator text, consumer number and amount, and add name, billing units and pcycle for
        // "MSEB".
        if(iElectricityBillView.selectedOperator().equals(""))
        {
           iElectricityBillView.selectOperatorError();
            return false;
        }else if(iElectricityBillView.ConsumerNumber().equals(""))
        {
            iElectricityBillView.editConsumerNumberError();
           return false;

        }else if(iElectricityBillView.Amount().equals(""))
        {
            iElectricityBillView.editAmountError();
            return false;

        }else if(iElectricityBillView.selectedOperator().equals("MSEB"))
        {
            if(iElectricityBillView.ConsumerNumber().equals(""))
            {
              iElectricityBillView.editConsumerNumberError();
              return false;
            }
            if(iElectricityBillView.ConsumerName().equals(""))
            {
                iElectricityBillView.editConsumerNameError();
                return false;
            }
            if(iElectricityBillView.BillingUnits().equals(""))
            {
                iElectricityBillView.editBillingUnitsError();
                return false;
            }
            if(iElectricityBillView.PCycle().equals(""))
            {
                iElectricityBillView.editPCycleError();
                return false;
            }
            if(iElectricityBillView.Amount().equals(""))
            {
                iElectricityBillView.editAmountError();
                return false;
            }
        }
        return true;
    }

    @Override
    public void validateDetails()
    {
        if(validate())
        {
            // An amount that does not parse as a number is flagged on its field; with no balance
            // loaded yet nothing is paid.
            Double dAmount;
            try
            {
                dAmount = Double.parseDouble(iElectricityBillView.Amount());
            } catch (NumberFormatException e)
            {
                iElectricityBillView.editAmountError();
                return;
            }
            // The null check on the balance comes before any comparison, which would otherwise
            // have to unbox a null Double.
            if(iElectricityBillView.currentBalance() == null)
            {
                iElectricityBillView.errorAlert(AllMessages.somethingWrong);
            }else if(dAmount > iElectricityBillView.currentBalance())
            {
                iElectricityBillView.errorAlert(AllMessages.lowBillAmount);
            }else
            {
                // confirmClick leads to the mPin dialog, whose submit button calls payBill.
                iElectricityBillView.confirmClick();
            }
        }
    }


    @Override
    public void payBill()
    {
        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The payload holds the operator opcode, the amount as text, the consumer number,
            // ServiceID "14" as a fixed string, the device id from UserDetails.IMEI and the pin as
            // an Integer.
            jsonObject.put("OperatorId",iElectricityBillView.operatorId());
            jsonObject.put("Amount",iElectricityBillView.Amount());
            jsonObject.put("ConsumerNo",iElectricityBillView.ConsumerNumber());
            jsonObject.put("ServiceID","14");
            jsonObject.put("DeviceId", UserDetails.IMEI);
            // Integer.valueOf throws NumberFormatException for a pin that is not a number or is
            // beyond int range; the catch below then sends nothing and shows no alert.
            jsonObject.put("RechargePin", Integer.valueOf(iElectricityBillView.mPin()));
            String body = jsonObject.toString();
            String encrypt = cryptography_android.Encrypt(body);
            log.i("encrypted String",encrypt);
            RechargeModel rechargeModel = new RechargeModel();
            rechargeModel.inject = this;
            rechargeModel.RechargeWebservice(encrypt,key);
            // The progress dialog is opened after the request is handed off; rechargeResponse and
            // rechargeFailResponse close it.
            showPDialog();

        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSuccessResponse(String response)
    {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try
        {
            String dec = cryptography_android.Decrypt(response);
            // The decrypted text goes to the view's successAlert, which clears the form and
            // reloads the balance.
            iElectricityBillView.successAlert(dec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFailureResponse(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String dec = cryptography_android.Decrypt(response);
            iElectricityBillView.errorAlert(dec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds date-keyed dashboard requests, encrypts them and sends them through WebserviceMode2, then
 * decrypts replies and hands parsed lists to the IDashboardView given at construction.
 * getRechargeStatus and getDistributorCommi build the same request, a JSON object with one "Date"
 * field, and differ only in the service method they call. Their reply handlers,
 * getRechargeStatusCount and getCommission, both parse the decrypted text as a list of
 * RechargeStausPojo. Each call creates its own KeyDataReader, Cryptography_Android and
 * WebserviceMode2, so nothing is kept between calls except the view and logger fields. The
 * fail-response and fail-recharge handlers only decrypt and log.
 */
package com.pelrovo.dashBoard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.RechargeStausPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebserviceMode2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardPresenter implements IDashboardPresenter {
    LogWriter log = new LogWriter();
    /**
     * Set once by the constructor; the two parsing reply handlers call it directly.
     */
    IDashboardView iDashboardView;

    public DashboardPresenter(IDashboardView iDashboardView){
        this.iDashboardView = iDashboardView;
    }
    @Override
    public void getRechargeStatus(String strDate) {
        KeyDataReader keyData = new KeyDataReader();
        // The mobile value goes to the service as its own argument, outside the encrypted payload.
        String strMobile = keyData.get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: strDate "D" gives the request {"Date":"D"}; a null strDate makes org.json
            // remove the key, leaving {}.
            jsonObject.put("Date",strDate);
            String request = jsonObject.toString();
            log.i("Report Request", request);

            String encryptedData = cryptography_android.Encrypt(request);
            log.i("encrypted String", encryptedData);

            // A request is sent only when encryption produced a non-empty string; otherwise the
            // method returns with nothing sent and the view is not told.
            if (!encryptedData.equals("")) {

                WebserviceMode2 webserviceMode2 = new WebserviceMode2();
                // The presenter is assigned before the service call so the field is already set
                // while rechargeStatusCount runs.
                webserviceMode2.iDashboardPresenter=this;
                webserviceMode2.rechargeStatusCount(encryptedData,strMobile);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRechargeStatusCount(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            // Replies arrive encrypted and are decrypted by a new Cryptography_Android before
            // parsing.
            String decryptedString = cryptography_android.Decrypt(response);
            log.i("getRechargeStatusCount", decryptedString);
            // The anonymous TypeToken subclass keeps the element type that erasure would drop, so
            // Gson builds RechargeStausPojo objects rather than maps; a decrypted array of two
            // objects yields a two-element list.
            ArrayList<RechargeStausPojo> rechargeStatus = gson.fromJson(decryptedString, new TypeToken<ArrayList<RechargeStausPojo>>() {
            }.getType());
            // Reached only when decryption and parsing both succeed; any exception skips the view
            // update.
            iDashboardView.getRechargeStatusResponse(rechargeStatus);
        }catch (Exception e){
        }
    }

    @Override
    public void getSaleReportFailResponse(String msg) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            // Failure replies are decrypted for the log only; the view is not told.
            String decryptedString = cryptography_android.Decrypt(msg);
            log.i("getSaleReportFailResponse", decryptedString);

        }catch (Exception e){
        }
    }

    @Override
    public void getTodaysSuccessRecharge(String response) {

    }

    @Override
    public void getTodaysPendingRecharge(String response) {

    }

    @Override
    public void getTodaysFailRecharge(String response) {

        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String decryptedString = cryptography_android.Decrypt(response);
            log.i("getTodaysFailRecharge", decryptedString);

        }catch (Exception e){
        }
    }

    @Override
    public void getDistributorCommi(String strDate) {
        KeyDataReader keyData = new KeyDataReader();
        String strMobile = keyData.get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            // Same single-field request as getRechargeStatus; only the service method below
            // differs.
            jsonObject.put("Date",strDate);
            String request = jsonObject.toString();
            log.i("Report Request", request);

            String encryptedData = cryptography_android.Encrypt(request);
            log.i("encrypted String", encryptedData);

            if (!encryptedData.equals("")) {

                WebserviceMode2 webserviceMode2 = new WebserviceMode2();
                webserviceMode2.iDashboardPresenter=this;
                webserviceMode2.commissionService(encryptedData,strMobile);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCommission(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            Gson gson = new Gson();
            String decryptedString = cryptography_android.Decrypt(response);
            log.i("getCommission", decryptedString);
            // Commission replies use the same RechargeStausPojo list type as status replies, then
            // go to getCommisssion.
            ArrayList<RechargeStausPojo> rechargeStatus = gson.fromJson(decryptedString, new TypeToken<ArrayList<RechargeStausPojo>>() {
            }.getType());
            iDashboardView.getCommisssion(rechargeStatus);

        }catch (Exception e){
        }
    }
}

/*
 * Runs user activation for a screen. doValidation checks the view's fields in a fixed order and
 * flags the first one that fails. Each outgoing call follows the same path: build a JSON body,
 * encrypt it with Cryptography_Android, and pass it with a key from KeyDataReader to
 * WebServiceModel under an operation name ("UserActivation", "GetUserNameForActivation" or
 * "UplineList"). The presenter registers itself as delegateActivationResponse, so replies come
 * back to decryptActivationResponse, getUserNameResponse or getUplineList. Those methods decrypt
 * the reply and pass the result to the view.
 */
package com.pelrovo.userActivation;

import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.UplinePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.userContent.AllMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationPresenter implements IActivationPresenter {
    /**
     * The view that receives every error, alert, dialog and data call; it is set once in the
     * constructor.
     */
    IActivationView iActivationView;

    LogWriter log = new LogWriter();

    public ActivationPresenter(IActivationView iActivationView) {
        this.iActivationView = iActivationView;
    }

    @Override
    public void validateActivation() {
        // The view is called back only when every check passes; otherwise doValidation has already
        // flagged the failing field.
        if (doValidation()) {
            iActivationView.callActivationPresenter();
        }
    }

    @Override
    public void errorAlert(String msg) {
        iActivationView.errorAlert(msg);
    }

    @Override
    public void ActivateUser(String userTypeId, String name, String shopName, String mobileNo, String address, String emailId, String panNo, String parentId, String services, String userName, String dateOfBirth, String rechargePin) {


        // The key is read again on every request and sent next to the encrypted body, not inside
        // it.
        KeyDataReader keyDataReader = new KeyDataReader();
        String getkey = keyDataReader.get();
        Cryptography_Android myCrypt = new Cryptography_Android();
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("UserTypeID", userTypeId);
            jsonObj.put("Name", name);
            jsonObj.put("ShopeName", shopName);
            jsonObj.put("MobileNo", mobileNo);
            jsonObj.put("Address", address);
            jsonObj.put("EmailId", emailId);
            jsonObj.put("PanNo", panNo);
            jsonObj.put("ParentID", parentId);
            jsonObj.put("Services", services);
            jsonObj.put("UserName", userName);
            jsonObj.put("DateOfBirth", dateOfBirth);
            jsonObj.put("RechargePin", rechargePin);
            // The whole JSON object is encrypted as a single string, so the service sees one
            // opaque body.
            String encryptedStr = myCrypt.Encrypt(jsonObj.toString());

            log.i("encrypted String", encryptedStr);
            // If encryption returns an empty string, nothing is sent and no dialog appears.
            if (!encryptedStr.equals("")) {
                WebServiceModel model = new WebServiceModel();
                // The delegate has to be set before webserviceMethod so the reply reaches this
                // presenter's callbacks.
                model.delegateActivationResponse = this;
                model.webserviceMethod(encryptedStr, getkey, "UserActivation");
                // The dialog is shown only after the request is issued; dismissPDialog closes it.
                showPDialog();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void successAlert(String msg) {
        iActivationView.successAlert(msg);
    }

    @Override
    public void showPDialog() {
        iActivationView.showPDialog();
    }

    @Override
    public boolean doValidation() {
        // Checks stop at the first failure, so one attempt flags at most one field; with an empty
        // name and a bad email, only editNameError is called.
        if (iActivationView.ProprietorName().isEmpty()) {
            iActivationView.editProprietorNameError();
            return false;
        } else if (iActivationView.Name().isEmpty()) {
            iActivationView.editNameError();
            return false;
        } else if (iActivationView.shopName().isEmpty()) {
            iActivationView.editShopNameError();
            return false;
        } else if (iActivationView.Address().isEmpty()) {
            iActivationView.editAddressError();
            return false;
        } else if (iActivationView.MobileNo().isEmpty() || iActivationView.MobileNo().length() < 10) {
            iActivationView.editMobileNoError();
            return false;
        } else if (!isValidEmail(iActivationView.emailId())) {
            iActivationView.editEmailIdError();
            return false;
        } else if (iActivationView.role().equals("Select Role")) {
            iActivationView.selectroleError();
            return false;
        } else if (iActivationView.strDoB().equals("")) {
            iActivationView.editDoBError();
            return false;
        } else if (iActivationView.Pin().isEmpty()) {
            iActivationView.editPinError();
            return false;
        } else if (iActivationView.serviceList().equals("[]")) {
            iActivationView.selectServiceError();
            return false;
        }
        else {
            return true;
        }
    }

    //email checker
    boolean isValidEmail(String email) {
        // Null is handled first because Pattern.matcher throws on a null input.
        if (email == null) {
            return false;
        }
        else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    //PanNumber metching
    boolean isValidPan(String panNumber) {
        // The whole string must be five uppercase letters, four digits, then one uppercase letter:
        // "ABCDE1234F" matches, while "abcde1234f" fails and flags the PAN field on the view.
        String pan_pattern = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern p = Pattern.compile(pan_pattern);
        Matcher m = p.matcher(panNumber);
        if (m.matches()) {
            return true;
        }
        else {
            iActivationView.editPanNumberError();

            return false;
        }
    }

    @Override
    public void dismissPDialog() {
        iActivationView.dismissPDialog();
    }

    @Override
    public void decryptActivationResponse(String bodystr) {
        Cryptography_Android myCrypt = new Cryptography_Android();
        log.i("bodyText : ", bodystr);
        try {
            // The decrypted text decides the outcome: any text containing "Something wrong"
            // becomes an error alert, and any other text is shown in full as a success message.
            String decryptedStr = myCrypt.Decrypt(bodystr);
            log.i("Decrypted body", decryptedStr);
            if (decryptedStr.contains("Something wrong")) {
                iActivationView.errorAlert(decryptedStr);
            }
            else {
                iActivationView.successAlert(decryptedStr);

            }

        }
        catch (Exception e) {
            // If decryption or the alert throws, the user sees the generic message instead of the
            // server text.
            e.printStackTrace();
            iActivationView.errorAlert(AllMessages.somethingWrong);
        }
    }


    @Override
    public void selectUser() {
        KeyDataReader keyDataReader = new KeyDataReader();
        String getkey = keyDataReader.get();

        try {
            WebServiceModel model = new WebServiceModel();
            model.delegateActivationResponse = this;
            // This operation sends an empty body and needs only the key.
            model.webserviceMethod("", getkey, "GetUserNameForActivation");
            showPDialog();

        } catch (Exception e) {
        }

    }

    @Override
    public void getUserNameResponse(String response) {
        Cryptography_Android myCrypt = new Cryptography_Android();

        try {
            String decryptedStr = myCrypt.Decrypt(response);

            log.i("getUserNameResponse", decryptedStr);
            // The reply must be a JSON array, and only the first object's UserName is used; an
            // empty array or a missing field throws, which is only printed, and the view gets
            // nothing.
            JSONArray array = new JSONArray(decryptedStr);
            JSONObject jsonUserObject = array.getJSONObject(0);

            String userName = jsonUserObject.getString("UserName");
            iActivationView.getUserName(userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUplineList(String response) {
        Cryptography_Android myCrypt = new Cryptography_Android();
        try {
            String decryptedStr = myCrypt.Decrypt(response);
            log.i("getUplineList", decryptedStr);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds UplinePojo
            // elements and not generic maps.
            Type listType = new TypeToken<ArrayList<UplinePojo>>() {
            }.getType();
            List<UplinePojo> uplinePojoList = gson.fromJson(decryptedStr, listType);
            // Gson builds an ArrayList for the requested ArrayList type, so this cast holds.
            iActivationView.uplineList((ArrayList<UplinePojo>) uplinePojoList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uplineList(String userId) {
        KeyDataReader keyDataReader = new KeyDataReader();
        String getkey = keyDataReader.get();
        Cryptography_Android myCrypt = new Cryptography_Android();
        JSONObject jsonObj = new JSONObject();
        try {

            // The argument is sent under the "UserTypeID" key.
            jsonObj.put("UserTypeID", userId);
            String jsonString = jsonObj.toString();
            String encryptedStr = myCrypt.Encrypt(jsonString);
            // The plain JSON is logged before the encrypted form, so both can be compared in the
            // log.
            log.i("jsonrequest", jsonString);
            log.i("encrypted String", encryptedStr);
            if (!encryptedStr.equals("")) {
                WebServiceModel model = new WebServiceModel();
                model.delegateActivationResponse = this;
                model.webserviceMethod(encryptedStr, getkey, "UplineList");
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

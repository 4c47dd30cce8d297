/*
 * Launch screen that tries a silent login with the credentials saved in the "loginPrefs"
 * preferences. onCreate sets up crash reporting, reads the app version and opens the preferences,
 * then login() checks the network. With a connection, runLoginTask sends an encrypted JSON request
 * through LoginModel, with this activity as its delegate. A good reply fills the UserDetails
 * statics and opens MainActivity with From=Login. A failed reply, an error callback or a parse
 * failure opens LoginActivity instead. Without a connection, a background thread waits up to 4000
 * ms and then opens LoginActivity.
 */
package com.pelrovo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.LoginDetailsPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.login.ILoginModel;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.login.LoginModel;
import com.pelrovo.networkState.NetworkState;
import com.pelrovo.userContent.UserDetails;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity implements ILoginModel {

    public Boolean saveLogin = true;
    /**
     * The wait loop counts time only while this is true.
     */
    protected boolean _active = true;
    /**
     * Total wait in milliseconds, counted in 500 ms steps.
     */
    protected int _splashTime = 4000;
    Context context = this;
    String version;
    LogWriter log = new LogWriter();
    /**
     * Public and static, set in onCreate; they are null until this activity has been created.
     */
    public static SharedPreferences loginPreference;
    public static SharedPreferences.Editor loginEditor;
    public Boolean logutStatus;
    String SavedUserName, SavedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash_screen);
        GetFireBaseToken getFireBaseToken = new GetFireBaseToken();
        getFireBaseToken.onTokenRefresh();
        // Must run before login(), since runLoginTask sends the version it stores.
        getVersion();
        loginPreference = getSharedPreferences("loginPrefs",
                MODE_PRIVATE);
        saveLogin = loginPreference.getBoolean("saveLogin", false);
        logutStatus = loginPreference.getBoolean("logoutStatus", false);
        loginEditor = loginPreference.edit();
        login();
    }

    /**
     * Builds the login JSON with a fixed UserType of "Partner". The IpAddress field carries the
     * IMEI value passed in. The whole object is encrypted, and only a non-empty ciphertext is
     * sent; the reply comes back through loginResponse, loginResponseFail or errorAlert.
     */
    private void runLoginTask(String username, String password, String IMENo, String appVersion)
    {
        Cryptography_Android mCrypt = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("UserName", username);
            jsonObject.put("Password", password);
            jsonObject.put("IpAddress", IMENo);  //IMENo
            jsonObject.put("UserType", "Partner");
            jsonObject.put("Version", appVersion);
            jsonObject.put("FCMToken", UserDetails.FCMToken);
            String data = mCrypt.Encrypt(jsonObject.toString());
            log.i("encrypted String", data);
            if (!data.equals(""))
            {
                LoginModel loginModel = new LoginModel();
                loginModel.delegate = this;
                loginModel.webserviceMethod(data, "");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void runSplashThread() {
        // Sleeps in 500 ms steps until the total reaches _splashTime or _active turns false: 8
        // steps of 500 ms reach 4000.
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try
                {
                    int waited = 0;
                    while (_active && (waited < _splashTime))
                    {
                        sleep(500);
                        if (_active)
                        {
                            waited += 500;
                        }
                    }
                }
                catch (Exception e)
                {

                }
                finally
                {
                    // In finally, so the login screen still opens if the sleep is interrupted.
                    moveToMainScreen();
                }
            }
        };
        splashTread.start();
    }

    private void moveToMainScreen() {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void loginResponse(String responseMessage) {
        log.i("Login Details", responseMessage);
        Cryptography_Android mCrypt = new Cryptography_Android();
        try
        {
            String loginRes = mCrypt.Decrypt(responseMessage);
            Gson gson = new Gson();
            log.i("Decrypted body", loginRes);
            // The body must be a JSON array; only its first element is read.
            ArrayList<LoginDetailsPojo> tasks = gson.fromJson(loginRes, new TypeToken<ArrayList<LoginDetailsPojo>>(){}.getType());
            // An empty array makes get(0) throw, which the outer catch turns into the login
            // screen.
            UserDetails.Username = tasks.get(0).getUserName();
            UserDetails.Name = tasks.get(0).getName();
            UserDetails.UserType = tasks.get(0).getUserType();
            UserDetails.parentName = tasks.get(0).getParentName();
            UserDetails.UserBalance = tasks.get(0).getCurrentBalance();
            UserDetails.EmailAddress = tasks.get(0).getEmailID();
            UserDetails.Token = tasks.get(0).getToken();
            UserDetails.MobileNumber = tasks.get(0).getMobileNumber();
            UserDetails.UserId = tasks.get(0).getUserID();
            UserDetails.ParentId = tasks.get(0).getParentID();
            UserDetails.ParentMobileNo  = tasks.get(0).getParentMobileNo();
            Log.i("parentName", String.valueOf(UserDetails.parentName));
            Log.i("ParentMobileNo", String.valueOf(UserDetails.ParentMobileNo));
            try
            {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                // MainActivity reads "From" in onCreate and requires it; "Login" also triggers its
                // notification-balance call.
                bundle.putString("From", "Login");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            moveToMainScreen();
        }
    }

    /**
     * Any failure goes to the login screen. The decrypted body is only logged, and a decryption
     * error ends on the same screen.
     */
    @Override
    public void loginResponseFail(String responseFail) {
        try {
            Cryptography_Android mCrypt = new Cryptography_Android();
            String failLoginRes = mCrypt.Decrypt(responseFail);
            Gson gson = new Gson();
            log.i("Decrypted body", failLoginRes);
            moveToMainScreen();
        } catch (Exception e)
        {
            moveToMainScreen();
        }
    }

    @Override
    public void errorAlert(String errorMsg) {
        moveToMainScreen();
    }

    /**
     * Reads versionName for this package from the PackageManager into the version field.
     */
    public void getVersion() {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = info.versionName;
    }

    private void login()
    {
        // A missing username or password reads as "". A password that fails to decrypt also
        // becomes "", so the request still goes out.
        SavedUserName = loginPreference.getString("username", "");
        try {
            SavedPassword = new Cryptography_Android().Decrypt(loginPreference.getString("password", ""));
        } catch (Exception e) {
            SavedPassword = "";
        }
        UserDetails.IMEI = loginPreference.getString("imei", "");
        // Only a connected device attempts the silent login; otherwise the splash wait runs and
        // then opens LoginActivity.
        if (NetworkState.isNetworkConnectionAvailable(context))
        {
            runLoginTask(SavedUserName, SavedPassword, UserDetails.IMEI, version);

        } else {
            runSplashThread();
        }
    }
}

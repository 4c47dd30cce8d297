/*
 * Runs the sign-in screen. It restores remembered credentials, records a device identifier and
 * sends button presses to a LoginPresenterImpl, which is given this activity as its ILoginView. A
 * successful login copies the first returned record into the static UserDetails fields and opens
 * MainActivity. A forgot-password dialog collects a member id and a mobile number for the
 * presenter. Remembered credentials are stored in the "loginPrefs" preferences, with the password
 * encrypted by Cryptography_Android.
 */
package com.pelrovo.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.MainActivity;
import com.pelrovo.MainScreenActivity;
import com.pelrovo.R;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityLoginBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.freeUserRegistration.FreeUserRegistrationActivity;
import com.pelrovo.json.ForgetPasswordPojo;
import com.pelrovo.json.LoginDetailsPojo;
import com.pelrovo.networkState.NetworkState;
import com.pelrovo.permission.GetPermission;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.ApplicationURL;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements ILoginView{

    /**
     * Filled from Settings.Secure.ANDROID_ID in onCreate and copied into UserDetails.IMEI.
     */
    private static String android_id;
    /**
     * Public and static, so other classes can reach the same preferences and editor; both are
     * reassigned on every onCreate.
     */
    public static SharedPreferences loginPreference;
    public static SharedPreferences.Editor loginEditor;
    /**
     * Mirrors the stored "saveLogin" flag; when it is true, onCreate prefills the username and
     * password.
     */
    public Boolean saveLogin= false;

    public Boolean logoutStatus;
    ILoginPresenter loginPresenter;
    CustomProgressDialog progressDialog;
    AlertImpl alert;
    EditText editMemberId,editMobileNo;
    Dialog OTPDialog,dialog;
    Context context = this;
    GetPermission getPermission;
    ActivityLoginBinding activityLoginBinding;
    boolean networkFlag = false;
    /**
     * Sent as the user type. It starts as "Partner" to match the radio button checked in onCreate
     * and changes to "Customer" when the free-user button is chosen.
     */
    String UserType = "Partner";
    Boolean doubleBackToExitPressedOnce = false;
    NetworkState ns = new NetworkState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view below is touched, so it is created first.
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        loginPreference               = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        saveLogin                     = loginPreference.getBoolean("saveLogin", false);
        // A single shared editor, through which saveCredentials and commitClear write later.
        loginEditor                   = loginPreference.edit();
        // Partner is preselected so that the radio group agrees with the default UserType.
        activityLoginBinding.radioBtnPartner.setChecked(true);

        // Restores the remembered login. The stored password is ciphertext and is decrypted before
        // display; if decryption throws, setText is never reached and the password box keeps its
        // layout contents.
        if(saveLogin){
            activityLoginBinding.editUserName.setText(loginPreference.getString("username", ""));
            try {
                activityLoginBinding.editPassword.setText(new Cryptography_Android().Decrypt(loginPreference.getString("password", "")));
            } catch (Exception e) {
            }
            // Only staged on the shared editor; it reaches storage when saveCredentials or
            // commitClear later commits that editor.
            loginEditor.putBoolean("logoutStatus",true);
            activityLoginBinding.checkBox.setChecked(true);
        }

        // A lookup failure is swallowed and the label keeps its layout text. For version "1.2",
        // the label reads "<AppName> Version: 1.2".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version     = pInfo.versionName;
            activityLoginBinding.txtVersion.setText(String.format("%s Version: %s", AllMessages.AppName, version));
        } catch (Exception e) {

        }

        // Built before any click listener is attached, so every handler below can use it. It
        // receives this activity, which implements ILoginView.
        loginPresenter = new LoginPresenterImpl(this);
        alert          = new AlertImpl(this);
        progressDialog = new CustomProgressDialog(this);
        getPermission  = new GetPermission(this);

        // ANDROID_ID is the primary value placed in UserDetails.IMEI, and the telephony id is only
        // a fallback.
        android_id     = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        UserDetails.IMEI = android_id;
        getPermission.checkNetworkPermission();

        // The fallback runs only when the id is an empty string. getDeviceId throws without the
        // phone-state permission, and in that case UserDetails.IMEI stays empty.
        if(UserDetails.IMEI.isEmpty()){
            try {
                TelephonyManager mngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                UserDetails.IMEI = mngr.getDeviceId();
            } catch (Exception e) {

            }
        }

        activityLoginBinding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, so an offline tap only shows a toast and never
                // reaches the presenter.
                if (NetworkState.isNetworkConnectionAvailable(context)){
                    loginPresenter.validateCredentials();
                }
                else {
                    Toast.makeText(context, AllMessages.pleaseCheckInternet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        activityLoginBinding.txtForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordDialog();
            }
        });

        // Maps the checked radio button to the string the presenter reads through getUserType; any
        // other id leaves UserType unchanged.
        activityLoginBinding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtnPartner:
                        UserType = "Partner";
                        break;
                    case R.id.radioBtnFree:
                        UserType = "Customer";
                        break;
                }
            }
        });

        // Opens FreeUserRegistrationActivity without finishing this screen, so back returns here.
        activityLoginBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,FreeUserRegistrationActivity.class);
                startActivity(intent);
            }
        });

        // Press-and-hold reveal: a press switches the password field to plain text and a release
        // restores the password variation. Returning true consumes every touch, so the icon never
        // receives click events.
        activityLoginBinding.showPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        activityLoginBinding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        activityLoginBinding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return true;
            }
        });

        // Empties both fields, removes the stored username and password keys with an immediate
        // commit, and unticks remember-me.
        activityLoginBinding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityLoginBinding.editUserName.setText("");
                activityLoginBinding.editPassword.setText("");
                loginPreference.edit().remove("username").commit();
                loginPreference.edit().remove("password").commit();
                activityLoginBinding.checkBox.setChecked(false);
            }
        });

        activityLoginBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens ApplicationURL.PlayStoreURL with ACTION_VIEW. If no app handles it, the exception is
     * printed and the screen stays as it is.
     */
    public void update(){
        try{
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(ApplicationURL.PlayStoreURL));
            startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void warningAlert() {

    }

    @Override
    public String getUserName() {
        // The username is trimmed but getPassword is not, so leading or trailing spaces in a
        // password are kept.
        return activityLoginBinding.editUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return activityLoginBinding.editPassword.getText().toString();
    }

    @Override
    public void UserNameError() {
        // AllMessages.pleaseEnter is a format string whose placeholder receives the field label.
        // Focus moves to the field so its error popup shows.
        activityLoginBinding.editUserName.setError(String.format(AllMessages.pleaseEnter, "Username"));
        activityLoginBinding.editUserName.requestFocus();
    }

    @Override
    public void PasswordError() {
        activityLoginBinding.editPassword.setError(String.format(AllMessages.pleaseEnter, "Password"));
        activityLoginBinding.editPassword.requestFocus();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String message) {
        // The replies "Invalid User" and "FAILURE" are replaced by the generic wrong-credentials
        // message, and any other text is shown as received. A null message throws here.
        if (message.equals("Invalid User") || message.equals("FAILURE")) {
            alert.errorAlert(AllMessages.wrongUsernamePassword);
        } else {
            alert.errorAlert(message);
        }
    }

    @Override
    public void successAlert(String message) {
        alert.successAlert(message);
    }

    /**
     * Stores the raw field text rather than the trimmed getUserName value, and encrypts the
     * password. If encryption throws, the password key is skipped but the other keys still commit.
     */
    @Override
    public void saveCredentials() {
        loginEditor.putBoolean("saveLogin", true);
        loginEditor.putString("username", activityLoginBinding.editUserName.getText().toString());
        try {
            loginEditor.putString("password", new Cryptography_Android().Encrypt(activityLoginBinding.editPassword.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginEditor.putString("imei",UserDetails.IMEI);
        loginEditor.commit();
    }

    /**
     * Removes every key in loginPrefs, including saveLogin, so the next launch starts with empty
     * fields.
     */
    @Override
    public void commitClear() {
        loginEditor.clear();
        loginEditor.commit();
    }

    @Override
    public void checkButtonError() {
        Toast.makeText(this,"Please Select User Type",Toast.LENGTH_SHORT).show();
    }

    /**
     * The remember-me box decides whether credentials are saved or all stored keys are wiped. The
     * first record then fills the static UserDetails fields. An empty list throws at get(0) after
     * the preferences have already been changed.
     */
    @Override
    public void loginSuccess(ArrayList<LoginDetailsPojo> successClass) {
        if (activityLoginBinding.checkBox.isChecked()) {
            saveCredentials();
        }else {
            commitClear();
        }
        UserDetails.Username    = successClass.get(0).getUserName();
        UserDetails.Name        = successClass.get(0).getName();
        UserDetails.UserType    = successClass.get(0).getUserType();
        UserDetails.parentName  = successClass.get(0).getParentName();
        UserDetails.UserBalance = successClass.get(0).getCurrentBalance();
        UserDetails.EmailAddress= successClass.get(0).getEmailID();
        UserDetails.Token       = successClass.get(0).getToken();
        UserDetails.MobileNumber= successClass.get(0).getMobileNumber();
        UserDetails.UserId      = successClass.get(0).getUserID();
        UserDetails.ParentId    = successClass.get(0).getParentID();
        UserDetails.ParentMobileNo = successClass.get(0).getParentMobileNo();

        // MainActivity receives From=Login in its extras, and finish takes this screen off the
        // back stack.
        try {
            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("From","Login");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }catch (Exception e){

        }
    }

    /**
     * Relies on showForgotPasswordDialog having run earlier, because dialog is null until then.
     */
    @Override
    public void forgotPass(ArrayList<ForgetPasswordPojo> successClass) {
        dialog.dismiss();
    }

    @Override
    public void showForgotPasswordDialog() {
        // A new Dialog is built on every call and replaces the field, so editMemberId and
        // editMobileNo always refer to the latest dialog's inputs.
        dialog = new Dialog(context,R.style.ThemeWithCorners);
        // Android throws if a window feature is requested after content is added, so this call
        // must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.activity_forgot_password);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("Reset Password");
        Button dialogButton = dialog.findViewById(R.id.btn_forget);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        editMemberId  = dialog.findViewById(R.id.editMemberId);
        editMobileNo  = dialog.findViewById(R.id.editMobileNo);

        getWindow().setSoftInputMode(512);
        dialog.show();

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands validation to the presenter. The dialog closes only through forgotPass,
                // forgotsuccess or Cancel.
                loginPresenter.validateForgotPassword();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public String getForgotUserName() {
        // Reads from the latest forgot-password dialog. Called before any dialog was shown, it
        // throws because the field is still null.
        return editMemberId.getText().toString().trim();
    }

    @Override
    public String getForgotMobileNo() {
        return editMobileNo.getText().toString().trim();
    }

    @Override
    public String getUserType() {
        // Returns "Partner" or "Customer", as set by the radio listener.
        return UserType;
    }

    @Override
    public void ForgotUserNameError() {
        editMemberId.setError(String.format(AllMessages.pleaseEnter, "Username"));
        editMemberId.requestFocus();
    }

    @Override
    public void ForgotMobileNameError() {
        editMobileNo.setError(String.format(AllMessages.pleaseEnter, "Mobile No"));
        editMobileNo.requestFocus();
    }

    @Override
    public void forgotsuccess(String message) {
        // The reset dialog is closed before the success alert appears.
        dialog.dismiss();
        alert.successAlert(message);
    }

    /**
     * If the package lookup fails, info stays null and the return line throws
     * NullPointerException.
     */
    @Override
    public String getVersion() {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    @Override
    public void versionUpdate(String message) {
        // The confirm button dismisses the warning and then opens the store page through update.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Application Update Alert")
                .setCustomImage(R.mipmap.ic_launcher)
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        update();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes this activity, and MainScreenActivity is then opened in
        // its place.
        super.onBackPressed();
        startActivity(new Intent(context,MainScreenActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so it does not outlive this activity's window.
        progressDialog.dismissPDialog();
    }
}

/*
 * Declares what the login screen offers its presenter: getters for the typed credentials, user
 * type, forgot-password fields and app version; hooks that flag individual fields; alerts and
 * progress; credential storage; and the hand-off after a successful login or password reset.
 */
package com.pelrovo.login;

import com.pelrovo.json.ForgetPasswordPojo;
import com.pelrovo.json.LoginDetailsPojo;

import java.util.ArrayList;

public interface ILoginView {
    String getUserName();
    String getPassword();
    String getUserType();
    void showProgressDialog();
    void UserNameError();
    void PasswordError();
    void dismissPDialog();
    void errorAlert(String message);
    void successAlert(String message);
    void warningAlert();
    void checkButtonError();
    void loginSuccess(ArrayList<LoginDetailsPojo> successClass);
    void forgotPass(ArrayList<ForgetPasswordPojo> successClass);
    void showForgotPasswordDialog();
    String getForgotMobileNo();
    String getForgotUserName();
    void ForgotUserNameError();
    void ForgotMobileNameError();
    void saveCredentials();
    void commitClear();
    void forgotsuccess(String message);
    String getVersion();
    void versionUpdate(String message);
}

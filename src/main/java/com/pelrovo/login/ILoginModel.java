/*
 * Declares callbacks that receive a login reply, a failed-login reply or an error message.
 */
package com.pelrovo.login;

public interface ILoginModel {

    void loginResponse(String encryptString);
    void loginResponseFail(String encryptString);
    void errorAlert(String message);

}

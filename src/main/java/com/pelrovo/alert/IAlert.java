/*
 * Contract for showing an error, success or warning message.
 */
package com.pelrovo.alert;

public interface IAlert {
    public void errorAlert(String error);
    public void successAlert(String success);
    public void warningAlert(String warning);


}

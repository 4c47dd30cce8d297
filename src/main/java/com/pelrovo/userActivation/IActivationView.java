/*
 * The activation screen as seen by its presenter: string getters return the form values, per-field
 * error methods flag invalid input, and the rest show or hide progress, show alerts, or receive a
 * fetched user name and an upline list.
 */
package com.pelrovo.userActivation;

import com.pelrovo.json.UplinePojo;

import java.util.ArrayList;

public interface IActivationView {

    void callActivationPresenter();

    String shopName();

    String role();

    String emailId();

    String Pin();

    /**
     * The selected services are returned as text; the presenter treats the exact string "[]" as
     * none selected.
     */
    String serviceList();

    String ProprietorName();

    String Name();

    String Address();

    String MobileNo();

    String PanNumber();

    String strDoB();

    void editProprietorNameError();

    void editShopNameError();

    void selectroleError();

    void editNameError();

    void editAddressError();

    void confirmClick();

    void editEmailIdError();

    void editPanNumberError();

    void editMobileNoError();

    void editPinError();

    void selectServiceError();

    void checkBoxError();

    void editDoBError();

    void showPDialog();

    void successAlert(String msg);

    void errorAlert(String msg);

    void dismissPDialog();

    void getUserName(String userName);

    void uplineList(ArrayList<UplinePojo> data);

}

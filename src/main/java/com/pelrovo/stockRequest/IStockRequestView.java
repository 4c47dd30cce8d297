/*
 * The stock request screen as seen by its presenter: string getters return the entered form
 * values, per-field methods flag input errors, and the remaining methods show or hide progress,
 * show alerts or clear the form.
 */
package com.pelrovo.stockRequest;

public interface IStockRequestView {
    public String ParentId();

    public void confirmClick();

    public String spPayMode();

    public String Amount();

    public String BankName();

    public String UTRNumber();

    public String Remark();

    public void showPDialog();

    public void dismissPDialog();

    public void editAmountError();

    public void editBankNameError();

    public void editUTRError();


    public void editRemarkError();

    public void successAlert(String msg);

    public void errorAlert(String msg);

    public void clear();

}

package com.pelrovo.dashBoard;

import com.pelrovo.json.RechargeStausPojo;

import java.util.ArrayList;

/**
 * Receives the parsed status counts and commission rows.
 */
public interface IDashboardView {
    public void getRechargeStatusResponse(ArrayList<RechargeStausPojo> rechargeStatus);
    public void getCommisssion(ArrayList<RechargeStausPojo> rechargeStatus);

}

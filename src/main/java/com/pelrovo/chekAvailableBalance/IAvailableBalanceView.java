/*
 * Callback through which a view receives the fetched list of AvailableBalancePojo entries.
 */
package com.pelrovo.chekAvailableBalance;

import com.pelrovo.json.AvailableBalancePojo;

import java.util.ArrayList;

public interface IAvailableBalanceView {
    public void availableBalance(ArrayList<AvailableBalancePojo> fetchBalance);
}

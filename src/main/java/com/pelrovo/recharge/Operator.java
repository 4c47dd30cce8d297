/*
 * Builds each spinner list from alternating label and code arguments through list(), which puts a
 * placeholder row first. The SMS variants copy a screen list without its first row. Every getter
 * builds fresh ItemData objects, so no two calls share rows. allOperator is the one piece of state
 * kept across calls and screens.
 */
package com.pelrovo.recharge;

import com.pelrovo.R;
import com.pelrovo.json.OperatorPojo;

import java.util.ArrayList;

/**
 * Operator lists for the recharge, SMS and complaint spinners. Item 0 of each screen list is the
 * "no operator" row (opcode "-1"); the SMS lists have none. Opcodes must match the server's ids.
 */
public class Operator {

    /**
     * Static, so every screen shares one list. PrepaidFragment.operatorResponse replaces it with
     * the server's operators.
     */
    public static ArrayList<OperatorPojo> allOperator = new ArrayList<>();

    /**
     * textAndCode must alternate label and code and have an even length, since each step reads
     * textAndCode[i + 1]. For example, list("Select Operator", "Airtel", "AT") gives two rows: the
     * placeholder with code "-1", then Airtel with "AT".
     */
    private ArrayList<ItemData> list(String placeholder, String... textAndCode) {
        ArrayList<ItemData> list = new ArrayList<>();
        list.add(new ItemData(placeholder, R.mipmap.ic_launcher, "-1"));
        for (int i = 0; i < textAndCode.length; i += 2) {
            list.add(new ItemData(textAndCode[i], R.mipmap.ic_launcher, textAndCode[i + 1]));
        }
        return list;
    }

    /**
     * subList(1, size) drops row 0 and is copied into a new ArrayList. The result therefore does
     * not depend on the source list, which list() always builds with at least the placeholder row.
     */
    private ArrayList<ItemData> withoutPlaceholder(ArrayList<ItemData> list) {
        return new ArrayList<>(list.subList(1, list.size()));
    }

    public ArrayList<ItemData> getMobileOpertor() {
        // Gives nine rows: the placeholder at position 0, then eight operators at positions 1 to
        // 8.
        return list("Select Operator", "Airtel", "AT", "Vodafone", "VF", "Idea", "ID", "Jio", "JO",
                "BSNL", "BS", "Telenor", "TN", "Tata Docomo", "TD", "MTNL", "MT");
    }

    public ArrayList<ItemData> getPostpaidOpertor() {
        return list("Select Operator", "Airtel Postpaid", "PAT", "Vodafone Postpaid", "PVF",
                "Idea Postpaid", "PID", "Jio Postpaid", "PJO", "BSNL Postpaid", "PBS");
    }

    public ArrayList<ItemData> getDthOperator() {
        return list("Select Operator", "Airtel Digital TV", "DA", "Dish TV", "DD", "Tata Sky", "DT",
                "Videocon D2H", "DV", "Sun Direct", "DS");
    }

    public ArrayList<ItemData> getDatacardOpertor() {
        return list("Select Operator", "Airtel Datacard", "CAT", "Vodafone Datacard", "CVF",
                "Idea Netsetter", "CID", "BSNL Datacard", "CBS", "Tata Photon", "CTP");
    }

    public ArrayList<ItemData> getLandLineOperator() {
        return list("Select Operator", "Airtel Landline", "LAT", "BSNL Landline", "LBS",
                "MTNL Delhi", "LMD", "Tata Teleservices", "LTT");
    }

    /**
     * The placeholder label is empty: ElectricityBillPresenter.validate() rejects an empty label.
     */
    public ArrayList<ItemData> getElectricityOperator() {
        return list("", "MSEB", "EMS", "Torrent Power", "ETP", "UGVCL", "EUG", "MGVCL", "EMG",
                "DGVCL", "EDG", "PGVCL", "EPG", "BEST Mumbai", "EBE");
    }

    public ArrayList<ItemData> getMobileSMSOpertor() {
        // Gives the eight mobile operators without the placeholder, so here position 0 is Airtel.
        return withoutPlaceholder(getMobileOpertor());
    }

    public ArrayList<ItemData> getDthSMSOperator() {
        return withoutPlaceholder(getDthOperator());
    }

    public ArrayList<ItemData> getPostpaidSMSOpertor() {
        return withoutPlaceholder(getPostpaidOpertor());
    }
}

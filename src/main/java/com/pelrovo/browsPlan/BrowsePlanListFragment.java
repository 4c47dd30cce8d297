/*
 * Shows one category of recharge plans in a ListView. The category key comes from the fragment's
 * "plans" argument. The full JSON response and the "Mobile" or "DTH" mode come from the host
 * activity's intent extras. The response is parsed with Gson into the matching main object, and
 * the chosen list is passed to one of three adapter setters. An empty response or an unmatched key
 * leaves the list without an adapter.
 */
package com.pelrovo.browsPlan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.R;
import com.pelrovo.adapter.BrowsePlansAdapterList;
import com.pelrovo.adapter.DTHAddOnAdapter;
import com.pelrovo.adapter.DTHPlanAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.json.DTHPlansAddOnPojo;
import com.pelrovo.json.DTHPlansMainPojo;
import com.pelrovo.json.DTHPlansPojo;
import com.pelrovo.json.ViewPlansDecPojo;
import com.pelrovo.json.ViewplansMainpojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.progressDialog.CustomProgressDialog;

import java.util.List;

public class BrowsePlanListFragment extends Fragment {
    ListView listView;
    CustomProgressDialog progressDialog;
    Bundle b, extras;
    String strUrl, cirName, itemString, opName, plan, btnClick;
    AlertImpl alert;
    String plansResponse = "";
    LogWriter log = new LogWriter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.browse_listview, container, false);
        listView = v.findViewById(R.id.listView);
        b = this.getArguments();
        // Filled in by the pager that created this fragment, for example "Add-On Pack" from
        // DTHPlansPager.
        plan = b.getString("plans");
        progressDialog = new CustomProgressDialog(getContext());
        alert = new AlertImpl(getContext());
        extras = getActivity().getIntent().getExtras();
        plansResponse = extras.getString("plansResponse");
        btnClick = extras.getString("btnClick");
        log.i("plansResponse", plansResponse);
        // An empty response skips parsing entirely, so the page stays blank.
        if (!plansResponse.equals("")) {
            if (btnClick.equals("Mobile")) {
                // Every page fragment parses the whole response again and keeps only its own list.
                ViewplansMainpojo mainpojo = new Gson().fromJson(plansResponse, new TypeToken<ViewplansMainpojo>() {
                }.getType());
                // Keys are matched exactly and case-sensitively. For example, "top" selects the
                // tOPUP list, while "Top" matches no branch and leaves the list empty.
                if (plan.equals("full")) {
                    setAdapter(mainpojo.getfULLTT());
                } else if (plan.equals("top")) {
                    setAdapter(mainpojo.gettOPUP());
                } else if (plan.equals("2g")) {
                    setAdapter(mainpojo.get_2G());
                } else if (plan.equals("3g")) {
                    setAdapter(mainpojo.get_3G4G());
                } else if (plan.equals("SMS")) {
                    setAdapter(mainpojo.getsMS());
                } else if (plan.equals("RATECUTTER")) {
                    setAdapter(mainpojo.getrATECUTTER());
                } else if (plan.equals("Romaing")) {
                    setAdapter(mainpojo.getRomaing());
                } else if (plan.equals("COMBO")) {
                    setAdapter(mainpojo.getcOMBO());
                } else if (plan.equals("FRC")) {
                    setAdapter(mainpojo.getfRC());
                }
            } else if (btnClick.equals("DTH")) {
                DTHPlansMainPojo dthPlansMainPojo = new Gson().fromJson(plansResponse, new TypeToken<DTHPlansMainPojo>() {
                }.getType());
                // These two keys are the strings DTHPlansPager puts in the "plans" argument.
                if (plan.equals("Add-On Pack")) {
                    setAddOnAdapter(dthPlansMainPojo.getAddOnPack());
                } else if (plan.equals("Plans")) {
                    setDTHPlanAdapter(dthPlansMainPojo.getPlan());
                }
            }
        }
        return v;
    }

    /**
     * An adapter is attached only for a non-empty list. A null list makes size() throw, the catch
     * absorbs it, and the ListView is left empty.
     */
    private void setAddOnAdapter(List<DTHPlansAddOnPojo> addOnPacks) {
        try {
            if (addOnPacks.size() != 0) {
                DTHAddOnAdapter dthAddOnAdapter = new DTHAddOnAdapter(getActivity(), addOnPacks);
                listView.setAdapter(dthAddOnAdapter);
            }
        } catch (Exception e) {
        }
    }

    private void setAdapter(List<ViewPlansDecPojo> viewPlansDecPojos) {
        try {
            if (viewPlansDecPojos.size() != 0) {
                BrowsePlansAdapterList browsePlansAdapterList = new BrowsePlansAdapterList(getActivity(), viewPlansDecPojos);
                listView.setAdapter(browsePlansAdapterList);
            }
        } catch (Exception e) {
        }
    }

    private void setDTHPlanAdapter(List<DTHPlansPojo> dthPlansPojos) {
        try {
            if (dthPlansPojos.size() != 0) {
                DTHPlanAdapter dthPlanAdapter = new DTHPlanAdapter(getActivity(), dthPlansPojos);
                listView.setAdapter(dthPlanAdapter);
            }
        } catch (Exception e) {
        }
    }
}

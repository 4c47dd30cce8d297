/*
 * Backs an autocomplete field with upline members, showing each as user name and mobile and
 * matching typed text against name, mobile or user id. Three lists work together: listMemebers is
 * what the adapter displays and counts, listMemebers_All is the fixed full copy the filter
 * searches, and listMemebers_Suggestion is scratch space for one filter pass. performFiltering
 * builds the matches on the filter's worker thread, and publishResults replaces the displayed list
 * with them and notifies the view. Choosing a suggestion puts only the user name into the field.
 */
package com.pelrovo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.UplinePojo;

import java.util.ArrayList;
import java.util.List;

public class UplineTextAdapter extends ArrayAdapter<UplinePojo> implements Filterable {

    private final Context mContext;
    private final int mLayoutResourceId;
    private final List<UplinePojo> listMemebers;
    private final List<UplinePojo> listMemebers_All;
    private final List<UplinePojo> listMemebers_Suggestion;

    public UplineTextAdapter(Context context, int layoutResource, List<UplinePojo> storeList) {
        super(context, layoutResource, storeList);
        mContext = context;

        mLayoutResourceId = layoutResource;
        // Both lists are new copies, so the filter can clear listMemebers without losing the full
        // set kept in listMemebers_All.
        listMemebers = new ArrayList<UplinePojo>(storeList);
        listMemebers_All = new ArrayList<UplinePojo>(storeList);
        listMemebers_Suggestion = new ArrayList<UplinePojo>();
    }


    /**
     * Count and items come from listMemebers rather than from the list given to the base class, so
     * they follow the latest filter result.
     */
    @Override
    public int getCount() {
        return listMemebers.size();
    }


    @Override
    public UplinePojo getItem(int position) {
        return listMemebers.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        try {
            // A recycled convertView is reused and only a null one is inflated; mContext must be
            // an Activity to supply the inflater.
            if (convertView == null) {

                LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
                convertView = inflater.inflate(mLayoutResourceId, parent, false);
            }

            UplinePojo member = getItem(position);

            TextView txtAutoText = convertView.findViewById(R.id.autoText);
            // For example, user name A with mobile 123 is shown as A-123.
            txtAutoText.setText(member.getUserName() + "-" + member.getMobileNumber());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            public String convertResultToString(Object resultValue)
            {
                // Only the user name is returned, so selecting a row fills the field with the
                // name, not the name-and-mobile text shown in the list.
                return ((UplinePojo)(resultValue)).getUserName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // This shared suggestion list is cleared and refilled on each pass, so a copy
                    // of it is published as the results.
                    listMemebers_Suggestion.clear();
                    for (UplinePojo member : listMemebers_All) {
                        String userName = member.getUserName();
                        String mobileNumber = member.getMobileNumber();
                        String userId = String.valueOf(member.getUserID());

                        // Matching is a case-sensitive substring test on any of the three fields,
                        // so typing 45 matches user id 1456 or any mobile containing 45.
                        if (userName.contains(constraint.toString())
                                || mobileNumber.contains(constraint.toString())
                                || userId.contains(constraint.toString())) {
                            listMemebers_Suggestion.add(member);
                        }
                    }
                    filterResults.values = new ArrayList<UplinePojo>(listMemebers_Suggestion);
                    filterResults.count = listMemebers_Suggestion.size();
                } else {
                    // A null constraint yields empty results with a count of 0.
                    return new FilterResults();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // The displayed list is cleared first, so a pass with no matches leaves it empty,
                // while a null constraint restores the full list.
                listMemebers.clear();
                if (results != null && results.count > 0)
                {
                    List<?> objects = (List<?>) results.values;
                    for (Object object : objects) {
                        if (object instanceof UplinePojo) {
                            listMemebers.add((UplinePojo) object);
                        }
                    }
                }
                else if (constraint == null){
                    // no filter, add entire original list back in
                    listMemebers.addAll(listMemebers_All);
                }
                notifyDataSetChanged();
            }
        };
    }

}

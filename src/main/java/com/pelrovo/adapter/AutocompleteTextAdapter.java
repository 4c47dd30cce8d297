/*
 * Supplies downline members to an autocomplete text field. Each member is shown as the name
 * followed by the username in parentheses. Members are filtered by username, mobile number or
 * name. The constructor makes two copies of the given list: one that the view reads and a full one
 * that the filter searches. performFiltering collects matches into a reused suggestion list and
 * hands a copy of it to publishResults. publishResults then rewrites the shown list on the UI
 * thread and notifies the view. Picking a suggestion puts that member's username into the field,
 * not the displayed text.
 */
package com.pelrovo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.BalTransDownlineListPojo;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteTextAdapter extends ArrayAdapter<BalTransDownlineListPojo> implements Filterable {

    private final Context mContext;
    private final int mLayoutResourceId;
    /**
     * The list that getCount, getItem and getView read. publishResults clears and refills it on
     * every filter pass.
     */
    private final List<BalTransDownlineListPojo> listMemebers;
    /**
     * The unfiltered list that every filter pass searches. The shown code only reads it, so it
     * keeps the full set given to the constructor.
     */
    private final List<BalTransDownlineListPojo> listMemebers_All;
    private final List<BalTransDownlineListPojo> listMemebers_Suggestion;

    public AutocompleteTextAdapter(final Context context, final int layoutResourceId, final List<BalTransDownlineListPojo> listMembers) {
        // The superclass receives the caller's list, but getCount and getItem are overridden to
        // read listMemebers. The view therefore shows whatever the filter last wrote into that
        // copy.
        super(context, layoutResourceId, listMembers);
        mContext = context;
        mLayoutResourceId = layoutResourceId;
        this.listMemebers = new ArrayList<>(listMembers);
        this.listMemebers_All = new ArrayList<>(listMembers);
        this.listMemebers_Suggestion = new ArrayList<>();
    }

    public int getCount() {
        return listMemebers.size();
    }

    public BalTransDownlineListPojo getItem(int position) {
        return listMemebers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // The context must be an Activity for this cast. If it is not, the exception is
                // caught and convertView is returned as it came in.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        mLayoutResourceId, parent, false);
            }
            final BalTransDownlineListPojo item = getItem(position);

            final TextView txtAutoText = convertView.findViewById(R.id.autoText);
            // For example, a member with name "Name" and username "u1" is shown as "Name(u1)".
            txtAutoText.setText(item.getName() + "(" + item.getUserName() + ")");
        } catch (
                final Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            public String convertResultToString(final Object resultValue) {
                // When the user picks a row, the field text is set to this string, so the field
                // holds the username alone.
                return ((BalTransDownlineListPojo) resultValue).getUserName();
            }

            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // A null constraint returns empty results (count 0, values null). publishResults
                // treats that as a request to restore the full list.
                if (constraint != null) {
                    // The suggestion list is reused across calls, so publishResults gets a copy
                    // of it, which a later filter pass cannot clear or refill.
                    listMemebers_Suggestion.clear();
                    // A member matches when the typed text is a substring of its username, mobile
                    // number or name. The mobile number is compared exactly as typed, with no case
                    // change.
                    for (int i = 0; i < listMemebers_All.size(); i++) {
                        // Username, name and the typed text are lowercased, so matching ignores
                        // case.
                        if (listMemebers_All.get(i).getUserName().toLowerCase()
                                .contains(constraint.toString().toLowerCase())
                                || listMemebers_All.get(i).getMobileNumber()
                                .contains(constraint.toString())
                                || listMemebers_All.get(i).getName().toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {

                            listMemebers_Suggestion.add(listMemebers_All.get(i));
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = new ArrayList<>(listMemebers_Suggestion);
                    filterResults.count = listMemebers_Suggestion.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(final CharSequence constraint,
                                          final FilterResults results) {
                // The shown list is emptied first, so results from an earlier pass never mix with
                // the new ones.
                listMemebers.clear();
                if (results != null && results.count > 0) {

                    final List<?> result = (List<?>) results.values;
                    try {
                        for (final Object object : result) {
                            // The results list is typed loosely, so the instanceof check skips
                            // anything that is not a member.
                            if (object instanceof BalTransDownlineListPojo) {
                                listMemebers.add((BalTransDownlineListPojo) object);

                            }
                        }
                    } catch (final Exception e) {
                    }
                } else if (constraint == null) {
                    // The full list comes back only when the constraint is null. Typed text that
                    // matches nothing, such as "zz" when no field contains it, leaves the list
                    // empty.
                    listMemebers.addAll(listMemebers_All);

                }
                // Tells the view to redraw from the list just rebuilt. Without this call, the
                // dropdown would keep showing the old suggestions.
                notifyDataSetChanged();
            }
        };

    }
}

package com.pelrovo.downlinelist;

import com.pelrovo.json.DownlineListPojo;

import java.util.ArrayList;

/**
 * The downline member list screen as its presenter drives it.
 */
public interface IDownlineListView {
    /**
     * list is never null; the presenter skips a null result.
     */
    void downlineList(ArrayList<DownlineListPojo> list);

    void showPDialog();

    void dismissPDialog();

    void errorAlert(String message);
}

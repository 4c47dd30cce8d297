package com.pelrovo.fragment;

/**
 * Customer Care screen of the drawer: the same support contacts as the Help screen.
 */
public class CustomerCareFragment extends HelpFragment {
}

/*
 * Builds the balance-transfer menu through data binding and hides slots by the signed-in user's
 * type, read from UserDetails. Every tap then goes through one onClick that maps the tapped view
 * to an activity class. The fragment registers itself as the listener for all eight views. That
 * means transferBinding and stockRequest must both be set before any tap arrives.
 */
package com.pelrovo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovo.R;
import com.pelrovo.balanceTransfer.BalanceReverseActivity;
import com.pelrovo.balanceTransfer.BalanceTransferActivity;
import com.pelrovo.balanceTransfer.WalletToWalletTransferActivity;
import com.pelrovo.databinding.FragmentBalanceTransferBinding;
import com.pelrovo.downlinelist.DownlineListActivity;
import com.pelrovo.report.balanceReport.BalanceReportActivity;
import com.pelrovo.report.balanceReport.ReverseReportActivity;
import com.pelrovo.report.balanceReport.WalletTransferReport;
import com.pelrovo.stockRequest.StockRequestActivity;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

/**
 * Transfer hub: each image opens its screen. A Retailer or ApiUser has no downline, so the
 * transfer, downline, reverse and reverse report slots are hidden for them; the Admin has no parent
 * to ask for stock.
 */
public class TransferFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept as a field because onClick compares the tapped view against its bound children by
     * reference.
     */
    FragmentBalanceTransferBinding transferBinding;
    /**
     * Found by id rather than through the binding, and kept so onClick can match it the same way
     * as the bound views.
     */
    View stockRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        transferBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_transfer, container, false);
        View rootView = transferBinding.getRoot();
        stockRequest = rootView.findViewById(R.id.stockRequest);

        // Checked once per view creation against the static UserDetails.UserType. Retailer and
        // ApiUser lose four slots, Admin loses only the stock-request layout, and any other type
        // sees everything. UserDetails.UserType must be non-null for equals to be called on it.
        if (UserDetails.UserType.equals(UserType.Retailer) || UserDetails.UserType.equals(UserType.ApiUser)) {
            transferBinding.balanceTransferLay.setVisibility(View.GONE);
            transferBinding.LayDownLine.setVisibility(View.GONE);
            transferBinding.btnBalanceReverse.setVisibility(View.GONE);
            transferBinding.LayBalRevers.setVisibility(View.GONE);
        } else if (UserDetails.UserType.equals(UserType.Admin)) {
            // Hides the enclosing layout rather than the stockRequest view itself, whose listener
            // is still attached below.
            rootView.findViewById(R.id.LayStockRequest).setVisibility(View.GONE);
        }

        // Hidden views still get listeners; being GONE keeps them from receiving taps.
        transferBinding.balanceReport.setOnClickListener(this);
        transferBinding.balanceTransfer.setOnClickListener(this);
        transferBinding.downlineList.setOnClickListener(this);
        transferBinding.balanceReverse.setOnClickListener(this);
        transferBinding.balReverseRepo.setOnClickListener(this);
        transferBinding.walletTrasReport.setOnClickListener(this);
        transferBinding.walletTransfer.setOnClickListener(this);
        stockRequest.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Each branch matches one registered view by identity. For example, a tap on
        // walletTransfer picks WalletToWalletTransferActivity, which is then started below.
        Class<?> screen = null;
        if (view == transferBinding.balanceReport) {
            screen = BalanceReportActivity.class;
        } else if (view == transferBinding.balanceTransfer) {
            screen = BalanceTransferActivity.class;
        } else if (view == transferBinding.downlineList) {
            screen = DownlineListActivity.class;
        } else if (view == transferBinding.balanceReverse) {
            screen = BalanceReverseActivity.class;
        } else if (view == transferBinding.balReverseRepo) {
            screen = ReverseReportActivity.class;
        } else if (view == transferBinding.walletTrasReport) {
            screen = WalletTransferReport.class;
        } else if (view == transferBinding.walletTransfer) {
            screen = WalletToWalletTransferActivity.class;
        } else if (view == stockRequest) {
            screen = StockRequestActivity.class;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}

/*
 * Base for activities that list merchants in a vertical recycler list and share one row-click
 * handler. Tapping a row logs an analytics event and opens the merchant's detail page. Taps on a
 * row's follow, contact and location buttons go through onItemChildClick. Following requires a
 * logged-in user; otherwise the login screen opens. toggleFollow redraws the list only after the
 * server accepts the change.
 */
package com.qualedex.application.ui.merchant;

import api.FollowRequest;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseListActivity;
import com.qualedex.application.util.Analytics;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public abstract class BaseMerchantListActivity extends BaseListActivity<Merchant> {

    /**
     * Kept as the concrete MerchantListAdapter so subclasses can call its own methods; it is the
     * same object that createAdapter returns to the base class.
     */
    protected MerchantListAdapter merchantAdapter;

    /**
     * Sends -1 to unfollow or 1 to follow, based on the flag at tap time. The flag takes the sent
     * state only after the server succeeds, so a failure leaves the row unchanged and shows the
     * message. Two quick taps both send the same status because the flag has not changed yet.
     */
    private void toggleFollow(final Merchant merchant) {
        int status = merchant.isFollow() ? -1 : 1;
        HttpRequest<String> request = new FollowRequest(merchant.getUid(), status);
        request.setCallback(new RequestCallback<String>() {

            @Override
            public void onSuccess(String data) {
                merchant.setFollow(status == 1);
                // The whole list is redrawn so the button of the changed row shows its new follow
                // state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();

            }
        });
        request.execute(this);
    }

    @Override
    protected RecyclerViewAdapter<Merchant> createAdapter() {
        merchantAdapter = new MerchantListAdapter(this);
        return merchantAdapter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The last argument is true here, while the fragment version passes false and also pads
        // the sides.
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 8, 0, true));
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The merchant is looked up by adapter position before the switch, so every button case
        // acts on the row that was tapped.
        final Merchant item = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_follow:
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    toggleFollow(item);
                } else {
                    Navigator.toLogin(getActivity());
                }
                break;
            case R.id.btn_contact:
                // Shows the contact details for this merchant's uid; the second argument is left
                // null.
                displayMerchantContactInfo(item.getUid(), null);
                break;
            case R.id.btn_location:
                // A location tap is logged as an analytics event before the map screen opens.
                Analytics.onEvent(getActivity(), "seller_map");
                Navigator.toMerchantLocation(getActivity(), item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every row tap is logged as "entershop" with the value "list" before the detail page
        // opens.
        Analytics.onEventValue(getActivity(), "entershop", "list");
        final Merchant item = adapter.getItem(position);
        Navigator.toMerchantDetail(getActivity(), item);
    }
}

/*
 * Fragment counterpart of the merchant list activity, with the same follow, contact, location and
 * row-tap handling. It also pads the list's sides and spaces the rows differently. Follow and the
 * QQ and phone entries need a logged-in user and otherwise open the login screen. Contact details
 * are shown through the host activity, so that activity has to be a BaseActivity.
 */
package com.qualedex.application.ui.merchant;

import api.FollowRequest;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.util.Analytics;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import utils.DensityUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public abstract class BaseMerchantListFragment extends BaseListFragment<Merchant> {

    /**
     * Concrete adapter kept for subclasses such as MerchantFragment, which toggle its detail mode;
     * the same object is returned by createAdapter.
     */
    protected MerchantListAdapter merchantAdapter;

    /**
     * Same rule as the activity: -1 unfollows and 1 follows. The local flag takes the sent state
     * only after a successful response, and a failure only shows the message.
     */
    private void toggleFollow(final Merchant merchant) {
        int status = merchant.isFollow() ? -1 : 1;
        HttpRequest<String> request = new FollowRequest(merchant.getUid(), status);
        request.setCallback(new RequestCallback<String>() {

            @Override
            public void onSuccess(String data) {
                merchant.setFollow(status == 1);
                // The list is redrawn so the follow button of this row shows the new state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                showSafeToast(msg);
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
        // Built with the host activity as its context, so it must only be created while the
        // fragment is attached.
        merchantAdapter = new MerchantListAdapter(getActivity());
        return merchantAdapter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        // The base views are built first, because recyclerView is only available after the base
        // class sets it up.
        super.initLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 10, 0, false));
        // The 15dp side padding also narrows the rows; top and bottom padding are set to 0.
        int padding = DensityUtil.dp2px(15.0F);
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onItemChildClick(View view, int position) {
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
                ((BaseActivity) getActivity()).displayMerchantContactInfo(item.getUid(), null);
                break;
            case R.id.btn_location:
                // Unlike the activity, a location tap is logged as "navigation" with the list's
                // name as the value.
                Analytics.onEventValue(getActivity(), "navigation", "商家列表");
                Navigator.toMerchantLocation(getActivity(), item);
                break;
            case R.id.tv_qq:
                // When the user is logged in, the QQ and phone taps do nothing in this method;
                // they only redirect anonymous users to login.
                if (!K3Application.getInstance().getUserManager().isLogin()) {
                    Navigator.toLogin(getActivity());
                    return;
                }
                break;
            case R.id.tv_phone:
                if (!K3Application.getInstance().getUserManager().isLogin()) {
                    Navigator.toLogin(getActivity());
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every row tap is logged as "entershop" with the value "list", then the merchant's detail
        // page opens.
        Analytics.onEventValue(getActivity(), "entershop", "list");
        final Merchant item = adapter.getItem(position);
        Navigator.toMerchantDetail(getActivity(), item);
    }
}

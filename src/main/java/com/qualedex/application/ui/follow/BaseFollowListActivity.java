package com.qualedex.application.ui.follow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

import http.HttpRequest;
import http.RequestCallback;

/**
 * A list of followed items with a manage mode: 管理 shows the rows' check boxes and the bottom bar,
 * a row click then ticks the row, 全选 ticks every loaded row, and the confirm button unfollows the
 * ticked rows and reloads once every answer is in.
 */
public abstract class BaseFollowListActivity<T> extends BaseListActivity<T> {

    private boolean manageMode;

    protected void initManageMode(final TextView btnManage, final View bottomBar, final CheckBox allCb, View btnConfirm, final String emptyHint) {
        btnManage.setVisibility(View.VISIBLE);
        btnManage.setOnClickListener(v -> {
            manageMode = !manageMode;
            btnManage.setText(manageMode ? "完成" : getString(R.string.label_manage));
            bottomBar.setVisibility(manageMode ? View.VISIBLE : View.GONE);
            setSelectable(manageMode);
            adapter.notifyDataSetChanged();
        });
        allCb.setOnClickListener(v -> {
            for (T item : adapter.getList()) {
                setChecked(item, allCb.isChecked());
            }
            adapter.notifyDataSetChanged();
        });
        btnConfirm.setOnClickListener(v -> unfollowChecked(allCb, emptyHint));
    }

    /**
     * In manage mode a row click ticks or unticks the row; true when it did, so the row is not opened.
     */
    protected boolean toggleChecked(T item) {
        if (!manageMode) {
            return false;
        }
        setChecked(item, !isChecked(item));
        adapter.notifyDataSetChanged();
        return true;
    }

    private void unfollowChecked(final CheckBox allCb, String emptyHint) {
        final List<T> checked = new ArrayList<>();
        for (T item : adapter.getList()) {
            if (isChecked(item)) {
                checked.add(item);
            }
        }
        if (checked.isEmpty()) {
            showToast(emptyHint);
            return;
        }
        showProgressDialog();
        final int[] left = {checked.size()};
        for (final T item : checked) {
            HttpRequest<String> request = createUnfollowRequest(item);
            request.setCallback(new RequestCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    onUnfollowed(item);
                }

                @Override
                public void onFailure(int code, String message) {
                    showToast(message);
                }

                @Override
                public void onFinish() {
                    if (--left[0] == 0) {
                        dismissProgressDialog();
                        allCb.setChecked(false);
                        onUnfollowFinished();
                    }
                }
            });
            request.execute(this);
        }
    }

    /**
     * Once every answer is in: reloads from the first page.
     */
    protected void onUnfollowFinished() {
        refreshList();
    }

    /**
     * After the item's unfollow succeeded.
     */
    protected void onUnfollowed(T item) {
    }

    protected abstract HttpRequest<String> createUnfollowRequest(T item);

    protected abstract boolean isChecked(T item);

    protected abstract void setChecked(T item, boolean checked);

    /**
     * Shows or hides the rows' check boxes.
     */
    protected abstract void setSelectable(boolean selectable);
}

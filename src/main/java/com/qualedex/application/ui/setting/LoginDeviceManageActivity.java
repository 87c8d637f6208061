/*
 * Lists the account's logged-in devices and removes a device when a child view of its row is
 * clicked. loadDevices fetches the whole list and switches pageLoadingView between loading, empty,
 * error and hidden. It runs at start, from the error view's retry button, and after each
 * successful removal.
 */
package com.qualedex.application.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.LoginDeviceListRequest;
import api.LoginDeviceRemoveRequest;

import com.qualedex.application.databinding.ActivityRecyclerviewBinding;
import com.qualedex.application.model.LoginDevice;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.List;

import http.RequestCallback;

/**
 * The devices the account is logged in on (after LoginDeviceVerifyActivity); removing one logs it
 * out there.
 */
public class LoginDeviceManageActivity extends BaseBindingActivity<ActivityRecyclerviewBinding> {

    private LoginDeviceAdapter adapter;

    @Override
    protected ActivityRecyclerviewBinding inflateBinding() {
        return ActivityRecyclerviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("登录设备管理");
        adapter = new LoginDeviceAdapter(this);
        adapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Any child click in a row removes that row's device; there is no confirmation
                // step.
                removeDevice(adapter.getItem(position));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.pageLoadingView.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDevices();
            }
        });
        loadDevices();
    }

    private void loadDevices() {
        LoginDeviceListRequest request = new LoginDeviceListRequest();
        request.setCallback(new RequestCallback<List<LoginDevice>>() {
            @Override
            public void onStart() {
                // Shown for each load, including the reload after a removal.
                binding.pageLoadingView.showLoading();
            }

            @Override
            public void onSuccess(List<LoginDevice> devices) {
                adapter.setList(devices);
                // A null list and an empty one both count as no devices.
                if (devices == null || devices.isEmpty()) {
                    binding.pageLoadingView.setEmptyMessage("暂无登录设备");
                    binding.pageLoadingView.showEmpty();
                } else {
                    binding.pageLoadingView.hide();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The error view's retry button, set in initLoad, calls loadDevices again.
                binding.pageLoadingView.setErrorMessage(message);
                binding.pageLoadingView.showError();
            }
        });
        request.execute(this);
    }

    private void removeDevice(LoginDevice device) {
        LoginDeviceRemoveRequest request = new LoginDeviceRemoveRequest(device.getId());
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The list is fetched again rather than the row being dropped locally, so it
                // matches the server's state.
                showToast("已移除该设备");
                loadDevices();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed removal only shows the server's message and leaves the list as it was.
                showToast(message);
            }
        });
        request.startWithLoading(this);
    }
}

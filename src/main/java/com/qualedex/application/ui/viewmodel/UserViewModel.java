/*
 * Turns FollowManager's login and user-info callbacks into two LiveData streams that screens
 * observe. The constructor registers the listeners and onCleared removes them, so the registration
 * lasts as long as the ViewModel.
 */
package com.qualedex.application.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualedex.application.model.User;

public class UserViewModel extends ViewModel implements UserStateListener, UserInfoUpdateListener {

    private MutableLiveData<Object> loginStateData; // 定义一个 MutableLiveData，用于存储和管理数据
    private MutableLiveData<Object> userInfoData; // 定义一个 MutableLiveData，用于存储和管理数据

    public UserViewModel() {
        this.loginStateData = new MutableLiveData<>();
        this.userInfoData = new MutableLiveData<>();
        FollowManager.getInstance().addUserInfoUpdateListener(this);
        FollowManager.getInstance().addUserStateListener(this);
    }

    @Override
    public void onUserInfoUpdated(User userInfo) {
        // postValue may be called from any thread and delivers on the main thread. A fresh Object
        // each time gives observers a distinct, payload-free signal to reload.
        userInfoData.postValue(new Object());
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        loginStateData.postValue(new Object());
    }

    public MutableLiveData<Object> getUserInfoData() {
        // 如果 MutableLiveData 对象尚未被创建，则创建一个新的 MutableLiveData 对象
        if (userInfoData == null) {
            userInfoData = new MutableLiveData<>();
        }
        // Resets the value to null on every call, so a new observer first receives null rather
        // than the last event. setValue must run on the main thread.
        userInfoData.setValue(null);
        return userInfoData;
    }

    public MutableLiveData<Object> getLoginStateData() {
        // 如果 MutableLiveData 对象尚未被创建，则创建一个新的 MutableLiveData 对象
        if (loginStateData == null) {
            loginStateData = new MutableLiveData<>();
        }
        // Same null reset as getUserInfoData.
        loginStateData.setValue(null);
        return loginStateData;
    }

    @Override
    protected void onCleared() {
        // Unregisters the listeners that the constructor added.
        super.onCleared();
        FollowManager.getInstance().removeUserInfoUpdateListener(this);
        FollowManager.getInstance().removeUserStateListener(this);
    }
}

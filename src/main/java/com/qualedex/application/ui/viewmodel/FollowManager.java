package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Spreads follow changes, login state changes and user info updates to the registered listeners
 * (the app-scoped ViewModels), on the caller's thread.
 */
public class FollowManager {

    private static final FollowManager INSTANCE = new FollowManager();

    private final List<ProductChangeListener> productChangeListeners = new CopyOnWriteArrayList<>();
    private final List<UserStateListener> userStateListeners = new CopyOnWriteArrayList<>();
    private final List<UserInfoUpdateListener> userInfoUpdateListeners = new CopyOnWriteArrayList<>();

    private FollowManager() {
    }

    public static FollowManager getInstance() {
        return INSTANCE;
    }

    /**
     * status: 1 now followed, -1 now not followed. Recorded in the follow cache first.
     */
    public void notifyFollowChanged(String id, int status) {
        K3Application.getInstance().getFollowCache().setFollowStatus(id, status);
        for (ProductChangeListener listener : productChangeListeners) {
            listener.onProductChanged(id);
        }
    }

    /**
     * Follow states of the previous user no longer hold, so the cache is cleared.
     */
    public void notifyLoginStateChanged(boolean isLogin) {
        K3Application.getInstance().getFollowCache().clear();
        for (UserStateListener listener : userStateListeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    public void notifyUserInfoUpdated(User user) {
        for (UserInfoUpdateListener listener : userInfoUpdateListeners) {
            listener.onUserInfoUpdated(user);
        }
    }

    public void addProductChangeListener(ProductChangeListener listener) {
        productChangeListeners.add(listener);
    }

    public void removeProductChangeListener(ProductChangeListener listener) {
        productChangeListeners.remove(listener);
    }

    public void addUserStateListener(UserStateListener listener) {
        userStateListeners.add(listener);
    }

    public void removeUserStateListener(UserStateListener listener) {
        userStateListeners.remove(listener);
    }

    public void addUserInfoUpdateListener(UserInfoUpdateListener listener) {
        userInfoUpdateListeners.add(listener);
    }

    public void removeUserInfoUpdateListener(UserInfoUpdateListener listener) {
        userInfoUpdateListeners.remove(listener);
    }
}

package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.model.User;

/**
 * Told when the logged-in user's data changed.
 */
public interface UserInfoUpdateListener {

    void onUserInfoUpdated(User user);
}

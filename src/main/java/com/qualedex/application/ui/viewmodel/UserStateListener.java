package com.qualedex.application.ui.viewmodel;

/**
 * Told when the user logs in or out.
 */
public interface UserStateListener {

    void onLoginStateChanged(boolean isLogin);
}

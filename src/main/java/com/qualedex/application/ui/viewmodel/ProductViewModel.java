package com.qualedex.application.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Registers itself for product and login changes when constructed and unregisters in
 * onCleared, so the registration lasts as long as the ViewModel.
 */
public class ProductViewModel extends ViewModel implements UserStateListener, ProductChangeListener {

    private MutableLiveData<String> productData; // 定义一个 MutableLiveData，用于存储和管理数据

    public ProductViewModel() {
        FollowManager.getInstance().addProductChangeListener(this);
        FollowManager.getInstance().addUserStateListener(this);
    }

    /**
     * Follow states differ per user, so the lists redraw; the empty id stands for "all".
     */
    @Override
    public void onLoginStateChanged(boolean isLogin) {
        if (productData != null) {
            productData.postValue("");
        }
    }

    /**
     * Nothing observes before getProductData has created productData. setValue must run on the
     * main thread.
     */
    @Override
    public void onProductChanged(String id) {
        if (productData != null) {
            productData.setValue(id);
        }
    }

    public MutableLiveData<String> getProductData() {
        // 如果 MutableLiveData 对象尚未被创建，则创建一个新的 MutableLiveData 对象
        if (productData == null) {
            productData = new MutableLiveData<>();
        }
        // Each call resets the value to null, so observers must treat null as "no change yet".
        productData.setValue(null);
        return productData;
    }

    @Override
    protected void onCleared() {
        FollowManager.getInstance().removeProductChangeListener(this);
        FollowManager.getInstance().removeUserStateListener(this);
    }
}

package com.qualedex.application.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * App-scoped ViewModels: every screen asking for a class gets the same instance.
 */
public final class K3UIKit {

    private static final ViewModelStore STORE = new ViewModelStore();

    private static final ViewModelProvider PROVIDER = new ViewModelProvider(STORE, new ViewModelProvider.NewInstanceFactory());

    private K3UIKit() {
    }

    public static <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return PROVIDER.get(modelClass);
    }
}

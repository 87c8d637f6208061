/*
 * Lets a fragment use a ViewBinding instead of a layout id: onBindLayoutResId returns 0, and
 * initLoad creates the binding and sets rootView to its root.
 */
package com.qualedex.application.ui.base;

import androidx.viewbinding.ViewBinding;

/**
 * viewbinding解耦fragment
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment {

    protected T binding;
    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    protected abstract T createBinding();


    @Override
    protected void initLoad() {
        binding = createBinding();
        rootView = binding.getRoot();

    }

}

package com.qualedex.application.ui.viewmodel;

/**
 * Told when a product's follow state changed.
 */
public interface ProductChangeListener {

    void onProductChanged(String id);
}

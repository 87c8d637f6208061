/*
 * Sets up the shared document flow with only the three ID card pictures, so submit sends joined
 * card urls and a null licence.
 */
package com.qualedex.application.ui.user;

import android.widget.ImageView;

import com.qualedex.application.databinding.IndentityAuthActivityBinding;

/**
 * Replaces an expiring or expired ID card: front, back and in-hand pictures.
 */
public class MerchantUpdateIdentityAuthActivity extends BaseIdentityAuthActivity<IndentityAuthActivityBinding> {

    @Override
    protected IndentityAuthActivityBinding inflateBinding() {
        return IndentityAuthActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("更新身份证");
        // A null licence leaves three slots, with request codes 1 to 3.
        initSlots(new ImageView[]{binding.ivCard1, binding.ivCard2, binding.ivCard3}, null, binding.btnSubmit);
    }
}

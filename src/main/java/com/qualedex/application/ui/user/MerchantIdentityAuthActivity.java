package com.qualedex.application.ui.user;

import android.widget.ImageView;

import com.qualedex.application.databinding.IndentityAuthAllActivityBinding;

/**
 * A merchant's identity documents: the ID card pictures (front, back, in hand) and the licence.
 */
public class MerchantIdentityAuthActivity extends BaseIdentityAuthActivity<IndentityAuthAllActivityBinding> {

    @Override
    protected IndentityAuthAllActivityBinding inflateBinding() {
        return IndentityAuthAllActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("商家认证");
        initSlots(new ImageView[]{binding.ivCard1, binding.ivCard2, binding.ivCard3}, binding.ivLicense, binding.btnSubmit);
    }
}

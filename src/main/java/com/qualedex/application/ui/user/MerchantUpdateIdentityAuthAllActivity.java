/*
 * Sets up the shared document flow with three ID card slots and a licence slot, so submit sends
 * both parts.
 */
package com.qualedex.application.ui.user;

import android.widget.ImageView;

import com.qualedex.application.databinding.IndentityAuthAllActivityBinding;

/**
 * Replaces both documents when both expire: the ID card pictures and the licence.
 */
public class MerchantUpdateIdentityAuthAllActivity extends BaseIdentityAuthActivity<IndentityAuthAllActivityBinding> {

    @Override
    protected IndentityAuthAllActivityBinding inflateBinding() {
        return IndentityAuthAllActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("更新证件");
        // Four slots: the cards use codes 1 to 3 and the licence uses 4.
        initSlots(new ImageView[]{binding.ivCard1, binding.ivCard2, binding.ivCard3}, binding.ivLicense, binding.btnSubmit);
    }
}

/*
 * Sets up the shared document flow with a licence slot only, so submit sends a null ID card
 * string.
 */
package com.qualedex.application.ui.user;

import android.widget.ImageView;

import com.qualedex.application.databinding.IndentityLicenseAuthActivityBinding;

/**
 * Replaces an expiring or expired business licence.
 */
public class MerchantUpdateLicenseIdentityAuthActivity extends BaseIdentityAuthActivity<IndentityLicenseAuthActivityBinding> {

    @Override
    protected IndentityLicenseAuthActivityBinding inflateBinding() {
        return IndentityLicenseAuthActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("更新营业执照");
        // An empty array makes idCardCount 0, which leaves one slot with request code 1.
        initSlots(new ImageView[]{}, binding.ivLicense, binding.btnSubmit);
    }
}

/*
 * Shows one category of one merchant's products by hosting a list fragment. initData reads the
 * merchant, category id and title from the intent, and closes the screen when no merchant came.
 * initView inflates the binding and sets the title. initLoad then puts a
 * MerchantProductListFragment, built from the merchant's uid and the category id, into the
 * fragment container.
 */
package com.qualedex.application.ui.merchant;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityMerchantProductListBinding;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * One merchant's products of one category. Extras "merchant" (Merchant), "category_id" and
 * "desc" (the category's name, shown as the title).
 */
public class MerchantProductListActivity extends BaseActivity {

    private ActivityMerchantProductListBinding binding;

    private Merchant merchant;
    private String categoryId;
    private String desc;

    @Override
    protected void initData() {
        merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        categoryId = getIntent().getStringExtra("category_id");
        desc = getIntent().getStringExtra("desc");
        if (merchant == null) {
            finish();
        }
    }

    /**
     * The content view comes from the binding in initView rather than from this id.
     */
    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityMerchantProductListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(desc);
    }

    @Override
    protected void initLoad() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, MerchantProductListFragment.newInstance(merchant.getUid(), categoryId))
                .commit();
    }
}

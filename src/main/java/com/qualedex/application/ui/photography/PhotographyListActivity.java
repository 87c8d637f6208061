/*
 * Shows photographers in a pager, with one tab per district taken from the data manager's filter
 * menu. initView inflates the binding, sends the online button to customer service, and builds the
 * pager. Each page is a PhotographyListFragment for that district's key, and each tab is labelled
 * with the district's name.
 */
package com.qualedex.application.ui.photography;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityPhotographyListBinding;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.ui.base.BaseActivity;

import java.util.List;

import navigation.Navigator;

/**
 * The photographers, one tab per district (all first); the online button opens customer service.
 */
public class PhotographyListActivity extends BaseActivity {

    private ActivityPhotographyListBinding binding;

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityPhotographyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("摄影服务");
        binding.btnOnline.setOnClickListener(v -> Navigator.openCustomerService(this));

        // The district list is read once, and both the page count and the tab labels come from it,
        // so position n maps to the same entry for page and tab.
        final List<KeyValue> districts = K3Application.getInstance().getDataManager().getFilterMenu().getDistrict();
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return PhotographyListFragment.newInstance(districts.get(position).getKey());
            }

            @Override
            public int getItemCount() {
                return districts.size();
            }
        });
        new TabLayoutMediator(binding.indicator, binding.viewPager,
                (tab, position) -> tab.setText(districts.get(position).getName())).attach();
    }

    @Override
    protected void initLoad() {
    }
}

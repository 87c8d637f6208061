/*
 * Builds the guide screen in code: a ViewPager2 with one fragment per image in GUIDE_IMAGES, where
 * the last fragment is told it is last so it can offer the exit.
 */
package com.qualedex.application.ui.splash

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.k3.bao66.R
import com.qualedex.application.ui.base.BaseActivity

/**
 * The first-run guide: one GuideImageFragment per image. The last page's open button finishes
 * this screen, uncovering the main screen below it.
 */
class GuideActivity : BaseActivity() {

    /**
     * There is no layout resource; initView sets the pager as the content view instead.
     */
    override fun onBindLayoutResId(): Int = 0

    override fun initData() {
    }

    override fun initView() {
        val pager = ViewPager2(this)
        // A fixed id lets the pager's state, including the current page, be saved and restored
        // with the activity.
        pager.id = R.id.contentViewPager
        setContentView(pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = GUIDE_IMAGES.size

            override fun createFragment(position: Int): Fragment {
                // With three images, only position 2 gets true.
                return GuideImageFragment.newInstance(position, GUIDE_IMAGES[position], position == GUIDE_IMAGES.size - 1)
            }
        }
    }

    override fun initLoad() {
    }

    private companion object {
        val GUIDE_IMAGES = intArrayOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)
    }
}

/*
 * Hosts five pages in a ViewPager2 with swiping turned off and keeps it in step with a bottom
 * navigation bar in both directions: picking a tab moves the pager, and a page change selects the
 * matching tab. On page 0 a customer service button is shown, then collapsed to a small tab after
 * five seconds or on any touch outside it; on other pages both are hidden. A login guide bar shows
 * while logged out, except on page 4. Intents either open a deep link or pick a page and may open
 * login, and Back must be pressed twice within three seconds to exit.
 */
package com.qualedex.application.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.k3.bao66.R
import com.google.android.material.navigation.NavigationBarView
import com.qualedex.application.K3Application
import com.qualedex.application.databinding.ActivityMainBinding
import com.qualedex.application.ui.base.BaseBindingActivity
import com.qualedex.application.ui.home.HomeFragment
import com.qualedex.application.ui.merchant.MerchantFragment
import com.qualedex.application.ui.mine.PersonalCenterFragment
import com.qualedex.application.ui.product.NewFragment
import com.qualedex.application.ui.product.ProductFragment
import com.qualedex.application.ui.user.BindMobile1Activity
import com.qualedex.application.ui.update.UpdateChecker
import dialog.ActionDialog
import screen.InsetsUtils
import logging.AppLogger
import navigation.Navigator
import kotlin.math.abs

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    /**
     * Filled once in initView; list position is the page index, matching the tab order in
     * onPageSelected and onBottomNavItemSelected.
     */
    private val fragments = mutableListOf<Fragment>() //存放Fragment

    private var currentPage = 0 // tabBar当前选中的页面

    /**
     * True shows the full service button, false shows the collapsed tab in its place.
     */
    private var serviceVisible = true

    /**
     * Zero means no earlier Back press has been recorded.
     */
    private var lastBackPressTime: Long = 0 // 记录上一次点击时间

    /**
     * Any message collapses the service button; this class only sends what = 0, so
     * removeMessages(0) cancels a pending collapse.
     */
    private val autoHideHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            collapseService()
        }
    }

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        InsetsUtils.doOnApplyWindowInsets(binding.bottomNavigationView) { view, systemBars, insets ->
            applyWindowInsets(view, systemBars, insets)
        }
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED
        binding.bottomNavigationView.itemTextAppearanceActive =
            R.style.K3UI_BottomNavCheckedText
        binding.bottomNavigationView.itemTextAppearanceInactive =
            R.style.K3UI_BottomNavNormalText
        // Set before the listener below is attached, so this alone does not move the pager.
        binding.bottomNavigationView.selectedItemId = R.id.product
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            onBottomNavItemSelected(item)
        }
        val homeFragment = HomeFragment()
        val newFragment = NewFragment()
        val productFragment = ProductFragment()
        val merchantFragment = MerchantFragment()
        val mineFragment = PersonalCenterFragment()
        fragments.add(homeFragment)
        fragments.add(newFragment)
        fragments.add(productFragment)
        fragments.add(merchantFragment)
        fragments.add(mineFragment)
        binding.contentViewPager.isUserInputEnabled = false
        // With five pages a limit of 5 keeps every page alive.
        binding.contentViewPager.offscreenPageLimit = 5
        binding.contentViewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            // Fixed at 5, so it must match the size of fragments and the five tab ids.
            override fun getItemCount(): Int {
                return 5
            }

            // Returns the pre-built instance rather than a new fragment.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        binding.contentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                // Page 0 starts with the collapsed tab; every other page hides both service views.
                if (currentPage == 0) {
                    collapseService()
                } else {
                    hideFloatingViews()
                }
                updateLoginPrompt()
                when (position) {
                    0 -> binding.bottomNavigationView.selectedItemId =
                        R.id.home

                    1 -> binding.bottomNavigationView.selectedItemId =
                        R.id.new_product

                    2 -> binding.bottomNavigationView.selectedItemId =
                        R.id.product

                    3 -> binding.bottomNavigationView.selectedItemId =
                        R.id.merchant

                    4 -> binding.bottomNavigationView.selectedItemId =
                        R.id.me
                }
            }
        })

        binding.btnService.setOnClickListener { Navigator.openCustomerService(activity) }
        binding.tvService.setOnClickListener {
            expandService()
        }
        // With serviceVisible still true this shows the full button and schedules its first auto
        // collapse.
        refreshServiceView()
    }


    override fun initData() {
    }

    override fun initLoad() {
        // Passes false as the second argument on every start.
        UpdateChecker().checkUpdate(activity, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log(TAG, "onCreate")
        // Handles the launching intent the same way onNewIntent handles later ones.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.log(TAG, "onNewIntent")
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending collapse so it cannot run after the activity is gone.
        autoHideHandler.removeMessages(0)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The verify-mobile dialog is shown on each resume while a logged-in user is unverified.
        val session = K3Application.getInstance().userManager
        if (session.isLogin()) {
            val user = session.user
            if (user != null && !user.isMobileVerified) {
                val dialog = ActionDialog(activity)
                dialog.setActionListener {
                    startActivity(Intent(activity, BindMobile1Activity::class.java))
                }
                dialog.show()
            }
        }
        updateLoginPrompt()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no earlier press the gap becomes huge, so the first press only arms the exit.
            // Example: a press at 10000 ms is stored; a press at 12500 ms gives 2500 < 3000 and
            // finishes, while one at 14000 ms gives 4000 and re-arms.
            val lastPress = if (lastBackPressTime != 0L) lastBackPressTime else Long.MAX_VALUE
            if (abs(lastPress - System.currentTimeMillis()) < 3000) {
                finish()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                showToast("亲，再按一次退出系统!")
            }
            // Back is always consumed here, so the default Back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 首页点击客服按钮以外的区域时收起客服按钮
        if (currentPage == 0 && serviceVisible && !isTouchInside(binding.btnService, ev)) {
            // Runs before any child view gets the touch, and the touch is still passed on
            // afterwards.
            collapseService()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            // A view intent goes to deep link handling; any other intent reads the index and login
            // extras.
            if (Intent.ACTION_VIEW == intent.action) {
                Navigator.openDeepLink(activity, intent.data)
            } else {
                val index = intent.getIntExtra("index", 0)
                // A missing index selects page 0, without animation.
                binding.contentViewPager.setCurrentItem(index, false)
                if (intent.getBooleanExtra("login", false)) {
                    Navigator.toLogin(activity)
                }
            }
        }
    }

    private fun hideFloatingViews() {
        // A pending collapse would show the collapsed tab again on this page.
        autoHideHandler.removeMessages(0)
        binding.btnService.visibility = View.GONE
        binding.tvService.visibility = View.GONE
    }

    /**
     * Compares the touch point with the view's on-screen bounds, edges included. Example: a 120 by
     * 120 view at (900, 1500) counts touches with x from 900 to 1020 and y from 1500 to 1620.
     */
    private fun isTouchInside(view: View, ev: MotionEvent): Boolean {
        val parts = IntArray(2)
        view.getLocationOnScreen(parts)
        val x = parts[0]
        val y = parts[1]
        if (ev.x < x || ev.x > x + view.width || ev.y < y || ev.y > y + view.height) {
            return false
        }
        return true
    }

    private fun applyWindowInsets(view: View, systemBars: Insets, insets: WindowInsetsCompat) {
        // The bottom system bar inset pads the content layout, and the navigation bar's own
        // padding is cleared.
        binding.contentLayout.setPadding(0, 0, 0, systemBars.bottom)
        binding.bottomNavigationView.setPadding(0, 0, 0, 0)
    }

    /**
     * Unknown item ids leave the page unchanged; returning true in every case lets the tapped item
     * show as selected.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.home) {
            binding.contentViewPager.setCurrentItem(0, false)
        } else if (itemId == R.id.new_product) {
            binding.contentViewPager.setCurrentItem(1, false)
        } else if (itemId == R.id.product) {
            binding.contentViewPager.setCurrentItem(2, false)
        } else if (itemId == R.id.merchant) {
            binding.contentViewPager.setCurrentItem(3, false)
        } else if (itemId == R.id.me) {
            binding.contentViewPager.setCurrentItem(4, false)
        }
        return true
    }

    private fun collapseService() {
        // Nothing here cancels a pending collapse; hideFloatingViews and expandService do that
        // themselves.
        serviceVisible = false
        refreshServiceView()
    }

    private fun expandService() {
        // Cancels first, and refreshServiceView then starts a new five-second timer.
        autoHideHandler.removeMessages(0)
        serviceVisible = true
        refreshServiceView()
    }

    private fun updateLoginPrompt() {
        val mSession = K3Application.getInstance().userManager
        if (mSession.isLogin()) {
            binding.loginGuideLayout.visibility = View.GONE
        } else {
            // The listener is set again on each logged-out call.
            binding.btnLogin.setOnClickListener {
                Navigator.toLogin(activity)
            }
            // Page 4 is the personal center page, where the guide bar stays hidden.
            if (currentPage == 4) {
                binding.loginGuideLayout.visibility = View.GONE
            } else {
                binding.loginGuideLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun refreshServiceView() {
        if (serviceVisible) {
            binding.btnService.visibility = View.VISIBLE
            binding.tvService.visibility = View.GONE
            // Clearing before sending keeps at most one collapse pending, so each refresh restarts
            // the five-second countdown.
            autoHideHandler.removeMessages(0)
            autoHideHandler.sendEmptyMessageDelayed(0, 5000)
        } else {
            binding.btnService.visibility = View.GONE
            binding.tvService.visibility = View.VISIBLE
        }
    }
}

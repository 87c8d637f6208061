/*
 * Gives view-binding screens their content view and pads views away from system bars and display
 * cutouts. initView inflates the subclass's binding and makes its root the content view, so
 * binding can be used only after initView has run. setupWindowInsets and setInsetsLayoutPadding
 * are helpers a subclass calls after that. Both read insets ignoring visibility, so the padding
 * stays the same while the bars are hidden.
 */
package com.qualedex.application.ui.base

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import screen.InsetsUtils

abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T

    /**
     * Returns 0 because the layout comes from the binding in initView, not from a resource id.
     */
    override fun onBindLayoutResId(): Int = 0

    override fun initView() {
        binding = inflateBinding()
        setContentView(binding.root)
    }

    protected abstract fun inflateBinding(): T

    /**
     * Only bottom changes the padding; left, top and right keep the root view's current values.
     */
    private fun setRootBottomPadding(top: Int, bottom: Int) {
        val rootView = getRootView()
        rootView?.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, bottom)
    }

    fun setupWindowInsets() {
        // On API 30 and later, a bottom navigation bar is detected from the root's window insets;
        // null insets, as before the view is attached, count as 0 and so as no bar.
        val hasBottomNavBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = getRootView().rootWindowInsets
                ?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
            (insets?.bottom ?: 0) > 0
        } else {
            InsetsUtils.getNavigationBarHeight(this) > 0 || InsetsUtils.hasNavigationBar(this)
        }

        if (hasBottomNavBar) {
            // With a bar, a first bottom padding comes from InsetsUtils before any insets callback
            // arrives.
            setRootBottomPadding(InsetsUtils.getStatusBarHeight(this), InsetsUtils.getNavigationBarHeight(this))
            InsetsUtils.doOnApplyWindowInsets(getRootView()) { _, _, windowInsets ->
                val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                setRootBottomPadding(insets.top, insets.bottom)
            }
        } else {
            InsetsUtils.doOnApplyWindowInsets(getRootView()) { _, _, windowInsets ->
                val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                setRootBottomPadding(insets.top, insets.bottom)
            }
        }
    }

    /**
     * Example: insets top 24 and bottom 48 with top = true, bottom = false and offsetTop 8 give
     * padding (left, 32, right, 0); a disabled side is set to 0 and its offset is ignored.
     */
    fun setInsetsLayoutPadding(
        view: View,
        top: Boolean = true,
        bottom: Boolean = true,
        offsetTop: Int = 0,
        offsetBottom: Int = 0,
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val systemBars = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            if (top && bottom) {
                v.setPadding(systemBars.left, systemBars.top + offsetTop, systemBars.right, systemBars.bottom + offsetBottom)
            } else if (top) {
                v.setPadding(systemBars.left, systemBars.top + offsetTop, systemBars.right, 0)
            } else if (bottom) {
                v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom + offsetBottom)
            } else {
                v.setPadding(systemBars.left, 0, systemBars.right, 0)
            }
            // 返回WindowInsetsCompat.CONSUMED可消耗掉所有insets
            // 如果希望子view还能收到，可return windowInsets
            windowInsets
        }
    }

}

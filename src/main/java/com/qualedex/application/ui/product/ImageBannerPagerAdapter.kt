/*
 * Pages a list of image URLs in a ViewPager; each page is a FrameLayout wrapping a full-size
 * ImageView that loads its URL and opens the image preview at that position when tapped. setImages
 * only replaces the list and does not notify the pager itself. Because getItemPosition returns
 * POSITION_NONE, every existing page is destroyed and rebuilt on each data-set change.
 * instantiateItem returns the FrameLayout itself as the page key, and isViewFromObject matches
 * that key by identity.
 */
package com.qualedex.application.ui.product

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.k3.bao66.R
import navigation.Navigator
import com.qualedex.application.util.ImageLoader

class ImageBannerPagerAdapter(private val context: Context) : PagerAdapter() {
    private var images: List<String>? = null

    fun setImages(images: List<String>) {
        this.images = images
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the FrameLayout returned by instantiateItem; its ImageView child is
        // cleared before the frame leaves the container.
        val frameLayout = obj as FrameLayout
        frameLayout.removeAllViews()
        container.removeView(frameLayout)
    }

    override fun getCount(): Int {
        // Before setImages is called the pager has zero pages, so instantiateItem is never asked
        // for a position while the list is null.
        return images?.size ?: 0
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images!![position]
        val frameLayout = FrameLayout(context)
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The tap passes the whole list and this page's index so the preview starts on the same
        // image; the cast needs setImages to have received an ArrayList.
        imageView.setOnClickListener { Navigator.openImagePreview(context, images as ArrayList<String>, position) }
        frameLayout.addView(
            imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        ImageLoader.load(context, imageView, image, R.mipmap.global_default)
        container.addView(
            frameLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return frameLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}

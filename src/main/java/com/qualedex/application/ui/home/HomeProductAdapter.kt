/*
 * Feeds a mixed home list to one RecyclerView, picking a provider for each item by its getType()
 * value. Banner and quick-zone lists are kept beside the main data for lookups by index.
 */
package com.qualedex.application.ui.home

import cn.k3.bao66.R
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import homedata.HomeItem
import homeprovider.BannerProvider
import homeprovider.EmptyProvider
import homeprovider.HeaderProvider
import homeprovider.ProductProvider
import homeprovider.ZoneProvider

class HomeProductAdapter : BaseProviderMultiAdapter<HomeItem>() {

    private var banners: List<HomeItem>? = null
    private var quickZones: List<HomeItem>? = null

    init {
        addItemProvider(BannerProvider())
        addItemProvider(ZoneProvider())
        addItemProvider(ProductProvider())
        addItemProvider(HeaderProvider())
        addItemProvider(EmptyProvider())
        // The follow button of a product cell reaches the fragment's OnItemChildClickListener.
        addChildClickViewIds(R.id.btn_follow)
    }

    /**
     * The returned type must equal the itemType of one of the providers added in init, or the
     * library has no provider to bind the row.
     */
    override fun getItemType(data: List<HomeItem>, position: Int): Int {
        return data[position].getType()
    }

    /**
     * Returns null when no list is set or index is at least the size; with three banners, index 3
     * gives null.
     */
    fun getBanner(index: Int): HomeItem? {
        if (banners == null || banners!!.size <= index) {
            return null
        }
        return banners?.get(index)
    }

    fun getQuickZone(index: Int): HomeItem? {
        if (quickZones == null || quickZones!!.size <= index) {
            return null
        }
        return quickZones?.get(index)
    }

    /**
     * Keeps the given lists themselves; passing null makes the matching getter return null.
     */
    public fun setData(bannerList: List<HomeItem>?, qzList: List<HomeItem>?) {
        banners = bannerList
        quickZones = qzList
    }

}

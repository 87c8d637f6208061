/*
 * Lists a merchant's product categories and opens a product list for the tapped one. The host
 * hands the categories in through setCategories. initLoad configures the RecyclerView and gives
 * the list to the adapter, and onResume gives it again so later changes appear. A tap needs the
 * host to be MerchantDetailActivity, whose merchant is forwarded together with the category key
 * and name.
 */
package com.qualedex.application.ui.merchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.k3.bao66.R
import com.qualedex.application.databinding.FragmentRecyclerviewBinding
import com.qualedex.application.model.KeyValue
import com.qualedex.application.ui.base.BaseBindingFragment
import com.qualedex.application.ui.base.BaseRecyclerAdapter
import com.qualedex.component.widget.recyclerview.LinearItemDecoration
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder
import utils.DensityUtil

class MerchantProductCategoryFragment : BaseBindingFragment<FragmentRecyclerviewBinding>() {

    private var categoryId: String? = null
    /**
     * Lazy, so it is built on first use; requireContext throws if the fragment is not attached at
     * that moment.
     */
    private val adapter: ProductCategoryAdapter by lazy { ProductCategoryAdapter(requireContext()) }
    private val categories = ArrayList<KeyValue>()

    companion object {
        @JvmStatic
        fun newInstance(id: String): MerchantProductCategoryFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            val fragment = MerchantProductCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding() = FragmentRecyclerviewBinding.inflate(layoutInflater)

    /**
     * Replaces the contents of the fragment's own list; the adapter sees them at the next initLoad
     * or onResume.
     */
    fun setCategories(list: List<KeyValue>) {
        this.categories.clear()
        this.categories.addAll(list)
    }

    override fun initData() {
        categoryId = requireArguments().getString("id")
    }

    override fun initView() {

    }

    override fun initLoad() {
        super.initLoad()
        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                10,
                0,
                false
            )
        )
        // 15 dp converted to pixels and used as left and right padding.
        val padding = DensityUtil.dp2px(15f)
        binding.recyclerView.setPadding(padding, 0, padding, 0)
        adapter.setOnItemClickListener { view, position -> onCategoryClick(view, position) }
        adapter.setList(categories)
        binding.recyclerView.setHasFixedSize(true)
        // Leaves scrolling to an enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        binding.recyclerView.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        adapter.setList(categories)
        // Forces every row to rebind, whatever setList already did.
        adapter.notifyDataSetChanged()
    }

    private fun onCategoryClick(view: View, position: Int) {
        // Throws ClassCastException if the host is any other activity.
        val activity = requireActivity() as MerchantDetailActivity
        val intent = Intent(requireActivity(),  MerchantProductListActivity::class.java)
        intent.putExtra("merchant", activity.getMerchant())
        // The tapped KeyValue's key goes out as "category_id" and its name as "desc".
        intent.putExtra("category_id", adapter.getItem(position).key)
        intent.putExtra("desc", adapter.getItem(position).name)
        startActivity(intent)
    }

    class ProductCategoryAdapter(context: Context) : BaseRecyclerAdapter<KeyValue>(context) {

        override fun onBindItemViewResId() = R.layout.adapter_merchant_product_category

        override fun onBindItemViewData(holder: RecyclerViewHolder, item: KeyValue) {
            holder.setText(R.id.tv_tag, item.name)
        }
    }

}

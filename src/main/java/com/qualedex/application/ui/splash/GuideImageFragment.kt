/*
 * Shows one guide image per page, using values that newInstance packs into the arguments and
 * initData reads back; when showClose is set, its button ends the host activity.
 */
package com.qualedex.application.ui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.qualedex.application.databinding.FragmentGuideBinding
import com.qualedex.application.ui.base.BaseBindingFragment

class GuideImageFragment : BaseBindingFragment<FragmentGuideBinding>(){

    private var showClose = false
    private var position = 0
    private var resId = 0

    companion object {
        @JvmStatic
        fun newInstance(position: Int, resId: Int, showClose: Boolean): Fragment {
            return GuideImageFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("resId", resId)
                    putBoolean("showClose", showClose)
                }
            }
        }
    }

    override fun createBinding(): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Without arguments the fields keep 0 and false, so resId 0 goes to setImageResource.
        arguments?.also {
            showClose = it.getBoolean("showClose")
            position = it.getInt("position")
            resId = it.getInt("resId")
        }
    }

    override fun initView() {
    }

    override fun initLoad() {
        super.initLoad()
        binding.ivGuide.setImageResource(resId)
        // Only when showClose is true is the button made visible and wired; finish closes the host
        // activity, not just this page.
        if(showClose) {
            binding.btnOpen.visibility=View.VISIBLE
            binding.btnOpen.setOnClickListener {
                requireActivity().finish()
            }
        }
    }
}

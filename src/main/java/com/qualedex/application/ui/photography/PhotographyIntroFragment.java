/*
 * Shows a photographer's introduction text passed in through the fragment arguments. newInstance
 * stores it, initData reads it into content, and initLoad renders it into tvContent once the
 * binding exists.
 */
package com.qualedex.application.ui.photography;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualedex.application.databinding.FragmentPhotographyIntroBinding;
import com.qualedex.application.ui.base.BaseBindingFragment;

/**
 * 摄影简介
 */
public class PhotographyIntroFragment extends BaseBindingFragment<FragmentPhotographyIntroBinding> {

    private String content;

    public static Fragment newInstance(String content) {
        Fragment fragment = new PhotographyIntroFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentPhotographyIntroBinding createBinding() {
        return FragmentPhotographyIntroBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        content = getArguments().getString("content");
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // TextUtils.isEmpty is true for both null and "", so a missing argument shows the
        // placeholder instead of reaching Html.fromHtml.
        if (TextUtils.isEmpty(content)) {
            binding.tvContent.setText("没有内容");
        } else {
            // Content is treated as HTML, so tags become styling and entities are decoded.
            binding.tvContent.setText(Html.fromHtml(content));
        }
    }
}

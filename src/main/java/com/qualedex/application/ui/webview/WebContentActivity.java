/*
 * Shows a title and an HTML body taken from the launching intent's extras.
 */
package com.qualedex.application.ui.webview;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseActivity;

public class WebContentActivity extends BaseActivity {

    private String mTitle;

    private String mContent;

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected int onBindLayoutResId() {
        // Zero makes LaraActivity skip setContentView, because initView sets the layout itself
        // before it looks up views.
        return 0;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_content);

        setToolbarTitle(mTitle);

        TextView tvContent = findViewById(R.id.tv_content);
        // A missing or empty "content" extra shows a fixed placeholder message instead of
        // rendering HTML.
        if (TextUtils.isEmpty(mContent)) {
            tvContent.setText("没有内容");
        } else {
            tvContent.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initLoad() {
    }
}

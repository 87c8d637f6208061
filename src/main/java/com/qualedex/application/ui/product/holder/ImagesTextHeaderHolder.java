package com.qualedex.application.ui.product.holder;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import cn.k3.bao66.R;

import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

import utils.HtmlUtil;

import entity.ImagesText;

@LayoutRes(resId = R.layout.adapter_webview)
public class ImagesTextHeaderHolder extends HeaderFooterViewHolder<ImagesText> {

    public ImagesTextHeaderHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(ImagesText object) {
        // getContent must not be null. "<br />" is rewritten to "<br/>" before formatting.
        String data = object.getContent().replaceAll("<br />", "<br/>").trim();
        String bodyHTML = HtmlUtil.formatHtml(data);

        WebView webView = (WebView) itemView;
        // Padding values are raw pixels, not dp.
        webView.setPadding(16, 0, 16, 0);
        // The formatted HTML is passed as text/html with UTF-8 encoding; with a base URL the data is
        // taken as it is, so "#", "%" and non-ASCII text stay.
        webView.loadDataWithBaseURL(null, bodyHTML, "text/html", "UTF-8", null);
    }
}

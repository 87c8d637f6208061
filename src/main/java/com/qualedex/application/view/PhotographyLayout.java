/*
 * Builds, in code, a padded vertical column of three text lines for the address, the phone and the
 * QQ. setData labels each line from a Photography and hides the phone or QQ line when its value is
 * null. Taps on those two lines go to the listener, which receives no value and so must read the
 * contact from its own copy of the data.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.application.model.Photography;

import utils.DensityUtil;

/**
 * The header above a photographer's services: the address, the phone and the QQ; tapping the
 * phone or the QQ reports it (the caller copies it).
 */
public class PhotographyLayout extends LinearLayout {

    private final TextView addressText;
    private final TextView phoneText;
    private final TextView qqText;
    private OnItemClickListener onItemClickListener;

    public PhotographyLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dp2px(8);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The order of creation here is the display order, because addText appends each line to
        // the column.
        addressText = addText(context);
        phoneText = addText(context);
        qqText = addText(context);
        phoneText.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onContactPhone();
            }
        });
        qqText.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onContactQQ();
            }
        });
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        int padding = DensityUtil.dp2px(4);
        textView.setPadding(0, padding, 0, padding);
        addView(textView);
        return textView;
    }

    public void setData(Photography photography) {
        addressText.setText("地址：" + photography.getAddress());
        phoneText.setText("电话：" + photography.getPhone());
        qqText.setText("QQ：" + photography.getQq());
        // Only the phone and QQ lines can hide; the address line stays visible even when its value
        // is null. A hidden line takes no taps, so its callback cannot fire.
        phoneText.setVisibility(photography.getPhone() == null ? View.GONE : View.VISIBLE);
        qqText.setVisibility(photography.getQq() == null ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onContactPhone();

        void onContactQQ();
    }
}

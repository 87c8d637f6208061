/*
 * Hands the word list to TagFlowView through a BaseFlowAdapter that inflates view_tag_cloud_item
 * for each word. A tap on a word sends that word to onTagClickListener.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.k3.bao66.R;

import com.qualedex.component.widget.flowview.BaseFlowAdapter;
import com.qualedex.component.widget.flowview.TagFlowView;
import com.qualedex.component.widget.listview.ListViewHolder;

import java.util.List;

/**
 * All of a list of words as tappable labels in wrapping rows (the search history). An empty list
 * hides the view.
 */
public class TagCloudFullView extends TagFlowView {

    private OnTagClickListener onTagClickListener;

    public TagCloudFullView(Context context) {
        super(context);
    }

    public TagCloudFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        // A new adapter is set even when the list is empty and the view is hidden, so the old
        // words are replaced either way.
        setAdapter(new BaseFlowAdapter<String>(getContext(), tags) {
            @Override
            protected int onBindItemViewResId() {
                return R.layout.view_tag_cloud_item;
            }

            @Override
            protected void onBindItemViewData(ListViewHolder holder, final String item) {
                // The cast requires the root of view_tag_cloud_item to be a TextView.
                TextView textView = (TextView) holder.getConvertView();
                textView.setText(item);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so a listener set after setTags still
                        // receives taps.
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick(item);
                        }
                    }
                });
            }
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}

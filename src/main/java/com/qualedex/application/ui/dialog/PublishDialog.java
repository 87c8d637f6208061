/*
 * A bottom sheet that shows a four-column grid of publish targets and reports which one the user
 * taps. All views are inflated and wired in the constructor, so the dialog is ready before it is
 * shown. showPublishItems loads the list into the adapter and then opens the dialog. A tap on a
 * cell notifies the listener, when one is set, with the position and its item, and then closes the
 * dialog. The cancel button and touches outside the dialog close it without notifying anyone.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public class PublishDialog extends Dialog implements View.OnClickListener {

    public interface OnPublishItemSelectedListener {
        void onItemSelected(int position, Product.PublishBean item);
    }

    private Activity activity;

    private ItemAdapter adapter;

    private PublishDialog.OnPublishItemSelectedListener listener;

    public PublishDialog(Activity context) {
        super(context, R.style.ActionSheetDialog);
        this.activity = context;

        initViews();
    }

    /**
     * Runs from the constructor, so requestWindowFeature is called before setContentView, as the
     * platform requires.
     */
    private void initViews() {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_publish);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        adapter = new ItemAdapter(activity);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // The listener is optional; without one, a tap only dismisses the dialog.
                if (listener != null) {
                    listener.onItemSelected(position, adapter.getItem(position));
                }
                dismiss();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);

        // Slides in from the bottom edge at full width, with the height set by its content.
        getWindow().setWindowAnimations(R.style.PopupAnimationSlide);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(OnPublishItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the adapter's whole list before calling show, so each call shows only the items
     * passed to it.
     */
    public void showPublishItems(List<Product.PublishBean> list) {
        adapter.setList(list);
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public class ItemAdapter extends BaseRecyclerAdapter<Product.PublishBean> {
        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, Product.PublishBean item) {
            holder.setText(R.id.tv_content, item.getTitle());
            // An item with an empty or null picture URL uses its bundled image resource; otherwise
            // the image is loaded from the URL.
            if (TextUtils.isEmpty(item.getPicture())) {
                holder.setImageResource(R.id.iv_icon, item.getPictureRes());
            } else {
                holder.setImageUrl(R.id.iv_icon, item.getPicture());
            }
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_publish_item;
        }
    }
}

/*
 * A dialog that lists publish results, one row per response, each with a name and up to eight
 * result lines. Views are built in the constructor, and showResults loads the list and opens the
 * dialog. Closing it with the cancel button first dismisses it and then calls the optional
 * completion listener. Touching outside closes it through setCanceledOnTouchOutside, which runs no
 * code in this class, so the listener is not called on that path.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.http.model.PublishResultResponse;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public class PublishResultDialog extends Dialog implements View.OnClickListener {

    public interface OnCompleteListener {
        void onComplete();
    }

    private Activity activity;

    private ItemAdapter adapter;

    private OnCompleteListener completeListener;

    public PublishResultDialog(Activity context) {
        super(context, R.style.CommonDialog);
        this.activity = context;

        initViews();
    }

    /**
     * Called from the constructor, so the layout exists before any showResults call.
     */
    private void initViews() {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_publish_result);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        adapter = new ItemAdapter(activity);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces the adapter's list and then shows the dialog.
     */
    public void showResults(List<PublishResultResponse> list) {
        adapter.setList(list);
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                // dismiss comes before the callback, so the dialog is already closing when
                // onComplete runs.
                if (completeListener != null) {
                    completeListener.onComplete();
                }
                break;
        }
    }

    /**
     * Delegates to the one-argument constructor first, so the views exist before the listener is
     * stored.
     */
    public PublishResultDialog(Activity context, OnCompleteListener listener) {
        this(context);
        completeListener = listener;
    }

    public class ItemAdapter extends BaseRecyclerAdapter<PublishResultResponse> {
        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, PublishResultResponse item) {
            holder.setText(R.id.tv_title, item.getName());

            // Every line is hidden first, because rows are recycled. A row that held five lines
            // and is then bound to an item with two must not keep showing the older three.
            holder.setVisible(R.id.tv_content1, false);
            holder.setVisible(R.id.tv_content2, false);
            holder.setVisible(R.id.tv_content3, false);
            holder.setVisible(R.id.tv_content4, false);
            holder.setVisible(R.id.tv_content5, false);
            holder.setVisible(R.id.tv_content6, false);
            holder.setVisible(R.id.tv_content7, false);
            holder.setVisible(R.id.tv_content8, false);

            int index = 0;
            for (String result : item.getResults()) {
                switch (index) {
                    case 0:
                        holder.setText(R.id.tv_content1, result);
                        holder.setVisible(R.id.tv_content1, true);
                        break;
                    case 1:
                        holder.setText(R.id.tv_content2, result);
                        holder.setVisible(R.id.tv_content2, true);
                        break;
                    case 2:
                        holder.setText(R.id.tv_content3, result);
                        holder.setVisible(R.id.tv_content3, true);
                        break;
                    case 3:
                        holder.setText(R.id.tv_content4, result);
                        holder.setVisible(R.id.tv_content4, true);
                        break;
                    case 4:
                        holder.setText(R.id.tv_content5, result);
                        holder.setVisible(R.id.tv_content5, true);
                        break;
                    case 5:
                        holder.setText(R.id.tv_content6, result);
                        holder.setVisible(R.id.tv_content6, true);
                        break;
                    case 6:
                        holder.setText(R.id.tv_content7, result);
                        holder.setVisible(R.id.tv_content7, true);
                        break;
                    case 7:
                        holder.setText(R.id.tv_content8, result);
                        holder.setVisible(R.id.tv_content8, true);
                        break;
                }
                index++;
            }
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_publish_result_item;
        }
    }
}

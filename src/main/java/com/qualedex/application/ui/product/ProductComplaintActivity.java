/*
 * Sends a correction report for one product. initData reads the product id, and initLoad sets the
 * title, shows the "productName" extra, lays the fixed kinds of error out in a three-column grid
 * and wires submit. A tap on a kind stores its index in the adapter's selected field and redraws
 * the grid. submit turns that index back into its label, joins it with the typed text, and posts
 * ProductComplaintRequest with a loading indicator, closing the screen on success.
 */
package com.qualedex.application.ui.product;

import api.ProductComplaintRequest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityProductComplaintErrorBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.Arrays;

import http.HttpRequest;
import http.RequestCallback;

/**
 * 商品纠错: the user picks what is wrong with a product's data, may describe it, and sends it.
 */
public class ProductComplaintActivity extends BaseBindingActivity<ActivityProductComplaintErrorBinding> {

    /**
     * These labels serve both as the adapter's items and as the type text sent, so the grid index
     * of a tap is also the index into this array.
     */
    private static final String[] TYPES = {"价格错误", "图片错误", "货号错误", "已下架", "其他"};

    private String productId;
    private TypeAdapter typeAdapter;

    @Override
    protected ActivityProductComplaintErrorBinding inflateBinding() {
        return ActivityProductComplaintErrorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        productId = getIntent().getStringExtra("productId");
    }

    @Override
    protected void initLoad() {
        setTitle(R.string.label_report_error);
        binding.tvProductName.setText(getIntent().getStringExtra("productName"));

        typeAdapter = new TypeAdapter(this);
        typeAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only one kind is kept; redrawing every row clears the highlight from the kind
                // picked before.
                typeAdapter.selected = position;
                typeAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(typeAdapter);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // -1 means nothing was picked, and an empty type is sent. A report needs a kind or
        // non-blank text: whitespace-only text with no kind is refused with a toast, while a kind
        // alone is enough.
        String type = typeAdapter.selected < 0 ? "" : TYPES[typeAdapter.selected];
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(content)) {
            showToast("请选择或填写纠错内容");
            return;
        }
        HttpRequest<String> request = new ProductComplaintRequest(productId, type, content);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String object) {
                showToast("提交成功，感谢您的反馈");
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * The kinds of error, one chosen at a time.
     */
    private static class TypeAdapter extends BaseRecyclerAdapter<String> {

        /**
         * Index into TYPES of the picked kind, -1 until the first tap.
         */
        int selected = -1;

        TypeAdapter(Context context) {
            super(context, Arrays.asList(TYPES));
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_text_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            TextView textView = holder.getView(R.id.tv_content);
            textView.setText(item);
            // The row at the selected data position gets the theme colour and tag background;
            // every other row gets the grey ones.
            boolean checked = holder.getDataPosition() == selected;
            textView.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.common_theme : R.color.c_333333));
            textView.setBackgroundResource(checked ? R.drawable.bg_tag_merchant : R.drawable.bg_gray_r24);
        }
    }
}

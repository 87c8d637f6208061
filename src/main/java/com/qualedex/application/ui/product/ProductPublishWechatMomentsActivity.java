/*
 * Lets the user tick images of a product and share them as a batch through the system chooser,
 * together with the product text. The "images" and "content" extras fill a three-column checkable
 * grid. share() collects the ticked URLs in grid order, then on a background thread has Glide
 * fetch each one, copies it into files/share and wraps it as a FileProvider URI. Back on the UI
 * thread the progress dialog closes. Unless the activity is finishing or no URI was made,
 * openShare then starts ACTION_SEND_MULTIPLE.
 */
package com.qualedex.application.ui.product;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.bumptech.glide.Glide;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import utils.DensityUtil;

/**
 * 发朋友圈: pick up to nine of a product's images; they are fetched into the app's files and handed
 * with the product text to the system share (the text is also copied, as WeChat Moments drops it).
 */
public class ProductPublishWechatMomentsActivity extends BaseActivity {

    /**
     * Image URLs from the "images" extra, never null after initData; grid positions index into
     * this list.
     */
    private ArrayList<String> images;
    private String content;
    private ProductPublishWechatMomentsAdapter adapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_product_publish_wechat_moments;
    }

    @Override
    protected void initData() {
        images = getIntent().getStringArrayListExtra("images");
        content = getIntent().getStringExtra("content");
        if (images == null) {
            images = new ArrayList<>();
        }
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("发朋友圈");
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);

        adapter = new ProductPublishWechatMomentsAdapter(this);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter keeps the checked positions that share() reads.
                adapter.toggleChecked(view, position);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setList(images);

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        // In the order of the grid, not of the taps.
        final List<String> chosen = new ArrayList<>();
        // The keys are grid positions and the TreeSet sorts them ascending, e.g. taps on 4 then 1
        // share image 1 and then image 4.
        for (Integer position : new TreeSet<>(adapter.getCheckedItems().keySet())) {
            chosen.add(images.get(position));
        }
        if (chosen.isEmpty()) {
            showToast("请选择要分享的图片");
            return;
        }
        showProgressDialog();
        DensityUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                try {
                    File dir = new File(getFilesDir(), "share");
                    // Creates files/share when absent; getUriForFile below throws unless the
                    // provider is configured to expose this directory.
                    dir.mkdirs();
                    for (int i = 0; i < chosen.size(); i++) {
                        // submit().get() blocks this background thread until Glide has the file in
                        // its disk cache, or throws.
                        File cached = Glide.with(getApplicationContext()).asFile().load(chosen.get(i)).submit().get();
                        // The names depend only on the index, so each share overwrites the files
                        // of the previous one instead of adding more.
                        File file = new File(dir, "moments_" + i + ".jpg");
                        copy(cached, file);
                        uris.add(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file));
                    }
                } catch (Exception e) {
                    // Any failure drops every URI, so a partial set is never shared and the UI
                    // shows the download-failed toast instead.
                    uris.clear();
                }
                DensityUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // The dialog is dismissed first in every case; a finishing activity gets
                        // neither a toast nor the chooser.
                        if (isFinishing()) {
                            return;
                        }
                        if (uris.isEmpty()) {
                            showToast("图片下载失败，请稍后重试");
                            return;
                        }
                        openShare(uris);
                    }
                });
            }
        });
    }

    private void openShare(ArrayList<Uri> uris) {
        if (!TextUtils.isEmpty(content)) {
            // Only non-empty text is copied, yet EXTRA_TEXT below is set in every case, even to
            // null.
            DensityUtil.copyToClipboard(content);
            showToast("文案已复制，可粘贴到朋友圈");
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Lets the chosen app read the content URIs, whose files live in app-private storage.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.label_share_wechat_moments)));
    }

    /**
     * Copies byte for byte through an 8 KB buffer; read returns -1 at the end of the file, which
     * ends the loop.
     */
    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

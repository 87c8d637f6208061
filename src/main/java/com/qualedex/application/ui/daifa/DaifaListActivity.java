/*
 * Pages through dropshipping agents with DaifaListTask and hands each result to BaseListActivity
 * through onLoadSuccess or onLoadError. Each successful page also refreshes the declaration and
 * help text; the declaration fills a header view at the top of the list, and both texts back the
 * dialogs opened from an agent's buttons.
 */
package com.qualedex.application.ui.daifa;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.http.task.DaifaListTask;
import com.qualedex.application.model.Daifa;
import com.qualedex.application.model.DaifaGroup;
import com.qualedex.application.ui.base.BaseListActivity;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import dialog.TipDialog;

import http.RequestCallback;

import utils.DensityUtil;

/**
 * The dropshipping agents, paged, under the list's declaration. An agent's explain button shows
 * the declaration, its rates button the help text, its contact button dials the agent.
 */
public class DaifaListActivity extends BaseListActivity<Daifa> {

    /**
     * null until the first page loads, so the explain and rates dialogs show no text before then.
     */
    private String declaration;
    private String help;
    private TextView declarationView;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("一件代发");
        declarationView = new TextView(this);
        int padding = DensityUtil.dp2px(12);
        declarationView.setPadding(padding, padding, padding, padding);
        // RecyclerView layout params are needed because the header sits inside the list at full
        // width; the cast that follows relies on createAdapter returning DaifaListAdpter.
        declarationView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ((DaifaListAdpter) adapter).addHeaderView(declarationView);
    }

    @Override
    protected RecyclerViewAdapter createAdapter() {
        return new DaifaListAdpter(this);
    }

    @Override
    protected void requestData(int page) {
        // Page number only; the two filter arguments are always empty here.
        DaifaListTask task = new DaifaListTask(page, "", "");
        task.setCallback(new RequestCallback<DaifaGroup>() {
            @Override
            public void onSuccess(DaifaGroup result) {
                // Overwritten by every page, so the latest answer wins.
                declaration = result.getDeclaration();
                help = result.getHelp();
                declarationView.setText(declaration);
                onLoadSuccess(result.getList(), result.getTotalSize());
            }

            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }
        });
        task.execute(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Children are matched by view id; any other child click is ignored.
        int id = view.getId();
        if (id == R.id.btn_explain) {
            showText("代发说明", declaration);
        } else if (id == R.id.btn_rate) {
            showText("代发费率", help);
        } else if (id == R.id.btn_contacts_daifa) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItem(position).getContact())));
        }
    }

    private void showText(String title, String text) {
        // One OK button that only dismisses the dialog.
        final TipDialog dialog = new TipDialog(this, 1);
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

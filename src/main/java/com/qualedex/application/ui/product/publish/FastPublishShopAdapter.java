/*
 * Lists shops, each showing either an empty-state prompt or a nested list of its accounts. The
 * user's selection is kept in accountsByType, keyed by shop type. Account taps update that map,
 * tick the nested row and notify the parent through the child click listener. buildPublishJson and
 * hasSelectedAccounts read the same map, skipping types whose lists were emptied by untoggling.
 */
package com.qualedex.application.ui.product.publish;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Shop;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FastPublishShopAdapter extends BaseRecyclerAdapter<Shop> {

    /**
     * Selected accounts per shop type. A list is created on the first tap for a type and is then
     * only emptied, never removed, so readers skip empty lists.
     */
    private Map<String, List<Shop.AccountItem>> accountsByType = new HashMap<>();

    public FastPublishShopAdapter(Context context) {
        super(context);
    }

    /**
     * 构建发布账号参数
     */
    public JSONArray buildPublishJson() throws JSONException {
        JSONArray accountsJson = new JSONArray();
        if (accountsByType.isEmpty()) {
            return accountsJson;
        }

        // HashMap iteration order is unspecified, so the order of type objects in the result is
        // not fixed.
        Iterator<String> iterator = accountsByType.keySet().iterator();
        while (iterator.hasNext()) {
            String type = iterator.next();
            List<Shop.AccountItem> list = accountsByType.get(type);
            if (list.isEmpty()) {
                continue;
            }

            JSONObject accountJson = new JSONObject();
            // For example, a type with two selected accounts whose sids are a and b becomes
            // {"type": type, "sids": [a, b]}.
            accountJson.put("type", type);

            JSONArray shopsJson = new JSONArray();
            for (Shop.AccountItem account : list) {
                shopsJson.put(account.getSid());
            }
            accountJson.put("sids", shopsJson);
            accountsJson.put(accountJson);
        }
        return accountsJson;
    }

    /**
     * 是否有选中的账号
     */
    public boolean hasSelectedAccounts() {
        if (accountsByType.isEmpty()) {
            return false;
        }

        // Returns true at the first type whose list is non-empty; a map holding only emptied lists
        // gives false.
        Iterator<String> iterator = accountsByType.keySet().iterator();
        while (iterator.hasNext()) {
            String type = iterator.next();
            List<Shop.AccountItem> list = accountsByType.get(type);
            if (list.isEmpty()) {
                continue;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Shop shop) {
        int position = holder.getDataPosition();
        // Re-attached on each bind, so button clicks report this holder's current position to the
        // activity.
        bindItemChildClickListener(holder.getView(R.id.btn_bind), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_manage), holder);

        // A shop with no accounts shows its logo and a bind prompt in place of the account list.
        if (shop.getShop_list().isEmpty()) {
            holder.getView(R.id.ll_manage).setVisibility(View.GONE);
            holder.getView(R.id.ll_empty).setVisibility(View.VISIBLE);
            holder.setImageUrl(R.id.iv_empty_logo, shop.getIcon());
            holder.setText(R.id.tvEmptyTips, "暂时没有绑定" + shop.getTitle() + "店铺");
        } else {
            holder.getView(R.id.ll_manage).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_empty).setVisibility(View.GONE);
            holder.setImageUrl(R.id.iv_icon, shop.getIcon());
            holder.setText(R.id.tv_title, shop.getTitle());

            // A new account adapter is built on each bind, over this shop's own account list; its
            // ticks are restored from accountsByType, which outlives the rebinds.
            FastPublishAccountAdapter adapter = new FastPublishAccountAdapter(mContext, shop.getShop_list());
            List<Shop.AccountItem> selected = accountsByType.get(shop.getType());
            // Ticks are restored by matching account objects with contains, so matching follows
            // AccountItem's equals. With no entry for the type, the loop does not run.
            for (int i = 0; selected != null && i < shop.getShop_list().size(); i++) {
                if (selected.contains(shop.getShop_list().get(i))) {
                    adapter.toggleSelected(i);
                }
            }
            adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int sPosition) {
                    Shop.AccountItem account = shop.getShop_list().get(sPosition);
                    // Expired accounts ignore taps, so they can never enter the selection.
                    if (account.getAuth_expired()) {
                        return;
                    }
                    //切换账号的选中状态
                    List<Shop.AccountItem> list = accountsByType.get(shop.getType());
                    if (list != null) {
                        if (list.contains(account)) {
                            list.remove(account);
                        } else {
                            list.add(account);
                        }
                    } else {
                        list = new ArrayList<>();
                        list.add(account);
                        accountsByType.put(shop.getType(), list);
                    }
                    // The map and the nested adapter's positions are flipped together, which keeps
                    // the restored ticks and the sent selection in step.
                    adapter.toggleSelected(sPosition);
                    adapter.notifyDataSetChanged();
                    // Passes the row view, whose id is neither btn_bind nor btn_manage, so the
                    // activity only refreshes its button; position is the one captured at this
                    // bind.
                    mChildClickListener.onItemChildClick(holder.itemView, position);
                }
            });

            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A recycled row keeps its decoration, so it is added only once.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new LinearItemDecoration(mContext, LinearLayoutManager.VERTICAL, 12));
            }
            // A new layout manager is set on each bind, alongside the fresh adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_fast_publish_shop_item;
    }
}

package homeprovider;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.k3.bao66.R;

import homedata.HomeItem;
import navigation.Navigator;
import utils.DensityUtil;

/**
 * The search history cell of the home feed (type 4): the first keywords, each a chip that
 * searches for it again.
 */
public class HeaderProvider extends BaseItemProvider<HomeItem> {

    private static final int MAX_KEYWORDS = 6;

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_history_item;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem item) {
        LinearLayout container = holder.getView(R.id.history_container);
        container.removeAllViews();
        if (item.getHistory() == null) {
            return;
        }
        int padding = DensityUtil.dp2px(6);
        for (int i = 0; i < item.getHistory().size() && i < MAX_KEYWORDS; i++) {
            final String keyword = item.getHistory().get(i);
            TextView chip = new TextView(getContext());
            chip.setBackgroundResource(R.drawable.bg_gray_r24);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setSingleLine(true);
            chip.setPadding(padding * 2, padding, padding * 2, padding);
            chip.setText(keyword);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.toSearch((Activity) getContext(), 1, keyword);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = padding;
            container.addView(chip, lp);
        }
    }
}

/*
 * Draws the search history cell (view type 4). It binds the keyword layout to the holder's view,
 * fills the tag cloud with the item's history and opens a search for a keyword when its tag is
 * tapped.
 */
package homeprovider;

import android.app.Activity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.LayoutHomeKeywordBinding;
import com.qualedex.application.view.TagCloudFullView;

import homedata.HomeItem;
import navigation.Navigator;

/**
 * The search history cell of the home feed (type 4): its keywords, each searching for it again.
 */
public class HeaderProvider extends BaseItemProvider<HomeItem> {

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem item) {
        // bind wraps the view that already exists rather than inflating a new one, so a reused
        // holder is simply bound again.
        LayoutHomeKeywordBinding binding = LayoutHomeKeywordBinding.bind(holder.itemView);
        binding.tagCloud.setKeywords(item.getHistory());
        binding.tagCloud.setOnTagClickListener(new TagCloudFullView.OnTagClickListener() {
            @Override
            public void onTagClick(String keyword) {
                // Opens the search screen from this activity with the tapped keyword.
                Navigator.toSearch((Activity) getContext(), 1, keyword);
            }
        });
    }
}

/*
 * Loads one product by id, lays out its detail page, and drives the bottom-bar actions from the
 * loaded data. initLoad builds the banner, parameter, picture and download-log lists, the three
 * section tabs and one click listener for every button, then calls loadProduct. A successful load
 * stores the product and calls showProduct, which fills each part through showMedia, showSkus,
 * showMerchant, showParams, showDownloadLog and showFollow. onClick dispatches by view id and does
 * nothing before the first load. Follow state is kept in step with FollowManager and the app's
 * follow cache, and the video player is released on pause.
 */
package com.qualedex.application.ui.product;

import api.FollowProductRequest;
import api.ProductDetailRequest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import cn.jzvd.JZVideoPlayer;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivityProductDetailBinding;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductDownloadLog;
import com.qualedex.application.model.ProductKucunSkus;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.product.holder.ImagesTextHeaderHolder;
import com.qualedex.application.ui.product.holder.ProductDownloadHeaderHolder;
import com.qualedex.application.ui.product.publish.FastPublishActivity;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.util.TagViewHelper;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.widget.recyclerview.HeaderFooterValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import entity.ImagesText;

import http.HttpRequest;
import http.RequestCallback;

import navigation.AccountNavigator;
import navigation.Navigator;

/**
 * 商品详情: pictures (and video), name, price and tags, colours, sizes and support tags, stock,
 * parameters, picture list, description, download log and the merchant card; the bottom bar
 * follows, contacts the merchant, shares, publishes, opens dropshipping, service and the shop.
 */
public class ProductDetailActivity extends BaseBindingActivity<ActivityProductDetailBinding> implements View.OnClickListener {

    /** Rows of the parameter and download lists before "more" is tapped. */
    private static final int FOLDED_ROWS = 5;

    private String productId;
    /**
     * Null until the first load succeeds. loadProduct uses this to choose between the full-page
     * loading and error states and a plain toast, and onClick ignores taps while it is null.
     */
    private Product product;

    /**
     * The adapters are made once in initLoad and refilled by every showProduct, so a retry or
     * reload reuses them.
     */
    private ImageBannerPagerAdapter bannerAdapter;
    private ProductParamsAdapter paramsAdapter;
    private ProductImagesAdapter imagesAdapter;
    private ProductDownloadLogAdapter downloadLogAdapter;

    @Override
    protected ActivityProductDetailBinding inflateBinding() {
        return ActivityProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        productId = getIntent().getStringExtra("productId");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("商品详情");
        binding.toolbarDark.setVisibility(View.GONE);

        bannerAdapter = new ImageBannerPagerAdapter(this);
        binding.ultraPagerView.setAdapter(bannerAdapter);

        paramsAdapter = new ProductParamsAdapter(this);
        setupList(binding.rvProductParam, paramsAdapter);
        imagesAdapter = new ProductImagesAdapter(this);
        setupList(binding.rvProductImage, imagesAdapter);
        downloadLogAdapter = new ProductDownloadLogAdapter(this);
        setupList(binding.rvProductDownloadLog, downloadLogAdapter);
        // The download list's header is built and bound once here with an empty value, before any
        // data arrives.
        ProductDownloadHeaderHolder downloadHeader = new ProductDownloadHeaderHolder(this,
                inflateHeader(ProductDownloadHeaderHolder.class, binding.rvProductDownloadLog));
        downloadHeader.onBind(new HeaderFooterValue());
        downloadLogAdapter.addHeaderView(downloadHeader.itemView);
        // This list gets a fresh adapter in showSkus on each load.
        binding.recyclerViewCleanMoneySn.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewCleanMoneySn.setNestedScrollingEnabled(false);

        // The tab order must match the sections array in scrollToSection: 0 for parameters, 1 for
        // pictures, 2 for the download log.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.label_product_param));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.label_product_images));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.label_download_log));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected scrolls again, because that tap does not
            // raise onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToSection(tab.getPosition());
            }
        });

        // Every view here goes through onClick, which tells them apart by id.
        View[] buttons = {binding.btnPbFollow, binding.btnPbContact, binding.btnPbContact2, binding.btnPbShare,
                binding.btnPbPublish, binding.btnPbDaifa, binding.btnPbServer, binding.btnPbShop, binding.btnPbShop2,
                binding.btnMerchantStore, binding.llProfile, binding.btnNavAddress, binding.btnXyapp, binding.btnError,
                binding.btnProductParamMore, binding.btnProductImageMore, binding.btnProductDownloadLogMore,
                binding.btnSwitch, binding.btnSwitchImg, binding.btnSwitchStock};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        binding.layoutStatus.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProduct();
            }
        });

        loadProduct();
    }

    private void setupList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The lists sit in the page's scroll view, which does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The view of a header holder, from the layout its class names with LayoutRes.
     */
    private View inflateHeader(Class<?> holderClass, RecyclerView parent) {
        // The holder class must carry LayoutRes, because getAnnotation returns null otherwise and
        // reading resId then fails. The view is inflated against the list without being attached,
        // so the list's layout params apply.
        int layoutId = holderClass.getAnnotation(LayoutRes.class).resId();
        return getLayoutInflater().inflate(layoutId, parent, false);
    }

    /**
     * Uses execute rather than startWithLoading, and shows progress in the page's status layout
     * instead. The first load shows a full-page loading state and, on failure, an error page whose
     * button retries. Once a product is shown, a failed reload only toasts and keeps the page as
     * it is.
     */
    private void loadProduct() {
        HttpRequest<Product> request = new ProductDetailRequest(productId);
        request.setCallback(new RequestCallback<Product>() {
            @Override
            public void onStart() {
                super.onStart();
                if (product == null) {
                    binding.layoutStatus.setLoadingMessage("正在加载数据...");
                    binding.layoutStatus.showLoading();
                }
            }

            @Override
            public void onSuccess(Product data) {
                binding.layoutStatus.hide();
                showProduct(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (product == null) {
                    binding.layoutStatus.setErrorMessage(msg);
                    binding.layoutStatus.showError();
                } else {
                    showToast(msg);
                }
            }
        });
        request.execute(this);
    }

    private void showProduct(Product data) {
        // Stored before anything else because every show helper reads the field.
        product = data;
        showMedia();

        // 价格与标签
        binding.tvMoneyZnTitle.setText("批发价");
        binding.tvMoneyZn.setText("￥" + AppUtils.formatPrice(product.getPrice()));
        binding.tvMoneySn.setVisibility(View.GONE);
        binding.tvOriginalPrice.setVisibility(View.GONE);
        // A null tag list counts as empty; the 新款 tag decides whether the new-product badge shows.
        List<String> listTags = product.getList_tag() == null ? new ArrayList<String>() : product.getList_tag();
        binding.tvNewTag.setVisibility(listTags.contains("新款") ? View.VISIBLE : View.GONE);

        // The brand stands in as the name when the title is empty; the characters line reads
        // brand&article number.
        binding.tvProductName.setText(TextUtils.isEmpty(product.getTitle()) ? product.getBrand() : product.getTitle());
        binding.tvProductCharacters.setText(product.getBrand() + "&" + product.getArticle_number());
        TagViewHelper.Companion.bindTags(binding.tgProduct, new ArrayList<>(listTags), 0);
        List<String> supportTags = product.getSupport_tags();
        binding.tgSupport.setVisibility(supportTags == null || supportTags.isEmpty() ? View.GONE : View.VISIBLE);
        TagViewHelper.Companion.bindTags(binding.tgSupport, supportTags == null ? new ArrayList<String>() : new ArrayList<>(supportTags), 0);
        binding.tvDate.setText("上新时间：" + (product.getCreate_time() == null ? "" : product.getCreate_time()));
        binding.tvUpdateDate.setVisibility(View.GONE);

        // Only state 1 counts as on sale. Any other value shows the delisted mark and swaps the
        // publish button for the delisted text.
        boolean delisted = product.getState() != 1;
        binding.ivDelist.setVisibility(delisted ? View.VISIBLE : View.GONE);
        binding.tvDelistTime.setVisibility(delisted ? View.VISIBLE : View.GONE);
        binding.tvDelistTime.setText(R.string.label_product_delisted);
        binding.tvProductExittime.setVisibility(View.GONE);
        // A delisted product can no longer be published.
        binding.btnPbPublish.setVisibility(delisted ? View.GONE : View.VISIBLE);
        binding.tvPbNotPublish.setVisibility(delisted ? View.VISIBLE : View.GONE);
        binding.tvPbNotPublish.setText(R.string.label_product_delisted);

        showSkus();
        binding.layoutProductStart.setVisibility(View.GONE);
        binding.layoutProductEnd.setVisibility(View.GONE);

        // 人气与下载
        if (product.is_hide_stats()) {
            binding.layoutIntroduce.setVisibility(View.GONE);
        } else {
            binding.layoutIntroduce.setVisibility(View.VISIBLE);
            binding.tvIntroduce1.setText("人气 " + AppUtils.formatNumber(product.getPopularity()));
            // The download figure is the length of the loaded log list, or 0 when the list is
            // null.
            binding.tvIntroduce2.setText("下载 " + (product.getDownload_log() == null ? 0 : product.getDownload_log().size()));
            binding.tvIntroduce3.setVisibility(View.GONE);
        }

        showMerchant(product.getMerchant());

        // 参数, 图片, 描述, 下载记录
        showParams(false);
        List<String> images = product.getImages() == null ? new ArrayList<String>() : product.getImages();
        // The pictures section stays visible when there are pictures or description text, and
        // hides only when both are missing.
        binding.layoutProductImages.setVisibility(images.isEmpty() && TextUtils.isEmpty(product.getContent()) ? View.GONE : View.VISIBLE);
        imagesAdapter.setList(images);
        // The header count check keeps a reload from adding the description header a second time.
        if (!TextUtils.isEmpty(product.getContent()) && imagesAdapter.getHeaderCount() == 0) {
            ImagesTextHeaderHolder holder = new ImagesTextHeaderHolder(this, inflateHeader(ImagesTextHeaderHolder.class, binding.rvProductImage));
            holder.onBind(new ImagesText(product.getContent()));
            imagesAdapter.addHeaderView(holder.itemView);
        }
        showDownloadLog(false);

        showFollow();
    }

    /**
     * The picture pager, or the video when the product has one (btn_switch / btn_switch_img).
     */
    private void showMedia() {
        // The banner gets a copy of the list. The index label reads the count followed by 张, and
        // is empty when there are no pictures.
        final List<String> images = product.getImages() == null ? new ArrayList<String>() : product.getImages();
        bannerAdapter.setImages(new ArrayList<>(images));
        bannerAdapter.notifyDataSetChanged();
        binding.tvImageIndex.setText(images.isEmpty() ? "" : images.size() + "张");
        boolean hasVideo = !TextUtils.isEmpty(product.getVideo());
        binding.llSwitch.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        // The player is set up only when a video URL exists; showVideo then starts on the video,
        // and otherwise on the pictures.
        if (hasVideo) {
            binding.videoPlayer.setUp(product.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            ImageLoader.load(this, binding.videoPlayer.thumbImageView, product.getIndex_image(), R.mipmap.global_default);
        }
        showVideo(hasVideo);
    }

    private void showVideo(boolean video) {
        binding.videoPlayer.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.ultraPagerView.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.btnSwitch.setSelected(video);
        binding.btnSwitchImg.setSelected(!video);
        // Switching to the pictures releases every player, so playback stops.
        if (!video) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Colours and sizes of the SKUs, and the stock by price.
     */
    private void showSkus() {
        // Sums the SKUs in one pass. For example, red 38 at price 100 with 2, red 39 at 100 with
        // 3, and black 38 at 120 with 0 give colours red and black, sizes 38 and 39, stock rows
        // 100→5 and 120→0, and a total of 5, shown as 共5双. The linked set and map keep first-seen
        // order and drop repeats, and an empty colour or size is skipped.
        List<ProductKucunSkus> skus = product.getSkus() == null ? new ArrayList<ProductKucunSkus>() : product.getSkus();
        Set<String> colors = new LinkedHashSet<>();
        Set<String> sizes = new LinkedHashSet<>();
        Map<String, Integer> stockByPrice = new LinkedHashMap<>();
        int total = 0;
        for (ProductKucunSkus sku : skus) {
            if (!TextUtils.isEmpty(sku.getColor())) {
                colors.add(sku.getColor());
            }
            if (!TextUtils.isEmpty(sku.getSize())) {
                sizes.add(sku.getSize());
            }
            Integer num = stockByPrice.get(sku.getPrice());
            stockByPrice.put(sku.getPrice(), (num == null ? 0 : num) + sku.getNum());
            total += sku.getNum();
        }
        binding.tgColor.setTags(new ArrayList<>(colors));
        binding.tvSize.setVisibility(sizes.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tgSize.setTags(new ArrayList<>(sizes));

        // The stock tag needs a positive total; the stock block hides only when there are no SKUs
        // at all.
        binding.tvKunTag.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        binding.llCleanPrice.setVisibility(skus.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvCleanTag.setText(R.string.label_stock);
        binding.tvCleanMoneyZn.setText("共" + total + "双");
        List<ProductKucunSkus> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : stockByPrice.entrySet()) {
            rows.add(new ProductKucunSkus(entry.getValue(), entry.getKey()));
        }
        binding.recyclerViewCleanMoneySn.setAdapter(new KucunSkusAdapter(this, rows));
        // Out of stock: the tip under the price.
        binding.layoutCarTips.setVisibility(!skus.isEmpty() && total == 0 ? View.VISIBLE : View.GONE);
    }

    private void showMerchant(Merchant merchant) {
        // Without a merchant the whole card is hidden.
        if (merchant == null) {
            binding.llProfile.setVisibility(View.GONE);
            return;
        }
        binding.llProfile.setVisibility(View.VISIBLE);
        ImageLoader.load(this, binding.ivMerchantLogo, merchant.getAvatar(), R.mipmap.global_default);
        ImageLoader.load(this, binding.ivMerchantLevel, merchant.getLevel_pic());
        binding.tvMerchantName.setText(merchant.getTitle());
        binding.tgMerchant.setMerchantTagList(AccountNavigator.getMerchantTags(merchant, false, false));
        String address = merchant.getFirstAddress();
        binding.tvMerchantAddress.setText(TextUtils.isEmpty(address) ? "" : "地址：" + address);
        // The navigation button is shown only when there is a first address, and the third-app
        // marks only when the merchant names a third app.
        binding.btnNavAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        binding.layoutXyMarks.setVisibility(TextUtils.isEmpty(merchant.getThird_app()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Folds the list to FOLDED_ROWS. With 8 parameters and all false, the first 5 show and "more"
     * is visible; showParams(true) from that button then shows all 8 and hides it. With 5 or
     * fewer, both calls show everything.
     */
    private void showParams(boolean all) {
        List<Product.PropsBean> params = product.getParams() == null ? new ArrayList<Product.PropsBean>() : product.getParams();
        binding.layoutProductParam.setVisibility(params.isEmpty() ? View.GONE : View.VISIBLE);
        binding.btnProductParamMore.setVisibility(!all && params.size() > FOLDED_ROWS ? View.VISIBLE : View.GONE);
        paramsAdapter.setList(all || params.size() <= FOLDED_ROWS ? params : params.subList(0, FOLDED_ROWS));
    }

    private void showDownloadLog(boolean all) {
        // Uses the same folding as showParams, but the title counts the whole log: 8 entries read
        // as the label with (8) even though only 5 rows show.
        List<ProductDownloadLog> logs = product.getDownload_log() == null
                ? new ArrayList<ProductDownloadLog>() : product.getDownload_log();
        binding.tvProductDownloadLogTitle.setText(getString(R.string.label_download_log) + "(" + logs.size() + ")");
        binding.btnProductDownloadLogMore.setVisibility(!all && logs.size() > FOLDED_ROWS ? View.VISIBLE : View.GONE);
        downloadLogAdapter.setList(all || logs.size() <= FOLDED_ROWS ? logs : logs.subList(0, FOLDED_ROWS));
    }

    private void showFollow() {
        // The follow cache holds changes made elsewhere since the product was loaded.
        int followStatus = K3Application.getInstance().getFollowCache().getFollowStatus(product.getId());
        // 0 means no cached change and keeps the loaded value; 1 means followed, and any other
        // non-zero value means not followed.
        if (followStatus != 0) {
            product.setFollow(followStatus == 1);
        }
        binding.btnPbFollow.setText(product.isFollow() ? R.string.label_followed : R.string.label_follow);
        binding.btnPbFollow.setSelected(product.isFollow());
    }

    private void scrollToSection(int position) {
        View[] sections = {binding.layoutProductParam, binding.layoutProductImages, binding.layoutProductDownloadLog};
        // Scrolls the page to the chosen section's top edge.
        binding.observableScrollView.smoothScrollTo(0, sections[position].getTop());
    }

    @Override
    public void onClick(View v) {
        // Buttons do nothing until a product has loaded.
        if (product == null) {
            return;
        }
        Merchant merchant = product.getMerchant();
        int id = v.getId();
        if (id == R.id.btn_pb_follow) {
            if (checkLogin()) {
                toggleFollow();
            }
        } else if (id == R.id.btn_pb_contact || id == R.id.btn_pb_contact2) {
            if (checkLogin() && merchant != null) {
                displayMerchantContactInfo(merchant.getUid(), null);
            }
        } else if (id == R.id.btn_pb_share) {
            Intent intent = new Intent(this, ProductPublishWechatMomentsActivity.class);
            intent.putStringArrayListExtra("images", product.getImages() == null
                    ? new ArrayList<String>() : new ArrayList<>(product.getImages()));
            // The shared text is the name, characters line and price exactly as the views show
            // them.
            intent.putExtra("content", binding.tvProductName.getText() + " " + binding.tvProductCharacters.getText()
                    + " " + binding.tvMoneyZn.getText());
            startActivity(intent);
        } else if (id == R.id.btn_pb_publish) {
            if (checkLogin()) {
                Intent intent = new Intent(this, FastPublishActivity.class);
                intent.putExtra("productId", product.getId());
                startActivity(intent);
            }
        } else if (id == R.id.btn_pb_daifa) {
            Navigator.toDaifa(this);
        } else if (id == R.id.btn_pb_server) {
            Navigator.openCustomerService(this);
        } else if (id == R.id.btn_pb_shop || id == R.id.btn_pb_shop2 || id == R.id.btn_merchant_store
                || id == R.id.ll_profile) {
            if (merchant != null) {
                Navigator.toMerchantDetail(this, merchant);
            }
        } else if (id == R.id.btnNavAddress) {
            Navigator.toMerchantLocation(this, merchant);
        } else if (id == R.id.btn_xyapp) {
            Navigator.openThirdApp(this, merchant.getThird_app());
        } else if (id == R.id.btnError) {
            Intent intent = new Intent(this, ProductComplaintActivity.class);
            intent.putExtra("productId", product.getId());
            intent.putExtra("productName", binding.tvProductName.getText().toString());
            startActivity(intent);
        } else if (id == R.id.btnProductParamMore) {
            showParams(true);
        } else if (id == R.id.btnProductImageMore) {
            if (product.getImages() != null && !product.getImages().isEmpty()) {
                Navigator.openImagePreview(this, new ArrayList<>(product.getImages()), 0);
            }
        } else if (id == R.id.btnProductDownloadLogMore) {
            showDownloadLog(true);
        } else if (id == R.id.btn_switch) {
            showVideo(true);
        } else if (id == R.id.btn_switch_img) {
            showVideo(false);
        } else if (id == R.id.btn_switch_stock) {
            binding.observableScrollView.smoothScrollTo(0, binding.llPrice.getTop());
        }
    }

    /**
     * When the user is not logged in, this opens the login screen and returns false, so the caller
     * skips its action.
     */
    private boolean checkLogin() {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            return true;
        }
        Navigator.toLogin(this);
        return false;
    }

    private void toggleFollow() {
        // 1 follows and -1 unfollows, chosen from the current state. The flag changes only after
        // the server accepts, and then the id and the same action are reported to FollowManager.
        final int action = product.isFollow() ? -1 : 1;
        HttpRequest<String> request = new FollowProductRequest(product.getId(), action);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String object) {
                product.setFollow(action == 1);
                FollowManager.getInstance().notifyFollowChanged(product.getId(), action);
                showToast(action == 1 ? "关注成功" : "已取消关注");
                showFollow();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    @Override
    protected void onResume() {
        // Redraws the follow button on return, so a change held in the follow cache shows without
        // a reload.
        super.onResume();
        if (product != null) {
            showFollow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases the video so it does not keep playing.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the screen stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}

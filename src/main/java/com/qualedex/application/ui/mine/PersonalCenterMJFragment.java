/*
 * Drives the seller center screen. It fills the header from the stored user, builds three icon
 * grids, shows a banner ad and refreshes seller counters on resume. The order grid is fixed, the
 * tool grid is filled from the seller info response, and the more-apps grid appears only when the
 * account navigator reports extra apps. Changing the avatar runs a chain: the picked image
 * triggers a token request, then the file upload, then submission of the returned address, after
 * which the user is saved and the header image reloads. The user manager on the application is the
 * state these steps read and update.
 */
package com.qualedex.application.ui.mine;

import api.FileUploadRequest;
import api.AvatarUpdateRequest;
import api.ImageUploadRequest;
import api.SellerInfoRequest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.FragmentPersonalCenterMjBinding;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.model.SellerInfo;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BasePickImageFragment;
import com.qualedex.application.ui.browser.MyBrowseProductListActivity;
import com.qualedex.application.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.setting.PublishMoreActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.util.Analytics;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import utils.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import screen.InsetsUtils;
import screen.ViewPaddingUtil;

import config.AdConfig;

import navigation.AccountNavigator;
import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

import repository.AppMessageRepository;

public class PersonalCenterMJFragment extends BasePickImageFragment<FragmentPersonalCenterMjBinding> implements View.OnClickListener {

    // 卖家信息上次刷新时间
    private long lastRefreshTime = 0L;

    /**
     * Holds the fixed order entries built in initLoad.
     */
    private MoreAppAdapter orderAdapter;
    /**
     * Starts empty; its entries arrive only with a successful seller info response.
     */
    private MoreAppAdapter toolAdapter;
    /**
     * Stays null until more apps are available, and loadSellerInfo uses that null as its cue to
     * try the section again.
     */
    private MoreAppAdapter bottomAdapter;
    /**
     * Made per view in initLoad and destroyed with that view in onDestroyView.
     */
    private UnifiedBannerView bannerAd;
    private UserViewModel userViewModel;

    @Override
    protected FragmentPersonalCenterMjBinding createBinding() {
        return FragmentPersonalCenterMjBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Shows the cached user right away, before any request answers.
        displayUserInfo();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // The dark header band is the status bar height plus 72dp in pixels, so it reaches under
        // the status bar; the toolbar is padded by the same status bar height so its content sits
        // below it.
        binding.headerBlack.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, InsetsUtils.getStatusBarHeight(requireActivity()) + DensityUtil.dp2px(72.0F)));
        ViewPaddingUtil.setPadding(binding.toolbar, 0, InsetsUtils.getStatusBarHeight(requireActivity()), 0, 0);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQrScan();
            }
        });

        // Hides the tips until the view is built again.
        binding.btnVpiGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutTips.setVisibility(View.GONE);
            }
        });

        // These ten views share the id switch in onClick.
        binding.btnSetting.setOnClickListener(this);
        binding.btnServer.setOnClickListener(this);
        binding.btnMyprofile.setOnClickListener(this);
        binding.ivHeadimg.setOnClickListener(this);
        binding.llFollowProduct.setOnClickListener(this);
        binding.llFollowMerchant.setOnClickListener(this);
        binding.llBand.setOnClickListener(this);
        binding.llBrowse.setOnClickListener(this);
        binding.btnDaifa.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(this);

        // 订单管理
        orderAdapter = new MoreAppAdapter(getActivity());
        // Tapping an entry opens its address, found by the tapped position in the adapter's list.
        orderAdapter.addItem(new ItemsBean("订单管理", R.mipmap.ic_my_df3, "http://api.example/other/order/order_list.html"));
        orderAdapter.addItem(new ItemsBean("导入订单", R.mipmap.ic_my_df4, "http://api.example/other/order/taobao_user.html"));
        orderAdapter.addItem(new ItemsBean("发货单", R.mipmap.ic_my_df2, "http://api.example/other/order/dispatch_bill.html"));
        orderAdapter.addItem(new ItemsBean("充值提现", R.mipmap.ic_my_df1, "http://api.example/other/order/voucher.html"));
        orderAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Navigator.openUrl(getActivity(), orderAdapter.getItem(position).getUrl());
            }
        });

        RecyclerView daifaRecyclerView = binding.recyclerViewDaifa;
        // Nested scrolling is off so the grid moves with the outer page instead of scrolling on
        // its own.
        daifaRecyclerView.setHasFixedSize(true);
        daifaRecyclerView.setNestedScrollingEnabled(false);
        daifaRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        daifaRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 4, 8, false));
        daifaRecyclerView.setAdapter(orderAdapter);

        // Created empty so loadSellerInfo has a target when it fills the tool grid.
        toolAdapter = new MoreAppAdapter(getActivity());
        toolAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Navigator.openUrl(getActivity(), toolAdapter.getItem(position).getUrl());
            }
        });

        RecyclerView publishRecyclerView = binding.recyclerViewPublish;
        publishRecyclerView.setHasFixedSize(true);
        publishRecyclerView.setNestedScrollingEnabled(false);
        publishRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        publishRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 4, 8, false));
        publishRecyclerView.setAdapter(toolAdapter);

        // May find no apps yet; loadSellerInfo tries again after each successful response while
        // the adapter is still null.
        initMoreApps();

        // createBannerAd puts the view in its container before loading, so the no-ad and closed
        // callbacks can hide that container.
        createBannerAd().loadAD();

        userViewModel = K3UIKit.getViewModel(UserViewModel.class);
        // Only non-null values redraw the header.
        userViewModel.getUserInfoData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value != null) {
                    displayUserInfo();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The banner made with this view goes with it.
        bannerAd.destroy();
        super.onDestroyView();
    }

    private UnifiedBannerView createBannerAd() {
        bannerAd = new UnifiedBannerView(getActivity(), AdConfig.BANNER_AD_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Hiding the whole container leaves no empty band where the ad would sit.
                binding.adContainerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                binding.adContainerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClicked() {
            }
        });
        int width = DensityUtil.getScreenWidth();
        // Keeps a 6.4 to 1 ratio across the full screen width; for example, 1080 pixels wide gives
        // 168.75, rounded to 169.
        int height = Math.round(width / 6.4F);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

        // The container stays visible until the no-ad or closed callback hides it.
        binding.adContainerLayout.setVisibility(View.VISIBLE);
        binding.adContainerLayout.addView(bannerAd, lp);

        return bannerAd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a signed-in session refreshes the message badge and the seller info.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // 应用内MSG未读数据
            int unReadCount = AppMessageRepository.INSTANCE.getUnreadCount();
            // The badge caps at 50: with 73 unread it shows 50 and the stored messages are
            // cleared, while with 12 unread it shows 12.
            if (unReadCount > 50) {
                binding.tvMessageNum.setText(String.valueOf(50));
                AppMessageRepository.INSTANCE.clear();
            } else {
                binding.tvMessageNum.setText(String.valueOf(unReadCount));
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Limits seller info fetches to one per 30 seconds. The first resume always fetches,
            // since the time starts at zero. For example, a fetch at time zero means a resume 20
            // seconds later skips and one at 31 seconds fetches. The time is recorded before the
            // request, so a failed fetch also waits out the interval.
            if (currentTimeMillis - lastRefreshTime > 30000L) {
                lastRefreshTime = currentTimeMillis;
                loadSellerInfo();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.btn_myprofile:
                Intent editIntent = new Intent(getActivity(), MyProfileActivity.class);
                startActivity(editIntent);
                break;

            case R.id.btnSetting:
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;

            case R.id.btnServer:
                // Analytics gets an event before the customer service screen opens.
                Analytics.onEvent(getActivity(), "sellercentermsg");
                Navigator.openCustomerService(getActivity());
                break;

            case R.id.btn_publish:
                Intent intentQt = new Intent(getActivity(), PublishMoreActivity.class);
                startActivity(intentQt);
                break;

            case R.id.ll_follow_product:
                Intent follow = new Intent(getActivity(), MyFollowProductListActivity.class);
                startActivity(follow);
                break;

            case R.id.ll_follow_merchant:
                Intent followStore = new Intent(getActivity(), MyFollowMerchantListActivity.class);
                startActivity(followStore);
                break;

            case R.id.ll_browse:
                Intent browse = new Intent(getActivity(), MyBrowseProductListActivity.class);
                startActivity(browse);
                break;

            case R.id.ll_band:
                Navigator.openUrl(getActivity(), "https://api.example/android/User/AuthList");
                break;

            case R.id.btn_daifa:
                Navigator.openUrl(getActivity(), "https://api.example/android/Order/OrderList");
                break;

            case R.id.iv_headimg:
                Analytics.onEvent(getActivity(), "headportrait");
                // The cropped result comes back through onImageSelected.
                pickImage(123, true);
                break;
        }
    }

    @Override
    public void onImageSelected(Uri cropUri, int requestCode) {
        // Takes the file path of the cropped image and starts the upload chain.
        uploadAvatarFile(cropUri.getPath());
    }

    private void uploadAvatarFile(String filePath) {
        // First step of the chain: it requests a token for an image upload and passes it with the
        // path to uploadImage. onFinish leaves the loading indicator up so it spans the next
        // request, and only a failure dismisses it here.
        HttpRequest<String> httpRequest = new ImageUploadRequest("img");
        httpRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String token) {
                uploadImage(token, filePath);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoading();
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        httpRequest.execute(this);
    }

    private void submitAvatarUrl(String newImgUrl) {
        // Last step of the chain: this onFinish dismisses the indicator shown since the first
        // step.
        HttpRequest<String> httpRequest = new AvatarUpdateRequest(newImgUrl);
        httpRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showSafeToast("头像修改成功");
                // The new avatar is kept with the session.
                K3Application.getInstance().getUserManager().saveUser(K3Application.getInstance().getUserManager().getUser());
                // Reloads only the header image; name and type stay as they were.
                displayAvatar();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
        httpRequest.execute(this);
    }

    private void initMoreApps() {
        // When no apps are reported, the section is hidden and bottomAdapter stays null, so later
        // seller info responses call this method again.
        if (AccountNavigator.hasMoreApps()) {
            binding.layoutMore.setVisibility(View.VISIBLE);

            bottomAdapter = new MoreAppAdapter(getActivity());
            bottomAdapter.setList(AccountNavigator.getMoreApps());
            bottomAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Navigator.openUrl(getActivity(), bottomAdapter.getItem(position).getUrl());
                }
            });

            RecyclerView bottomRecyclerView = binding.recyclerViewMoreApp;
            bottomRecyclerView.setHasFixedSize(true);
            bottomRecyclerView.setNestedScrollingEnabled(false);
            bottomRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            bottomRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 4, 10, false));
            bottomRecyclerView.setAdapter(bottomAdapter);
        } else {
            binding.layoutMore.setVisibility(View.GONE);
        }
    }

    private void loadSellerInfo() {
        // Started from onResume under the 30-second limit.
        HttpRequest<SellerInfo> httpRequest = new SellerInfoRequest();
        httpRequest.setCallback(new RequestCallback<SellerInfo>() {
            @Override
            public void onSuccess(SellerInfo data) {
                // Keeps the latest seller info on the user manager next to the user.
                K3Application.getInstance().getUserManager().sellerInfo = data;
                binding.progressBar.setVisibility(View.GONE);
                // The counts become text by string concatenation.
                binding.tvFollowMerchant.setText("" + data.getFollowing_supplier_num());
                binding.tvFollowProduct.setText("" + data.getFollowing_product_num());
                binding.tvBandNum.setText("" + data.getOauth_shop_num());

                // The more-apps section comes with the first seller info that lists them.
                if (bottomAdapter == null) {
                    initMoreApps();
                }

                // A null item list leaves the tool grid with its earlier entries.
                if (data.getItems() == null) {
                    return;
                }
                toolAdapter.setList(data.getItems());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
        httpRequest.execute(this);
    }

    private void uploadImage(final String token, String filePath) {
        // Second step: it uploads the file with the token, and the response body is read as JSON.
        HttpRequest<String> httpRequest = new FileUploadRequest(token, filePath);
        httpRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when the key is absent, so a body without an error field
                    // takes the success branch; any nonzero value ends the chain with a failure
                    // toast.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        String imgUrl = jsonObject.optString("img");
                        String avatarUrl = jsonObject.optString("url");
                        // The image value goes onto the cached user at once, while the address
                        // value is sent to the server. saveUser in submitAvatarUrl then stores the
                        // user as changed here.
                        K3Application.getInstance().getUserManager().getUser().setAvatar(imgUrl);
                        submitAvatarUrl(avatarUrl);
                    } else {
                        dismissLoading();
                        showSafeToast("上传失败");
                    }
                } catch (JSONException e) {
                    // A body that does not parse ends the chain like a reported error: the
                    // indicator is dismissed and the same toast is shown.
                    e.printStackTrace();
                    dismissLoading();
                    showSafeToast("上传失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissLoading();
                showSafeToast(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        httpRequest.execute(this);
    }

    /**
     * Called after a successful avatar submission; a null user leaves the header image untouched.
     */
    private void displayAvatar() {
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null) {
            ImageLoader.load(getActivity(), binding.ivHeadimg, user.getAvatar(), R.mipmap.ic_head_img);
        }
    }

    /**
     * Runs from initView and from the user info observer. A null user leaves the header as it is,
     * and this page always sets the same fixed type label.
     */
    private void displayUserInfo() {
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null) {
            ImageLoader.load(getActivity(), binding.ivHeadimg, user.getAvatar(), R.mipmap.ic_head_img);
            binding.tvUserName.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(user.getUsername());
            binding.tvUserType.setText("网销卖家");
        }
    }
}

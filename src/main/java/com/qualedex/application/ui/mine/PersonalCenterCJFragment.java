/*
 * Shows the merchant's personal center. On load it sizes the header under the status bar, wires
 * click handling, places a banner ad and sets up a personnel list that dials a number when a row
 * is tapped. Supplier data is fetched each time the observed user becomes non-null, and again on
 * resume at most once every 30 seconds. dispatchBindSupplierInfo then caches that data on the user
 * manager, fills tags, counters and toggled entries, and raises expiry dialogs. For an uncertified
 * supplier, loadServiceInfo and dispatchAuthStatus decide which of the function and no-identity
 * layouts shows. Changing the avatar chains three requests: an upload token, the file upload, then
 * the avatar update.
 */
package com.qualedex.application.ui.mine;

import api.AvatarUpdateRequest;
import api.FileUploadRequest;
import api.ImageUploadRequest;
import api.OnlineInfoRequest;
import api.SupplierInfoRequest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.FragmentPersonalCenterCjBinding;
import com.qualedex.application.model.OnlineInfo;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BasePickImageFragment;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.MerchantIdentityAuthActivity;
import com.qualedex.application.ui.user.MerchantUpdateIdentityAuthActivity;
import com.qualedex.application.ui.user.MerchantUpdateIdentityAuthAllActivity;
import com.qualedex.application.ui.user.MerchantUpdateLicenseIdentityAuthActivity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.user.MyProfileStoreActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.Analytics;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import utils.DateUtils;
import utils.DensityUtil;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.PhoneUtils;
import utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import screen.InsetsUtils;
import screen.ViewPaddingUtil;

import config.AdConfig;

import navigation.Navigator;

import com.qualedex.application.util.ImageLoader;

import logging.AppLogger;

import http.HttpRequest;
import http.RequestCallback;

/**
 * 商家版个人中心
 */
public class PersonalCenterCJFragment extends BasePickImageFragment<FragmentPersonalCenterCjBinding> implements View.OnClickListener {

    /**
     * Obtained in initLoad; the user info LiveData it exposes drives the supplier reload.
     */
    private UserViewModel userViewModel;

    /**
     * Wall-clock milliseconds of the last reload started from onResume. Starting at 0 means the
     * first resume after login always reloads, since any current time minus 0 exceeds 30000.
     */
    private long lastRefreshTime = 0;
    /**
     * Last record bound by dispatchBindSupplierInfo; the same record is also stored on the user
     * manager, and the btn_myprofile handler reads that copy.
     */
    private SupplierInfo supplierInfo;
    /**
     * Created and added to adContainerLayout in initLoad and destroyed in onDestroyView, so it
     * lives as long as the fragment's view.
     */
    private UnifiedBannerView bannerView;
    /**
     * Filled from the supplier's operator_manage_list on each bind; its click listener dials the
     * mobile of the tapped row.
     */
    private MarketPersonnelAdapter personnelAdapter;

    @Override
    protected FragmentPersonalCenterCjBinding createBinding() {
        // Inflated from the fragment's own layout inflater with no parent container.
        return FragmentPersonalCenterCjBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty; all setup happens in initLoad.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // 状态栏沉浸
        binding.headerBlack.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, InsetsUtils.getStatusBarHeight(requireActivity()) + DensityUtil.dp2px(72.0F)));
        // Pushes the toolbar down by exactly the status bar height, while headerBlack, sized to
        // the status bar height plus 72dp just above, spans the area behind both.
        ViewPaddingUtil.setPadding(binding.toolbar, 0, InsetsUtils.getStatusBarHeight(requireActivity()), 0, 0);

        // The toolbar's navigation icon calls startQrScan instead of going back.
        binding.toolbar.setNavigationOnClickListener((v) -> {
            startQrScan();
        });
        // Every view registered here routes to onClick, which switches on the view id; an id
        // registered here but not matched in the switch does nothing.
        binding.btnServer.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnMyProfile.setOnClickListener(this);
        // btnHywManage and layoutNewbie are not registered here; they get their listeners in
        // dispatchBindSupplierInfo, and only when the supplier record makes them visible.
        findViewById(R.id.ll_profile).setOnClickListener(this);
        findViewById(R.id.iv_headimg).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_product).setOnClickListener(this);
        findViewById(R.id.btn_order_adv).setOnClickListener(this);
        findViewById(R.id.btn_setting_adv).setOnClickListener(this);
        findViewById(R.id.btn_coupon).setOnClickListener(this);
        findViewById(R.id.btn_follow).setOnClickListener(this);
        findViewById(R.id.btn_active_manage).setOnClickListener(this);
        findViewById(R.id.layout_daifa).setOnClickListener(this);
        findViewById(R.id.layout_active).setOnClickListener(this);
        findViewById(R.id.layout_publish_product).setOnClickListener(this);
        findViewById(R.id.layout_follow).setOnClickListener(this);
        findViewById(R.id.btn_myprofile).setOnClickListener(this);
        findViewById(R.id.btn_message).setOnClickListener(this);
        findViewById(R.id.btnSourceManage).setOnClickListener(this);
        findViewById(R.id.btnRestManage).setOnClickListener(this);
        // Builds the banner, attaches it to its container and starts the request at once; if no ad
        // comes back, onNoAD hides the container.
        createBannerAd().loadAD();

        this.userViewModel = K3UIKit.getViewModel(UserViewModel.class);
        // Observed with the fragment as lifecycle owner, so delivery stops once it is destroyed.
        // Each non-null user value, including the first, starts a supplier reload, independent of
        // the reload started by onResume.
        userViewModel.getUserInfoData().observe(this, user -> {
            if (user != null) {
                loadSupplierInfo();
            }
        });
        personnelAdapter = new MarketPersonnelAdapter(getActivity());
        personnelAdapter.setOnItemClickListener((view, position) -> {
            // The row is looked up at tap time, so it reflects the list set by the latest bind.
            String mobile = personnelAdapter.getItem(position).getMobile();
            PhoneUtils.dial(getActivity(), mobile);
        });
        RecyclerView recyclerView = binding.rvMarketPersonnel;
        // Fixed size tells RecyclerView that adapter changes do not change the view's own size,
        // and disabling nested scrolling keeps it from joining a nested-scrolling parent's scroll.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a vertical spacing of 10 between rows, in units decided by LinearItemDecoration.
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), RecyclerView.VERTICAL, 10));
        recyclerView.setAdapter(personnelAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so unmatched ids are ignored. Most branches open a web page
        // through Navigator.openUrl; the rest start activities, open the follow chooser or pick an
        // image.
        switch (v.getId()) {
            case R.id.btnServer: {
                // 客服
                Analytics.onEvent(getActivity(), "sellercentermsg");
                Navigator.openCustomerService(getActivity());
                break;
            }
            case R.id.btnHywManage: {
                // 货源外账号管理
                String url = "https://app.mall.example/android/user/auth_erp_huoyuanwai";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.btnSourceManage: {
                // 支付宝卡券
                String url = "https://app.mall.example/android/Wuliao/alipay_card";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.btnRestManage: {
                // 休息管理
                String url = "https://app.mall.example/android/User/supplier_holiday";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.btnSetting: {
                // 设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_home: {
                // 打开个人主页
                User userInfo = K3Application.getInstance().getUserManager().getUser();
                Navigator.openHome(getActivity(), userInfo.getUser_id());
                break;
            }
            case R.id.btn_myprofile: {
                // 打开我的资料
                SupplierInfo supplierInfo = K3Application.getInstance().getUserManager().supplierInfo;
                if (supplierInfo != null) {
                    Intent profileIntent = new Intent(getActivity(), MyProfileStoreActivity.class);
                    profileIntent.putExtra("id", supplierInfo.getUid());
                    getActivity().startActivity(profileIntent);
                }
                break;
            }
            case R.id.ll_profile: {
                Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                // Passes the user id under "id", whereas btn_myprofile passes the supplier uid
                // under the same key to a different activity.
                intent.putExtra("id", K3Application.getInstance().getUserManager().getUser().getUser_id());
                getActivity().startActivity(intent);
                break;
            }
            case R.id.btn_message: {
                // 打开消息
                Navigator.toNotice(getActivity());
                break;
            }
            // Both follow entries share the same chooser between followed merchants and saved
            // products.
            case R.id.layout_follow:
            case R.id.btn_follow: {
                // 关注
                showFollowDialog();
                break;
            }
            case R.id.btn_coupon: {
                // 优惠券
                String url = "https://app.mall.example/android/supplier/Coupon";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.btn_order_adv: {
                // 查看广告预约
                String url = "https://app.mall.example/android/Advert/Order";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.layout_daifa: {
                // 查看代发订单
                String url = "https://app.mall.example/android/User/OrderNotice";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.layout_active: {
                // 分配的活跃卖家
                String url = "https://app.mall.example/android/User/ActiveSellerV2";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            // The product counter area and the product button open the same list page.
            case R.id.layout_publish_product:
            case R.id.btn_product: {
                // 发布商品数
                String url = "https://app.mall.example/android/User/ProductList";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.layoutNewbie: {
                // 新手入门指引
                String url = "https://app.mall.example/android/User/suppliernewbiepage";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.btn_active_manage: {
                // 活动大厅
                String url = "https://app.mall.example/android/Advert/Activity";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.btn_setting_adv: {
                // 广告配置
                String url = "https://app.mall.example/android/Advert/ItemList";
                Navigator.openUrl(getActivity(), url);
                break;
            }
            case R.id.iv_headimg: {
                // 设置头像
                Analytics.onEvent(getActivity(), "headportrait");
                // Tag 123 comes back to onImageSelected, which does not check it; the boolean's
                // meaning is defined by the base class.
                pickImage(123, true);
                break;
            }
        }
    }

    /**
     * Only the Uri's path is used, and it is passed as a local file path into the three-request
     * upload chain.
     */
    @Override
    public void onImageSelected(Uri uri, int tag) {
        // 更新头像
        uploadAvatarImage(uri.getPath());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users reload. With the 30000 ms gate, resuming at t=0s and t=20s reloads
        // once, and a further resume at t=31s reloads again.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastRefreshTime > 30000) {
                // 30秒内连续调用只刷新一次
                lastRefreshTime = currentTime;
                loadSupplierInfo();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The banner made with this view goes with it.
        bannerView.destroy();
        // The banner is destroyed before the base class tears down the view it was added to.
        super.onDestroyView();
    }

    private UnifiedBannerView createBannerAd() {
        // Each callback only logs its name under tag, except onNoAD, which also hides the ad
        // container so no empty strip remains.
        bannerView = new UnifiedBannerView(getActivity(), AdConfig.BANNER_AD_ID, new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                AppLogger.log(tag, "onADClicked");
            }

            @Override
            public void onADClosed() {
                AppLogger.log(tag, "onADClosed");
            }

            @Override
            public void onADExposure() {
                AppLogger.log(tag, "onADExposure");
            }

            @Override
            public void onADLeftApplication() {
                AppLogger.log(tag, "onADLeftApplication");
            }

            @Override
            public void onADReceive() {
                AppLogger.log(tag, "onADReceive");
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLogger.log(tag, "onNoAD");
                binding.adContainerLayout.setVisibility(View.GONE);
            }
        });
        int width = DensityUtil.getScreenWidth();
        // Keeps a width:height ratio of 6.4:1; on a screen 1080 px wide, 1080 / 6.4 = 168.75,
        // which rounds to 169 px.
        int height = Math.round(width / 6.4f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Added at the full screen width, whatever the container's own width is.
        binding.adContainerLayout.addView(bannerView, params);
        return bannerView;
    }

    //上传头像
    private void uploadAvatarImage(String path) {
        // First step of the avatar chain: it asks for an upload token with the argument "img". The
        // loading indicator shown in onStart stays up through the next two requests until a
        // failure or the end of the avatar update, so onFinish here does not dismiss it.
        HttpRequest<String> request = new ImageUploadRequest("img");
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String token) {
                // The token from the first request is passed as the first argument and the local
                // file path as the second. The argument order must match FileUploadRequest.
                uploadImage(token, path);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Dismissed here because onFinish leaves the indicator up for the rest of the
                // chain.
                dismissLoading();
                showSafeToast(message);
            }
        });
        // Each request in this class is executed with the fragment passed in.
        request.execute(this);
    }

    // 加载供应商代服务号信息
    private void loadServiceInfo() {
        // Called only for a supplier that is not certified. A success shows the function layout; a
        // failure body carries the code, message and contact data that dispatchAuthStatus turns
        // into a layout.
        HttpRequest<OnlineInfo> request = new OnlineInfoRequest();
        request.setCallback(new RequestCallback<OnlineInfo>() {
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

            @Override
            public void onSuccess(OnlineInfo result) {
                // The result is not read; success always takes the errorCode 0 branch.
                dispatchAuthStatus(0, null, null, null);
            }

            // Nothing is shown here; the raw failure body is read in onFailureResponseBody.
            @Override
            public void onFailure(int statusCode, String message) {

            }

            @Override
            public void onFailureResponseBody(int statusCode, String responseString) {
                super.onFailureResponseBody(statusCode, responseString);
                try {
                    JSONObject resObj = new JSONObject(responseString);
                    // The code picks the branch in dispatchAuthStatus (0, 1, or 2 and 3); optInt
                    // returns 0 for a missing code, which shows the function layout.
                    int errorCode = resObj.optInt("code");
                    String msg = resObj.optString("msg");
                    // If the data field parses to null, nothing is dispatched and the layouts stay
                    // as they were.
                    OnlineInfo info = JSONUtils.parseObject(resObj.optString("data"), OnlineInfo.class);
                    if (info != null) {
                        dispatchAuthStatus(errorCode, msg, info.getQq(), info.getMobile());
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged, leaving the layouts unchanged.
                    e.printStackTrace();
                }
            }
        });
        request.execute(this);
    }

    //加载供应商信息
    private void loadSupplierInfo() {
        // Started by user emissions and by resumes. A null result is skipped, and a failure only
        // shows the server message.
        HttpRequest<SupplierInfo> request = new SupplierInfoRequest();
        request.setCallback(new RequestCallback<SupplierInfo>() {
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

            @Override
            public void onSuccess(SupplierInfo info) {
                // A null record is never bound, so the views keep the last bound values.
                if (info != null) {
                    dispatchBindSupplierInfo(info);
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showSafeToast(message);
            }
        });
        request.execute(this);
    }

    /**
     * 更新用户头像
     */
    private void updateAvatar(String imageUrl) {
        // Last step of the avatar chain: it sends the uploaded image url. On success the in-memory
        // user, whose avatar uploadImage already set, is saved and the header image is reloaded
        // from it.
        HttpRequest<String> request = new AvatarUpdateRequest(imageUrl);
        request.setCallback(new RequestCallback<String>() {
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

            @Override
            public void onSuccess(String url) {
                showSafeToast("头像修改成功");
                // The new avatar is kept with the session.
                K3Application.getInstance().getUserManager().saveUser(K3Application.getInstance().getUserManager().getUser());
                // Reloads from the saved user, not from the url returned by this request.
                refreshAvatar();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showSafeToast(message);
            }
        });
        request.execute(this);
    }

    /**
     * 头像上传
     */
    private void uploadImage(String token, String path) {
        // Second step of the chain: it uploads the local file using the token. The JSON response
        // counts as success when error is 0; img becomes the user's avatar and url goes to
        // updateAvatar.
        HttpRequest<String> request = new FileUploadRequest(token, path);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject resObj = new JSONObject(response);
                    // optInt returns 0 when error is missing, so such a response takes the success
                    // branch.
                    int errorCode = resObj.optInt("error");
                    if (errorCode == 0) {
                        String image = resObj.optString("img");
                        String url = resObj.optString("url");
                        User user = K3Application.getInstance().getUserManager().getUser();
                        // The avatar is set on the in-memory user before the server confirms it;
                        // updateAvatar later saves this user and refreshAvatar shows this value.
                        user.setAvatar(image);
                        updateAvatar(url);
                    } else {
                        // The indicator is dismissed on every path that ends the chain here,
                        // because onFinish does not dismiss it.
                        dismissLoading();
                        showSafeToast("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not JSON gets the same upload-failed toast as a non-zero
                    // error.
                    dismissLoading();
                    showSafeToast("上传失败");
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                dismissLoading();
                showSafeToast(message);
            }
        });
        request.execute(this);
    }

    /**
     * Applies a supplier record in a fixed order: it caches the record on the user manager and in
     * the field, then fills the tags, header, counters, toggled entries, personnel list and
     * identity layout, and finally shows the expiry dialogs.
     */
    private void dispatchBindSupplierInfo(SupplierInfo info) {
        K3Application.getInstance().getUserManager().supplierInfo = info;
        // Stores the record's address-readonly flag on the user manager.
        K3Application.getInstance().getUserManager().setAddressReadonly(info.isAddress_is_readonly());
        this.supplierInfo = info;
        // Tags are added in a fixed order. For example, a supplier with is_supply 0 that is
        // advanced and gold medal gets 暂停供货, 高级店铺, 金牌商家. The certified or 未认证 tag is added only
        // when the supplier is neither star nor advanced.
        List<String> tags = new ArrayList<>();
        //暂停供货的商家
        if (info.getIs_supply() == 0) {
            tags.add("暂停供货");
        }
        if (info.isIs_advance()) {
            tags.add("高级店铺");
        }
        if (info.isIs_star()) {
            tags.add("明星店铺");
        }
        if (info.isIs_gold_medal()) {
            tags.add("金牌商家");
        }
        if (!info.isIs_star() && !info.isIs_advance()) {
            if (info.isIs_certified()) {
                tags.add("认证商家");
            } else {
                tags.add("未认证");
            }
        }
        binding.tgList.setMerchantTagList(tags);

        // The bind loads the header avatar from the supplier record with a default placeholder,
        // while refreshAvatar loads it from the user record.
        ImageLoader.load(getActivity(), binding.ivHeadimg, info.getAvatar(), R.mipmap.global_default);
        binding.tvMerchantName.setText(info.getTitle());
        // Each counter is passed through AppUtils.formatNumber before display.
        binding.tvDaifaNum.setText(AppUtils.formatNumber(info.getDaifaNum()));
        binding.tvPublishProductNum.setText(AppUtils.formatNumber(info.getProductNum()));
        binding.tvActiveNum.setText(AppUtils.formatNumber(info.getSellerNum()));
        binding.tvFollowNum.setText(AppUtils.formatNumber(info.getFollowNum()));

        // The source entry is hidden only when is_inside equals 2; any other value shows it.
        if (info.getIs_inside() != 2) {
            binding.btnSourceManage.setVisibility(View.VISIBLE);
        } else {
            binding.btnSourceManage.setVisibility(View.GONE);
        }
        // The field was set to info above, so these checks read the same record.
        if (supplierInfo.isDisplay_huoyuanwai()) {
            binding.btnHywManage.setVisibility(View.VISIBLE);
            // The listener is attached only when the entry is shown; the btnHywManage branch in
            // onClick depends on it.
            binding.btnHywManage.setOnClickListener(this);
        } else {
            binding.btnHywManage.setVisibility(View.GONE);
        }

        if (supplierInfo.isNewbie()) {
            // 新手
            binding.layoutNewbie.setVisibility(View.VISIBLE);
            binding.layoutNewbie.setOnClickListener(this);
        } else {
            binding.layoutNewbie.setVisibility(View.GONE);
        }

        //隐藏不需要展示功能
        hideOptionalViews(info);

        // The list is dereferenced directly, so the record must carry one, even if empty. An empty
        // list hides the section without clearing the adapter.
        if (info.getOperator_manage_list().isEmpty()) {
            binding.layoutMarketPersonnel.setVisibility(View.GONE);
        } else {
            binding.layoutMarketPersonnel.setVisibility(View.VISIBLE);
            personnelAdapter.setList(info.getOperator_manage_list());
        }

        //供应商实名信息
        if (supplierInfo.isIs_certified()) {
            // A certified supplier sees the function layout directly; otherwise the layouts wait
            // for the answer from loadServiceInfo.
            binding.noIdentityLayout.setVisibility(View.GONE);
            binding.functionLayout.setVisibility(View.VISIBLE);
        } else {
            // 加载该供应商的代服务号信息
            loadServiceInfo();
        }

        // The user id keys the once-per-day preference entries below.
        User user = K3Application.getInstance().getUserManager().getUser();
        // For each expiry code, 0 means no prompt, 1 picks the expiring-soon text, and any other
        // non-zero value picks the invalid text. Both codes at 1 show the combined expiring
        // dialog; neither combined dialog is limited to once a day.
        if (info.getId_card_is_expired() == 1 && info.getLicense_is_expired() == 1) {
            DialogUtils.createConfirmDialog(getActivity(),
                    getString(R.string.go_upload), this::openIdentityAuthAll,
                    getString(R.string.cancel), null,
                    getString(R.string.tips), getString(R.string.both_expiring_tips)).show();
        } else if (info.getId_card_is_expired() != 0 && info.getLicense_is_expired() != 0) {
            // Reached when both codes are non-zero but not both 1, for example ID card 1 with
            // licence 2, or both 2.
            DialogUtils.createConfirmDialog(getActivity(),
                    getString(R.string.go_upload), this::openIdentityAuthAllInvalid,
                    getString(R.string.cancel), null,
                    getString(R.string.tips), getString(R.string.both_invalid_tips)).show();
        } else {
            // Here at most one of the two codes is non-zero, so at most one of the dialogs below
            // can appear.
            if (info.getId_card_is_expired() != 0) {
                // 身份证过期提示
                String cardTipStr = SpUtils.getString("card_is_expired_tips" + user.getUser_id(), "");
                String today = DateUtils.format("yyyy-MM-dd");
                if (!cardTipStr.equals(today)) {
                    // 一天只提示一次
                    SpUtils.putString("card_is_expired_tips" + user.getUser_id(), today);

                    // Defaults to the expiring-soon text and switches to the invalid text for any
                    // code other than 1.
                    int tipRes = R.string.identity_expiring_soon_tips;
                    if (info.getId_card_is_expired() != 1) {
                        // 不是即将过期就是已过期
                        tipRes = R.string.identity_invalid_tips;
                    }
                    DialogUtils.createConfirmDialog(getActivity(),
                            getString(R.string.go_upload), this::openIdentityAuth,
                            getString(R.string.cancel), null,
                            getString(R.string.tips), getString(tipRes)).show();
                }
            }
            if (info.getLicense_is_expired() != 0) {
                // 营业执照过期提示
                String licenseTipStr = SpUtils.getString("license_is_expired" + user.getUser_id(), "");
                String today = DateUtils.format("yyyy-MM-dd");
                if (!licenseTipStr.equals(today)) {
                    // 一天只提示一次
                    SpUtils.putString("license_is_expired" + user.getUser_id(), today);

                    int tipRes = R.string.license_expiring_soon_tips;
                    if (info.getLicense_is_expired() != 1) {
                        // 不是即将过期就是已过期
                        tipRes = R.string.license_invalid_tips;
                    }
                    DialogUtils.createConfirmDialog(getActivity(),
                            getString(R.string.go_upload), this::openLicenseAuth,
                            getString(R.string.cancel), null,
                            getString(R.string.tips), getString(tipRes)).show();
                }
            }
        }
    }

    /**
     * Maps the service-info code to layouts. 0 shows the functions; 1 shows the no-identity layout
     * with the message as title and a copyable phone; 2 or 3 shows the upload section, the phone
     * and an alert with the message. Any other code changes no view.
     */
    private void dispatchAuthStatus(int errorCode, String msg, String qq, String phone) {
        if (errorCode == 0) {
            binding.functionLayout.setVisibility(View.VISIBLE);
            binding.noIdentityLayout.setVisibility(View.GONE);
        } else if (errorCode == 1) {
            binding.functionLayout.setVisibility(View.GONE);
            binding.noIdentityLayout.setVisibility(View.VISIBLE);
            binding.uploadProfileLayout.setVisibility(View.GONE);
            binding.tvIdentityTitle.setVisibility(View.VISIBLE);
            binding.tvIdentityTitle.setText(msg);
            // The phone is formatted into the service_fee_number string resource.
            binding.tvAuthPhone.setText(getString(R.string.service_fee_number, phone));
            // The listener is replaced on each dispatch, so it copies the phone captured by this
            // call.
            binding.btnCopyPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToastRes(R.string.copy_to_clip);
                    DensityUtil.copyToClipboard(phone);
                }
            });
        } else if (errorCode == 2 || errorCode == 3) {
            binding.functionLayout.setVisibility(View.GONE);
            binding.noIdentityLayout.setVisibility(View.VISIBLE);
            binding.tvIdentityTitle.setVisibility(View.GONE);
            binding.uploadProfileLayout.setVisibility(View.VISIBLE);
            binding.tvUploadIdentityTitle.setText(msg);
            binding.tvAuthPhone.setText(getString(R.string.service_fee_number, phone));
            binding.btnUploadProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the identity auth screen from the upload section shown for codes 2 and
                    // 3.
                    startActivity(new Intent(getActivity(), MerchantIdentityAuthActivity.class));
                }
            });
            binding.btnCopyPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToastRes(R.string.copy_to_clip);
                    DensityUtil.copyToClipboard(phone);
                }
            });
            // Unlike code 1, codes 2 and 3 also show an alert with the message and a single
            // confirm button.
            DialogUtils.createAlertDialog(getActivity(), getString(R.string.ensure), null, "提示", msg).show();
        }
    }

    /**
     * Takes a View to fit the confirm callback passed to createConfirmDialog; both combined expiry
     * cases open the same all-documents update screen.
     */
    private void openIdentityAuthAll(View view) {
        startActivity(new Intent(getActivity(), MerchantUpdateIdentityAuthAllActivity.class));
    }

    private void openIdentityAuthAllInvalid(View view) {
        startActivity(new Intent(getActivity(), MerchantUpdateIdentityAuthAllActivity.class));
    }

    /**
     * Opened from the ID-card-only prompt.
     */
    private void openIdentityAuth(View v) {
        startActivity(new Intent(getActivity(), MerchantUpdateIdentityAuthActivity.class));
    }

    /**
     * Opened from the licence-only prompt.
     */
    private void openLicenseAuth(View v) {
        startActivity(new Intent(getActivity(), MerchantUpdateLicenseIdentityAuthActivity.class));
    }

    /**
     * Hides the VIP and service-fee sections on every bind.
     */
    private void hideOptionalViews(SupplierInfo supplierInfo) {
        binding.layoutVip.setVisibility(View.GONE);
        binding.serviceFeeLayout.setVisibility(View.GONE);
    }

    private void refreshAvatar() {
        User user = K3Application.getInstance().getUserManager().getUser();
        // Loads the avatar set in uploadImage from the in-memory user, without the placeholder
        // used at bind time.
        ImageLoader.load(getActivity(), binding.ivHeadimg, user.getAvatar());
    }

    // 选择查看关注的商家或收藏的产品
    private void showFollowDialog() {
        // A two-item chooser in which each item has its own listener, so the which index is not
        // needed to tell them apart.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
        actionSheetDialog.setTitle("请选择商家还是产品");
        actionSheetDialog.addItem("关注的商家", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(getActivity(), MyFollowMerchantListActivity.class);
                startActivity(intent);
            }
        });
        actionSheetDialog.addItem("收藏的产品", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(getActivity(), MyFollowProductListActivity.class);
                startActivity(intent);
            }
        });
        actionSheetDialog.show();
    }
}

package navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import api.LogoutRequest;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.SellerInfo;
import com.qualedex.application.ui.user.UserRegisterSelectTypeActivity;

import java.util.ArrayList;
import java.util.List;

import http.RequestCallback;

/**
 * Opens the account screens and holds the account helpers other screens use.
 */
public class AccountNavigator {

    /**
     * Opens registration at its first step, the choice of account type.
     */
    public static void openRegister(Activity activity) {
        activity.startActivity(new Intent(activity, UserRegisterSelectTypeActivity.class));
    }

    /**
     * A merchant's tags as the merchant centre shows them: advanced, star, gold medal, and certified
     * when neither star nor advanced. withSupplyState adds 暂停供货 for a merchant that stopped
     * supplying; withUncertified adds 未认证 where 认证商家 would stand.
     */
    public static List<String> getMerchantTags(Merchant merchant, boolean withSupplyState, boolean withUncertified) {
        List<String> tags = new ArrayList<>();
        if (withSupplyState && merchant.getIs_supply() == 0) {
            tags.add("暂停供货");
        }
        if (merchant.isIs_advance()) {
            tags.add("高级店铺");
        }
        if (merchant.isIs_star()) {
            tags.add("明星店铺");
        }
        if (merchant.isIs_gold_medal()) {
            tags.add("金牌商家");
        }
        if (!merchant.isIs_star() && !merchant.isIs_advance()) {
            if (merchant.isIs_certified()) {
                tags.add("认证商家");
            } else if (withUncertified) {
                tags.add("未认证");
            }
        }
        return tags;
    }

    /**
     * Logs out: the server ends this session, then the session is cleared here (whatever the
     * server answered), every listening screen updates and the main screen comes back.
     */
    public static void logout(final FragmentActivity activity) {
        LogoutRequest request = new LogoutRequest();
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFinish() {
                K3Application.getInstance().getUserManager().logout();
                Navigator.openMain(activity);
            }
        });
        request.startWithLoading(activity);
    }

    /**
     * Whether the server listed more apps for the seller centre (with the last seller info).
     */
    public static boolean hasMoreApps() {
        return !getMoreApps().isEmpty();
    }

    /**
     * The more-apps entries of the last seller info, empty before it has loaded.
     */
    public static List<ItemsBean> getMoreApps() {
        SellerInfo info = K3Application.getInstance().getUserManager().sellerInfo;
        return info == null || info.getMore_apps() == null ? new ArrayList<ItemsBean>() : info.getMore_apps();
    }
}

/*
 * Builds a merchant registration call: the constructor fills the inherited request parameters with
 * the account, SMS check and shop details, onCreateUrl picks the merchant endpoint, and
 * parseResponse turns the reply text into a User with JSONUtils.parseObject.
 */
package api;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import http.HttpRequest;

/**
 * Registers a merchant account.
 */
public class BindMerchantAccountRequest extends HttpRequest<User> {

    /**
     * Each argument goes in under its server key; smsCode travels as sms_code, and shopName and
     * shopBrand as shop_name and shop_brand.
     */
    public BindMerchantAccountRequest(String password, String mobile, String smsCode, String shopName, String shopBrand, String address, String qq, String wechat) {
        mRequestParams.put("password", password);
        mRequestParams.put("mobile", mobile);
        mRequestParams.put("sms_code", smsCode);
        mRequestParams.put("shop_name", shopName);
        mRequestParams.put("shop_brand", shopBrand);
        mRequestParams.put("address", address);
        mRequestParams.put("qq", qq);
        mRequestParams.put("wechat", wechat);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_REGISTER_MERCHANT;
    }

    @Override
    public User parseResponse(String result) {
        return JSONUtils.parseObject(result, User.class);
    }
}

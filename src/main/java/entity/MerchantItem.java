package entity;

import com.qualedex.application.model.Merchant;

/**
 * The merchant shown above search results.
 */
public class MerchantItem {

    private Merchant merchant;

    public Merchant getMerchant() {
        return merchant;
    }
}

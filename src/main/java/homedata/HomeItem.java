/*
 * An immutable value for one feed cell. Its type picks the provider that draws it, and only the
 * fields that this type reads carry meaning; the others may be null. The three-argument
 * constructor builds advert cells and leaves product and history null.
 */
package homedata;

import com.qualedex.application.model.Advert;
import com.qualedex.application.model.Product;

import java.util.List;

/**
 * One cell of the home feed. type: 1 product, 2 banner row, 3 quick-zone group, 4 search history.
 */
public class HomeItem {

    /**
     * Matched against each provider's getItemViewType: 1 product, 2 banners, 3 zones, 4 history, 5
     * empty.
     */
    private final int type;
    private final Product product;
    private final List<Advert> adverts;
    private final List<Advert> secondAdverts;
    private final List<String> history;

    public HomeItem(int type, Product product, List<Advert> adverts, List<Advert> secondAdverts, List<String> history) {
        this.type = type;
        this.product = product;
        this.adverts = adverts;
        this.secondAdverts = secondAdverts;
        this.history = history;
    }

    /**
     * Builds banner (2) and zone (3) cells; only the zone provider reads secondAdverts.
     */
    public HomeItem(int type, List<Advert> adverts, List<Advert> secondAdverts) {
        this(type, null, adverts, secondAdverts, null);
    }

    public int getType() {
        return type;
    }

    public Product getProduct() {
        return product;
    }

    public List<Advert> getAdverts() {
        return adverts;
    }

    public List<Advert> getSecondAdverts() {
        return secondAdverts;
    }

    public List<String> getHistory() {
        return history;
    }
}

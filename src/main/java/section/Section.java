package section;

import com.qualedex.application.model.Product;

import java.util.List;

/**
 * Products under one title, e.g. the products browsed on one day.
 */
public class Section {

    private String title;
    private List<Product> products;

    public Section(String title, List<Product> products) {
        this.title = title;
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public List<Product> getProducts() {
        return products;
    }
}

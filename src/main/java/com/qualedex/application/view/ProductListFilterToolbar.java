/*
 * Wires the bar's three buttons to popups that each open below the whole toolbar. The sort and
 * district popups are built on the first tap from the current FilterMenu and then reused until
 * setFilterMenu drops them. The filter panel is built from props and the shared selectedProps set.
 * The panel's tags toggle keys in that set, and notifyAttributeChanged turns the set and the price
 * fields into the map sent to the listener. A reset throws the built panel away, so the next tap
 * builds it again with nothing checked.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.widget.FilterPopupWindow;
import com.qualedex.component.widget.flowview.TagFlowView;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The filter bar above a product list: sort and district drop-downs from the filter menu, and a
 * filter panel with the category's properties and a price range. A sort or district choice goes
 * to onFilterChanged (FILTER_DISTRICT, FILTER_SORT); the panel's confirm sends
 * {prop: "k:v,k:v", price_range: "min-max"} (only what is set) to onAttributeChanged.
 */
public class ProductListFilterToolbar extends LinearLayout implements View.OnClickListener {

    /**
     * These values pass unchanged through createPopupWindow to onFilterChanged, which lets one
     * listener tell the two drop-downs apart.
     */
    public static final int FILTER_DISTRICT = 1;
    public static final int FILTER_SORT = 2;

    private Button btnSort;
    private Button btnArea;
    private Button btnFilter;

    private FilterMenu filterMenu;
    /**
     * Stays null until setFilterMenuProp is called; a panel built then has only the price fields
     * and no property rows.
     */
    private List<PropsKeyValue> props;
    /** Chosen value keys of the panel ("<propKey>:<value>"). */
    private final Set<String> selectedProps = new LinkedHashSet<>();

    /**
     * Popups are kept between taps so a popup reopens with its last highlighted row. Setting null
     * here makes the next tap rebuild the popup from the data current at that time.
     */
    private FilterPopupWindow sortPopupWindow;
    private FilterPopupWindow areaPopupWindow;
    private PopupWindow filterPopupWindow;
    /**
     * May be null; every place that reports checks it first.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public ProductListFilterToolbar(Context context) {
        super(context);
        init(context);
    }

    public ProductListFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The inflated layout must contain btn_sort, btn_area and btn_filter; a missing id makes
     * findViewById return null and the setOnClickListener call after it throw.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.white);
        LayoutInflater.from(context).inflate(R.layout.layout_product_list_filter_toolbar, this);
        btnSort = findViewById(R.id.btn_sort);
        btnArea = findViewById(R.id.btn_area);
        btnFilter = findViewById(R.id.btn_filter);
        btnSort.setOnClickListener(this);
        btnArea.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
    }

    /**
     * The sort and district choices (the app's data store keeps them).
     */
    public void setFilterMenu(FilterMenu filterMenu) {
        this.filterMenu = filterMenu;
        // Only the cached popups are dropped, and the button labels keep the last chosen names;
        // the next tap builds each popup from the new menu.
        sortPopupWindow = null;
        areaPopupWindow = null;
    }

    /**
     * The properties of the current category for the filter panel; chosen values are dropped.
     */
    public void setFilterMenuProp(List<PropsKeyValue> props) {
        this.props = props;
        // Old keys belong to the previous category's values, so they are cleared. With the panel
        // dropped and btnFilter unselected, the next opening is blank. Nothing is reported to the
        // listener here.
        selectedProps.clear();
        filterPopupWindow = null;
        btnFilter.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sort) {
            if (sortPopupWindow == null) {
                // Before any menu is set, null data reaches FilterPopupWindow.setData, which
                // leaves the popup with no rows. That empty popup stays cached until setFilterMenu
                // clears it.
                sortPopupWindow = createPopupWindow(btnSort, filterMenu == null ? null : filterMenu.getSort(), FILTER_SORT);
            }
            // Anchored to the toolbar, not the button, so each popup opens full width 1 px below
            // the bar.
            sortPopupWindow.showAsDropDown(this, 0, 1);
        } else if (id == R.id.btn_area) {
            if (areaPopupWindow == null) {
                areaPopupWindow = createPopupWindow(btnArea, filterMenu == null ? null : filterMenu.getDistrict(), FILTER_DISTRICT);
            }
            areaPopupWindow.showAsDropDown(this, 0, 1);
        } else if (id == R.id.btn_filter) {
            if (filterPopupWindow == null) {
                filterPopupWindow = createFilterPopupWindow();
            }
            filterPopupWindow.showAsDropDown(this, 0, 1);
        }
    }

    /**
     * The tap callback relabels the given button with the chosen name and then forwards filterType
     * and the KeyValue. FilterPopupWindow has already dismissed itself by then.
     */
    private FilterPopupWindow createPopupWindow(final Button button, List<KeyValue> data, final int filterType) {
        FilterPopupWindow popupWindow = new FilterPopupWindow(getContext());
        // A focusable, outside-touchable popup with a background set closes when the user touches
        // outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setData(data);
        popupWindow.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(KeyValue keyValue) {
                button.setText(keyValue.getName());
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onFilterChanged(filterType, keyValue);
                }
            }
        });
        return popupWindow;
    }

    /**
     * Each property gets a title and a TagFlowView of value tags. Each tag takes its checked look
     * from selectedProps at build time, so a rebuilt panel matches the current selection. Price
     * text lives only in the EditTexts, so it survives reopening the cached panel but not a
     * rebuild.
     */
    private PopupWindow createFilterPopupWindow() {
        View panel = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_filter_panel, null);
        // The true argument makes the panel focusable, so the price EditTexts can take keyboard
        // input.
        final PopupWindow popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        LinearLayout propsLayout = panel.findViewById(R.id.layout_props);
        final EditText minView = panel.findViewById(R.id.et_price_min);
        final EditText maxView = panel.findViewById(R.id.et_price_max);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        if (props != null) {
            for (PropsKeyValue prop : props) {
                TextView title = new TextView(getContext());
                title.setText(prop.getName());
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.c_333333));
                propsLayout.addView(title);
                TagFlowView valuesView = new TagFlowView(getContext());
                if (prop.getValues() != null) {
                    for (final KeyValue value : prop.getValues()) {
                        final TextView valueView = (TextView) inflater.inflate(R.layout.view_tag_cloud_item, valuesView, false);
                        valueView.setText(value.getName());
                        showChecked(valueView, selectedProps.contains(value.getKey()));
                        valueView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Set.remove returns true when the key was present. A checked tag
                                // is therefore removed and becomes unchecked, and an unchecked one
                                // is added back and becomes checked. Toggling only changes the
                                // set; nothing is reported until confirm.
                                boolean checked = !selectedProps.remove(value.getKey());
                                if (checked) {
                                    selectedProps.add(value.getKey());
                                }
                                showChecked(valueView, checked);
                            }
                        });
                        valuesView.addView(valueView);
                    }
                }
                propsLayout.addView(valuesView);
            }
        }

        panel.findViewById(R.id.btn_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection and prices and discards this panel, so every tag is rebuilt
                // unchecked on the next tap.
                selectedProps.clear();
                minView.setText("");
                maxView.setText("");
                popupWindow.dismiss();
                filterPopupWindow = null;
                // With the set and both prices empty, the map sent is empty and btnFilter turns
                // unselected.
                notifyAttributeChanged("", "");
            }
        });
        panel.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Prices are trimmed but not parsed or ordered; min "10" with an empty max sends
                // price_range "10-". The panel stays cached, so its tags and prices are still
                // there when it opens again.
                notifyAttributeChanged(minView.getText().toString().trim(), maxView.getText().toString().trim());
            }
        });
        return popupWindow;
    }

    private void showChecked(TextView valueView, boolean checked) {
        // Selected and unselected tags differ in background and text colour only; the tag's view
        // state is not changed.
        valueView.setBackgroundResource(checked ? R.drawable.bg_tag_merchant : R.drawable.bg_gray_r24);
        valueView.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.common_theme : R.color.c_333333));
    }

    /**
     * The map is new on each call. prop joins the keys in the order they were first checked;
     * checking "a:1" then "b:2" gives "a:1,b:2". An entry is added only when it has content, so an
     * empty map means no filter.
     */
    private void notifyAttributeChanged(String min, String max) {
        HashMap<String, String> selected = new HashMap<>();
        if (!selectedProps.isEmpty()) {
            selected.put("prop", TextUtils.join(",", selectedProps));
        }
        if (!TextUtils.isEmpty(min) || !TextUtils.isEmpty(max)) {
            selected.put("price_range", min + "-" + max);
        }
        // The filter button shows as selected exactly when at least one entry was sent.
        btnFilter.setSelected(!selected.isEmpty());
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onAttributeChanged(selected);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onAttributeChanged(HashMap<String, String> selected);

        void onFilterChanged(int filterType, KeyValue keyValue);
    }
}

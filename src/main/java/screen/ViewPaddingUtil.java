package screen;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pads a view, e.g. a toolbar by the status bar height.
 */
public class ViewPaddingUtil {

    /**
     * Adds the values to the view's padding. A view of fixed height grows by the added top and
     * bottom, so its content keeps its room.
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(view.getPaddingLeft() + left, view.getPaddingTop() + top,
                view.getPaddingRight() + right, view.getPaddingBottom() + bottom);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += top + bottom;
            view.setLayoutParams(params);
        }
    }
}

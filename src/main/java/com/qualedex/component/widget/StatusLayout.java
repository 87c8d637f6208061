/*
 * Builds three full-size state panels: loading with a progress bar, empty, and error. Each starts
 * hidden and is added as one of this FrameLayout's first three children. Each show method hands
 * one panel to show(), which hides the other two, raises that panel above any content and makes
 * the whole layout visible. hide() clears the panels and keeps the layout visible when other
 * children exist. Both panel buttons share one forwarding listener, so the reload listener can be
 * set or changed at any time after construction.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page's loading, empty and error states, laid over the content: each show method makes this
 * layout visible with that one state (in front), hide() takes it away; content laid out inside
 * this layout stays shown then. The empty and error states each have a
 * button that runs the listener given to setErrorButtonClickListener (a reload).
 */
public class StatusLayout extends FrameLayout {

    private final LinearLayout loadingView;
    private final TextView loadingText;
    private final LinearLayout emptyView;
    private final TextView emptyText;
    private final Button emptyButton;
    private final LinearLayout errorView;
    private final TextView errorText;

    /**
     * Read at tap time, not at construction; while it is null, taps on either button do nothing.
     */
    private OnClickListener errorButtonClickListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shared by both buttons; it forwards to whatever errorButtonClickListener holds at the
        // moment of the tap.
        OnClickListener buttonListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorButtonClickListener != null) {
                    errorButtonClickListener.onClick(v);
                }
            }
        };

        // Panels are added in the order loading, empty, error, so they are the first three
        // children; hide() counts on there being exactly these three.
        loadingView = addState();
        loadingView.addView(new ProgressBar(context));
        loadingText = addText(loadingView, "正在加载...");

        emptyView = addState();
        emptyText = addText(emptyView, "暂无数据");
        emptyButton = addButton(emptyView, "刷新", buttonListener);

        errorView = addState();
        errorText = addText(errorView, "加载失败");
        // The error button is not kept in a field, so only the empty button can be shown or hidden
        // by setEmptyButtonStatus.
        addButton(errorView, "重新加载", buttonListener);
    }

    private LinearLayout addState() {
        LinearLayout state = new LinearLayout(getContext());
        state.setOrientation(LinearLayout.VERTICAL);
        state.setGravity(Gravity.CENTER);
        // Starts GONE so nothing shows until a show method picks a panel.
        state.setVisibility(GONE);
        // MATCH_PARENT so the shown panel covers any content beneath it.
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return state;
    }

    private TextView addText(LinearLayout state, String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        state.addView(textView, lp);
        return textView;
    }

    private Button addButton(LinearLayout state, String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(16);
        state.addView(button, lp);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Every panel except state is hidden; with null all three become GONE, which is how hide()
     * clears them while keeping content shown.
     */
    private void show(View state) {
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        if (state != null) {
            // Moves the panel to the end of the child order so it draws over content added after
            // it, such as children from XML.
            state.bringToFront();
        }
        setVisibility(VISIBLE);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void hide() {
        // More children than the three states: content inside this layout, which stays.
        if (getChildCount() > 3) {
            // Content is present, so only the panels are cleared and the layout, with its content,
            // stays visible.
            show(null);
        } else {
            // Only the three panels exist, so the whole layout can go.
            setVisibility(GONE);
        }
    }

    public void setLoadingMessage(CharSequence message) {
        loadingText.setText(message);
    }

    public void setEmptyMessage(CharSequence message) {
        // Drops any LinkMovementMethod left by setClickableEmptyMessage, so the plain message no
        // longer handles taps on links.
        emptyText.setMovementMethod(null);
        emptyText.setText(message);
    }

    /**
     * Like setEmptyMessage, for a message whose ClickableSpans must answer taps.
     */
    public void setClickableEmptyMessage(CharSequence message) {
        emptyText.setText(message);
        // Without this movement method, ClickableSpans in the message would not respond to taps.
        emptyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows or hides the empty state's button.
     */
    public void setEmptyButtonStatus(boolean enabled) {
        // GONE rather than INVISIBLE, so the hidden button takes no space below the text.
        emptyButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setErrorMessage(CharSequence message) {
        errorText.setText(message);
    }

    public void setErrorButtonClickListener(OnClickListener listener) {
        this.errorButtonClickListener = listener;
    }
}

package com.qualedex.application.widget.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel over the screen that slides up from below to cover it (FILL) and back down out of
 * sight (CLOSE). It starts closed.
 */
public class HoverView extends FrameLayout {

    private ViewState state = ViewState.CLOSE;

    public HoverView(Context context) {
        this(context, null);
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public ViewState getState() {
        return state;
    }

    public void changeState(ViewState newState) {
        state = newState;
        animate().cancel();
        if (newState == ViewState.FILL) {
            setTranslationY(getHeight());
            setVisibility(VISIBLE);
            animate().translationY(0).setDuration(300).start();
        } else {
            animate().translationY(getHeight()).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (state == ViewState.CLOSE) {
                        setVisibility(View.INVISIBLE);
                    }
                }
            }).start();
        }
    }
}

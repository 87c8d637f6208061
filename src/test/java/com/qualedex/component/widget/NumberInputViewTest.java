package com.qualedex.component.widget;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberInputViewTest {

    @Test
    public void typingFillsTheFiguresReportsAFullCodeAndDeleteRemovesOne() {
        NumberInputView view = new NumberInputView(RuntimeEnvironment.getApplication());
        List<String> completed = new ArrayList<>();
        view.setOnInputChangedListener(new NumberInputView.OnInputChangedListener() {
            @Override
            public void onInputChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence text) {
                completed.add(text.toString());
            }
        });
        view.requestFocus();
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3}) {
            type(view, code);
        }
        assertEquals("123", view.getText().toString());
        assertEquals(0, completed.size());

        type(view, KeyEvent.KEYCODE_4);
        type(view, KeyEvent.KEYCODE_5);
        assertEquals("1234", view.getText().toString());
        assertEquals("1234", completed.get(0));

        type(view, KeyEvent.KEYCODE_DEL);
        assertEquals("123", view.getText().toString());
    }

    private static void type(NumberInputView view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}

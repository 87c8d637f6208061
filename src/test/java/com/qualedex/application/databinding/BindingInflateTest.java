/*
 * Finds the generated binding classes by listing the folder that holds ActivitySplashBinding's
 * class file. It inflates each binding under the app theme into a throwaway parent and collects
 * every failure, so one assertion reports them all.
 */
package com.qualedex.application.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.k3.bao66.R;

/** Each binding in the build that inflates a layout finds every view it binds there, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets layouts resolve theme attributes when they are inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File(ActivitySplashBinding.class.getResource("ActivitySplashBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException shell) {
                // Classes without a static inflate(LayoutInflater, ViewGroup, boolean) are skipped
                // and not counted.
                continue;
            }
            try {
                // With attachToParent false, the FrameLayout only supplies layout params and stays
                // empty.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
                assertNotNull(binding.getRoot());
                inflated++;
            } catch (Exception e) {
                // Reflection wraps the inflate error in InvocationTargetException, so its cause
                // names the real problem, such as a missing view or a wrong cast.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Fails when no binding was inflated, which would otherwise pass with nothing checked.
        assertTrue(inflated > 0);
    }
}

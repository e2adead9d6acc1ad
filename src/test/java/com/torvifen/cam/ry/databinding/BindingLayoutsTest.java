/*
 * Finds every class ending in "Binding" in the two databinding packages on the test class path and
 * calls its static inflate(LayoutInflater, ViewGroup, boolean) with a new FrameLayout as parent.
 * Each binding's root must end up as the parent's first child. Failures are gathered rather than
 * thrown, so one run lists every broken binding.
 */
package com.torvifen.cam.ry.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class in the build inflates its layout: a layout that lacks a view the binding
 * needs, or holds it under another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that layouts whose attributes point at theme values can
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com.torvifen.cam.ry.databinding", "com.jallero.cam.ry.databinding"}) {
            File dir = new File(BindingLayoutsTest.class.getResource("/" + pkg.replace('.', '/')).toURI());
            File[] files = dir.listFiles((d, name) -> name.endsWith("Binding.class"));
            // listFiles gives null when the path is not a readable directory; that package is then
            // skipped.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                Class<?> type = Class.forName(pkg + "." + file.getName().replace(".class", ""));
                ViewGroup parent = new FrameLayout(inflater.getContext());
                try {
                    ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                            ViewGroup.class, boolean.class).invoke(null, inflater, parent, true);
                    assertEquals(binding.getRoot(), parent.getChildAt(0));
                    count++;
                } catch (Exception e) {
                    // invoke wraps any error thrown by inflate in an InvocationTargetException, so
                    // its cause holds the real inflate error.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(type.getName() + ": " + cause);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Keeps the test from passing when no binding class was found at all.
        assertTrue(count > 0);
    }
}

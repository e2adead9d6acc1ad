package app;

import androidx.core.content.FileProvider;

import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: state that a library keeps in static fields, which outlive a test in Robolectric's
 * sandbox.
 */
public final class LibraryState {

    /**
     * androidx's FileProvider keeps the roots it read in the data folder of the first test that
     * shared a file, and Robolectric gives each test a folder of its own: it reads them again.
     */
    public static void clearFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
}

/*
 * Resets the resources' whole configuration to defaults when the font scale is above 1.1. It
 * returns the same Resources object.
 */
package app.dialog;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class FontScaleUtils {

    public static Float inverseFontScale;

    public static Resources getResources(Resources resources) {
        Configuration configuration = resources.getConfiguration();

        // Set once, before any reset, so a first scale of 1.25 stores 0.8 for good.
        if (inverseFontScale == null) {
            inverseFontScale = 1 / configuration.fontScale;
        }

        // The comparison is strict, so 1.1 is kept and 1.15 is reset.
        final boolean needsSpecialCasing = configuration.fontScale > 1.1F;
        if (needsSpecialCasing) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}

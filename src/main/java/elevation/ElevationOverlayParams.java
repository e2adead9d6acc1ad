/*
 * Captures, once at construction, whether the theme enables elevation overlays, the overlay and
 * surface colors, and the display density.
 */
package elevation;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.jallero.cam.ry.R;

import color.ColorUtils;
import theme.ThemeUtils;

/**
 * Elevation overlay settings read from the theme of the given context.
 */
public final class ElevationOverlayParams {
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayParams(@NonNull Context context) {
        final TypedValue elevationOverlayEnabled = ThemeUtils.resolveAttr(
                context, R.attr.elevationOverlayEnabled);

        // Enabled only when the attribute resolves, is typed as a boolean and holds a nonzero
        // value; an unset or non-boolean attribute leaves overlays off.
        enabled = elevationOverlayEnabled != null
                && elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN
                && elevationOverlayEnabled.data != 0 /* false */ ;

        overlayColor = ColorUtils.resolveColor(context, R.attr.elevationOverlayColor);
        surfaceColor = ColorUtils.resolveColor(context, R.attr.colorSurface);
        // All fields are final, so a later theme or density change needs a new instance.
        density = context.getResources().getDisplayMetrics().density;
    }
}

/*
 * Glide treats two instances with equal radius and sampling as the same transformation, and the
 * disk cache key is built from the class name followed by the radius and sampling digits, so
 * previews blurred with other settings are cached apart. The blur runs on the whole scaled-down
 * copy, one pass along rows and then one along columns.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs a preview: the picture is scaled down by sampling, then box-blurred with radius (on the
 * small copy) in two passes.
 */
public final class PreviewTransformation extends BitmapTransformation {
    public final int radius;
    public final int sampling;

    public PreviewTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division shrinks each side, and the max keeps at least one pixel: sampling 4
        // turns 1080x1920 into 270x480, and a 3-pixel-wide picture into width 1. A sampling of
        // zero throws ArithmeticException.
        int w = Math.max(1, toTransform.getWidth() / sampling), h = Math.max(1, toTransform.getHeight() / sampling);
        // The copy is mutable ARGB_8888, so setPixels can write the result back into it.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // Rows first (length w, neighbours 1 apart, rows w apart), then columns (length h,
        // neighbours w apart, columns 1 apart).
        blur(px, w, h, 1, w);
        blur(px, h, w, w, 1);
        small.setPixels(px, 0, w, 0, 0, w, h);
        return small;
    }

    /** A box blur along lines of length n (step apart), lines being next apart. */
    private void blur(int[] px, int n, int lines, int step, int next) {
        // Each line is copied out before averaging, so values already written back never feed
        // later sums on the same line.
        int[] line = new int[n];
        for (int l = 0; l < lines; l++) {
            int base = l * next;
            for (int i = 0; i < n; i++) {
                line[i] = px[base + i * step];
            }
            for (int i = 0; i < n; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at both ends, so count shrinks near the edges: with radius
                // 2, i = 0 averages indices 0..2 and count is 3.
                for (int j = Math.max(0, i - radius); j <= Math.min(n - 1, i + radius); j++, count++) {
                    int c = line[j];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Each channel is averaged separately and truncated by integer division; alpha is
                // read with >>> so its top bit is not taken as a sign.
                px[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PreviewTransformation && ((PreviewTransformation) o).radius == radius && ((PreviewTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return "transform.PreviewTransformation".hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("transform.PreviewTransformation" + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}

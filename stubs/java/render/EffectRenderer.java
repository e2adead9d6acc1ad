/*
 * Stand-in for the effect rendering engines (template compositing, hair, the art models' TFLite
 * inference and the "old" ageing), which can't be had here. Each draws on a copy of the photo from
 * the effect's own file: a template (a zip holding a PNG) over the face, a hair PNG over the head,
 * an art model (a text file of the 20 numbers of a colour matrix) over the whole photo, and the
 * ageing as a sepia tone of the given strength. A file it cannot read throws IOException.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class EffectRenderer {

    private EffectRenderer() {
    }

    /** The template's picture over the face, half as large again. */
    public static Bitmap template(Bitmap photo, Rect face, File zip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".png")) {
                    int dx = face.width() / 4, dy = face.height() / 4;
                    return overlay(photo, decode(in), new Rect(face.left - dx, face.top - dy, face.right + dx, face.bottom + dy));
                }
            }
        }
        throw new IOException("no picture in " + zip);
    }

    /** The hair picture over the top of the head. */
    public static Bitmap hair(Bitmap photo, Rect face, File png) throws IOException {
        try (InputStream in = new FileInputStream(png)) {
            int dx = face.width() / 5;
            return overlay(photo, decode(in), new Rect(face.left - dx, face.top - face.height() / 2, face.right + dx, face.top + face.height() / 3));
        }
    }

    /** The photo through the model's colour matrix. */
    public static Bitmap artModel(Bitmap photo, File model) throws IOException {
        String[] numbers = new String(Files.readAllBytes(model.toPath())).trim().split("\\s+");
        if (numbers.length != 20) {
            throw new IOException("not a colour model: " + model);
        }
        float[] matrix = new float[20];
        try {
            for (int i = 0; i < 20; i++) {
                matrix[i] = Float.parseFloat(numbers[i]);
            }
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
        return filter(photo, new ColorMatrix(matrix));
    }

    /** The photo in sepia, mixed with the original by intensity (0..1). */
    public static Bitmap old(Bitmap photo, float intensity) {
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(1 - intensity);
        ColorMatrix tone = new ColorMatrix();
        tone.setScale(1f, 1f - 0.15f * intensity, 1f - 0.35f * intensity, 1f);
        sepia.postConcat(tone);
        return filter(photo, sepia);
    }

    private static Bitmap decode(InputStream in) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
            throw new IOException("not a picture");
        }
        return bitmap;
    }

    private static Bitmap overlay(Bitmap photo, Bitmap layer, Rect where) {
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(layer, null, where, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static Bitmap filter(Bitmap photo, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(photo, 0, 0, paint);
        return out;
    }
}

/*
 * Stand-in for the face detection engine (face.FaceDetector, a native/ML SDK), which can't be had
 * here. It looks at the pixels: a face is a skin-coloured region, roughly oval, with a dark spot (an
 * eye) in each half of its upper part. detect gives the faces' bounds in the bitmap's coordinates,
 * largest first, at most maxFaces of them.
 */
package face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
    public static final FaceDetector instance = new FaceDetector();

    private final Detector detector = new Detector();

    public Detector getDetector() {
        return detector;
    }

    public static final class Detector {

        public List<?> detect(Bitmap bitmap, int maxFaces) {
            // Works on a copy at most 160 pixels across.
            float scale = Math.min(1f, 160f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            int[] px = new int[w * h];
            Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(px, 0, w, 0, 0, w, h);
            boolean[] seen = new boolean[w * h];
            int[] stack = new int[w * h];
            List<Rect> faces = new ArrayList<>();
            List<Integer> areas = new ArrayList<>();
            for (int start = 0; start < px.length; start++) {
                if (seen[start] || !isSkin(px[start])) {
                    continue;
                }
                // The 4-connected skin region around start, with its area and bounds.
                Rect box = new Rect(w, h, 0, 0);
                int area = 0;
                int top = 0;
                stack[top++] = start;
                seen[start] = true;
                while (top > 0) {
                    int i = stack[--top];
                    int x = i % w, y = i / w;
                    area++;
                    box.union(x, y);
                    int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                    for (int n : next) {
                        if (n >= 0 && !seen[n] && isSkin(px[n])) {
                            seen[n] = true;
                            stack[top++] = n;
                        }
                    }
                }
                box.right++;
                box.bottom++;
                if (isFaceLike(px, w, box, area)) {
                    int at = 0;
                    while (at < areas.size() && areas.get(at) >= area) {
                        at++;
                    }
                    areas.add(at, area);
                    faces.add(at, new Rect((int) (box.left / scale), (int) (box.top / scale),
                            (int) (box.right / scale), (int) (box.bottom / scale)));
                }
            }
            return faces.size() > maxFaces ? faces.subList(0, maxFaces) : faces;
        }

        /** An oval-ish region (not a whole filled block) with a dark spot on each side of its upper part. */
        private static boolean isFaceLike(int[] px, int w, Rect box, int area) {
            float ratio = box.height() / (float) box.width();
            float fill = area / (float) (box.width() * box.height());
            if (box.width() < 8 || ratio < 0.8f || ratio > 2.2f || fill < 0.5f || fill > 0.92f) {
                return false;
            }
            int left = 0, right = 0;
            for (int y = box.top + box.height() / 5; y < box.top + box.height() * 3 / 5; y++) {
                for (int x = box.left + box.width() / 6; x < box.right - box.width() / 6; x++) {
                    int c = px[y * w + x];
                    if (Color.red(c) + Color.green(c) + Color.blue(c) < 240) {
                        if (x < box.centerX()) {
                            left++;
                        } else {
                            right++;
                        }
                    }
                }
            }
            return left >= 2 && right >= 2;
        }

        private static boolean isSkin(int c) {
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            return r > 95 && g > 40 && b > 20 && r - g > 15 && r > b && r - Math.min(g, b) > 15;
        }
    }
}

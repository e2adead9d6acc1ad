package media;

import com.jallero.cam.ry.R;

import lifecycle.AppContext;

/**
 * One video of a player's list, by its path or URI.
 */
public final class VideoItem {
    public final String path;

    public VideoItem(String path) {
        this.path = path;
    }

    /** The sample video bundled with the app. */
    public static VideoItem getDefault() {
        return new VideoItem("android.resource://" + AppContext.getContext().getPackageName() + "/" + R.raw.splash_swap_video);
    }
}

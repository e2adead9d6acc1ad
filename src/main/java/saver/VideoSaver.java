package saver;

import android.app.Activity;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * Saves videos to the gallery's Movies and shares them as video/mp4.
 */
public final class VideoSaver extends MediaSaver {

    public VideoSaver(Activity activity, Callback callback) {
        super(activity, callback, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES);
    }
}

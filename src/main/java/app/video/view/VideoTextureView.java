/*
 * Plays a video from a path in a TextureView, rendering a MediaPlayer into the view's
 * SurfaceTexture and scaling the picture to cover the view. The texture field is the shared state:
 * setVideoPath only stores the path until the surface listener records a texture, and the listener
 * then replays that path. Destroying the surface releases the player. Prepare and completion
 * events pass through one forwarder, which starts playback and then calls the listeners set on the
 * view. Each video size change rebuilds the transform matrix.
 */
package app.video.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdUtils;

public class VideoTextureView extends TextureView
        implements MediaPlayer.OnVideoSizeChangedListener {
    public MediaPlayer mediaPlayer;
    public SurfaceTexture texture;
    public String videoPath;

    public PlayerEventForwarder listeners = new PlayerEventForwarder();

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        // The view size is a divisor in the scale ratios, so with a zero size no transform is
        // applied.
        if (getHeight() == 0 || getWidth() == 0) {
            AdUtils.logDebug("CAM-Core", "transformVideo, getHeight=" + getHeight() + ",getWidth=" + getWidth());
            return;
        }

        float sx = (float) getWidth() / (float) videoWidth;
        float sy = (float) getHeight() / (float) videoHeight;

        AdUtils.logDebug("CAM-Core", "transformVideo, sx=" + sx + ", sy=" + sy);

        // Taking the larger ratio makes the video cover the view and crops the overflow. For a
        // 1080x1920 view and a 1920x1080 video, sx is 0.5625 and sy is about 1.778, so 1.778 wins.
        float maxScale = Math.max(sx, sy);
        float dx, dy;

        Matrix matrix = new Matrix();
        // This is integer division, so an odd difference rounds toward zero. These offsets centre
        // the video at its own pixel size, giving -420 and 420 for the sizes above.
        dx = (getWidth() - videoWidth) / 2;
        dy = (getHeight() - videoHeight) / 2;
        matrix.preTranslate(dx, dy);

        // By default TextureView stretches the video to its bounds. This pre-scale undoes that, so
        // together with the translate the frame is drawn centred at native size.
        sx = (float) videoWidth / (float) getWidth();
        sy = (float) videoHeight / (float) getHeight();
        matrix.preScale(sx, sy);

        // Applied last, about the view centre: the 1920x1080 frame becomes about 3413x1920,
        // filling the height and cropping the sides.
        matrix.postScale(maxScale, maxScale, getWidth() / 2, getHeight() / 2);

        AdUtils.logDebug("CAM-Core", "transformVideo, maxScale=" + maxScale);

        setTransform(matrix);
        postInvalidate();

        AdUtils.logDebug("CAM-Core", "transformVideo, videoWidth=" + videoWidth + ",videoHeight=" + videoHeight);
    }

    public VideoTextureView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
                texture = surfaceTexture;
            }

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture,
                                                  int width, int height) {
                texture = surfaceTexture;
                // Replays a path that was stored while no texture existed.
                if (!TextUtils.isEmpty(videoPath)) {
                    setVideoPath(videoPath);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                texture = null;
                // Only a playing player is stopped: stop() throws while preparing. A released
                // player is dropped, so a later destroy finds none.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }
        });
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        // Stored on the forwarder, which reads the field when an event arrives, so it also applies
        // to a player that already exists.
        listeners.completionListener = l;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        listeners.preparedListener = l;
    }

    public void setVideoPath(String path) {
        try {
            // Without a texture there is nowhere to render, so the path is kept for
            // onSurfaceTextureAvailable and no player is made.
            if (texture == null) {
                this.videoPath = path;
                return;
            }

            if (mediaPlayer != null) {
                // The old player is released before the field is replaced by a fresh one.
                mediaPlayer.release();
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getContext(), Uri.parse(path));
            mediaPlayer.setSurface(new Surface(texture));
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnPreparedListener(listeners);
            mediaPlayer.setOnCompletionListener(listeners);
            // Preparation is asynchronous, and playback begins in the forwarder's onPrepared. Any
            // exception above is printed, and no playback starts.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class PlayerEventForwarder implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

        public MediaPlayer.OnPreparedListener preparedListener;
        public MediaPlayer.OnCompletionListener completionListener;

        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                if (completionListener != null) completionListener.onCompletion(mp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                // Playback starts before the view's listener runs, and an exception from either is
                // printed and swallowed.
                mp.start();
                if (preparedListener != null) preparedListener.onPrepared(mp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

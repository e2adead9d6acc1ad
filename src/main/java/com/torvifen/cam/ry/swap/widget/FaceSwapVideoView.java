package com.torvifen.cam.ry.swap.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import app.video.view.VideoTextureView;

/**
 * The looping video of the swap and purchase screens. play and pause name the video they mean:
 * play resumes it when it is the one loaded and loads it otherwise; pause only stops the loaded one.
 */
public class FaceSwapVideoView extends VideoTextureView implements MediaPlayer.OnCompletionListener {
    public String source;

    public FaceSwapVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(this);
    }

    public void setSource(String path) {
        source = path;
        setVideoPath(path);
    }

    public void play(String path) {
        if (mediaPlayer != null && path.equals(source)) {
            try {
                mediaPlayer.start();
                return;
            } catch (Exception e) {
                // released with its surface: load it again
            }
        }
        setSource(path);
    }

    public void pause(String path) {
        if (mediaPlayer != null && path.equals(source)) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }
}

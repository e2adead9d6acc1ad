/*
 * Plays videoList in an endless loop: the completion callback calls playNext, which advances
 * currentIndex modulo the list size and loads that entry's path. The constructor registers this
 * view as its own completion and prepared listener. videoList must be set and non-empty before
 * playNext, since size 0 makes the modulo throw.
 */
package com.torvifen.cam.ry.purchase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.video.view.VideoTextureView;
import lifecycle.AppContext;
import media.VideoItem;

public class VideoPlayView extends VideoTextureView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    public int currentIndex = -1;
    public VideoItem currentVideo;
    public ArrayList videoList;
    public PlaybackReadyListener readyListener;

    // Plays the next entry of the list, wrapping around at the end
    public final void playNext() {
        // Starting from -1 with 3 items, calls pick 0, 1, 2, then 3 % 3 = 0; currentIndex keeps
        // growing while the pick wraps.
        currentVideo = (VideoItem)videoList.get(++currentIndex % videoList.size());
        setVideoPath(currentVideo.path);
    }

    public interface PlaybackReadyListener {
    }

    public VideoPlayView(Context ctx, AttributeSet set) {
        super(ctx, set);
        // With both listeners registered here, playback keeps advancing once the first video
        // starts.
        setOnCompletionListener(this);
        setOnPreparedListener(this);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        playNext();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (readyListener != null) {
            AppContext.postDelayed(() -> {
            }, 200);
        }
    }
}

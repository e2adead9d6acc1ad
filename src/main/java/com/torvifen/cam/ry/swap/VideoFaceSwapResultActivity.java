/*
 * Plays a finished face swap video and wires the download, share and back buttons. start passes
 * the path as the video_path extra. onBindView reads it back, finishes when it is empty, and
 * otherwise builds a VideoSaver with this screen as both arguments. A save result arrives in
 * onSaveResult, which shows a toast and ends the wait; onFinished only ends the wait. Playback
 * stops and starts with pause and resume.
 */
package com.torvifen.cam.ry.swap;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.ads.AdUtils;
import app.listener.SecondaryClickListener;
import app.listener.SubRetentionClickListener;
import app.listener.ViewClickListener;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityFaceSwapResultBinding;

import saver.MediaSaver;
import saver.VideoSaver;

public class VideoFaceSwapResultActivity extends BaseActivity<ActivityFaceSwapResultBinding> implements MediaSaver.Callback {
    public static final int DEFAULT_FLAG = 0;
    public VideoSaver mediaSaver;
    public String videoPath;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, VideoFaceSwapResultActivity.class);
        intent.putExtra("video_path", path);
        activity.startActivity(intent);
        // The log runs after startActivity returns, with the same path that went into the extra.
        AdUtils.logDebug("CAM-Core", "完成进行跳转" + path);
    }

    @Override
    public final void onSaveResult(boolean success) {
        // A true result shows save_success, a false one save_failed; either way the wait ends.
        Toast.makeText(this, success ? R.string.save_success : R.string.save_failed, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public final void onFinished() {
        hideLoading();
    }

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityFaceSwapResultBinding bindingIns = (ActivityFaceSwapResultBinding) binding;
        videoPath = getIntent().getStringExtra("video_path");
        // Both null and "" count as empty. In that case no saver or listeners are set up and the
        // screen closes.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
        } else {
            mediaSaver = new VideoSaver(this, this);
            bindingIns.back.setOnClickListener(new SubRetentionClickListener(this, 15));
            bindingIns.play.play(videoPath);
            bindingIns.download.setOnClickListener(new SecondaryClickListener(this, 9));
            bindingIns.shared.setOnClickListener(new ViewClickListener(this, 12));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume use the path read in onBindView, the same one the player started with.
        binding.play.pause(videoPath);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.play.play(videoPath);
    }

}

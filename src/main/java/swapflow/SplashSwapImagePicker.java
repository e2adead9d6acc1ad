package swapflow;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ImagePicker;

import com.torvifen.cam.ry.databinding.ActivitySplashSwapBinding;

/**
 * The photo picker of SplashSwapActivity; while storage permission is asked for, the screen says
 * why (store_tips).
 */
public final class SplashSwapImagePicker extends ImagePicker {
    public final ActivitySplashSwapBinding binding;

    public SplashSwapImagePicker(AppCompatActivity owner, OnImagePicked listener, ActivitySplashSwapBinding binding) {
        super(owner, listener);
        this.binding = binding;
    }

    @Override
    public void onPermissionRequested() {
        binding.storeTips.setVisibility(View.VISIBLE);
    }
}

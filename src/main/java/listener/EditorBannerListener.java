/*
 * Receives the editor's banner load result: after a successful load, while the activity is not
 * finishing, the ad is kept on the activity and its view becomes the only child of the banner
 * layout. Show, dismiss and click events are ignored.
 */
package listener;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.torvifen.cam.ry.databinding.ActivityEditorBinding;
import com.torvifen.cam.ry.editor.EditorActivity;

/**
 * The editor's banner: once loaded it is kept as the activity's bannerAd and put in banner_layout.
 */
public final class EditorBannerListener implements callback.AdLoadListener {
    public final EditorActivity activity;
    public final ActivityEditorBinding binding;

    public EditorBannerListener(EditorActivity activity, ActivityEditorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onLoadFinish(boolean success, Object result) {
        if (success && !activity.isFinishing()) {
            activity.bannerAd = (GMBannerAd) result;
            // Cleared first so a later successful load replaces the banner instead of stacking a
            // second one.
            binding.bannerLayout.removeAllViews();
            binding.bannerLayout.addView(activity.bannerAd.getBannerView());
        }
    }

    @Override
    public void onShowFinish(boolean success) {
    }

    @Override
    public void onDismiss(boolean isClicked) {
    }

    @Override
    public void onClick() {
    }
}

package ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvifen.cam.ry.settings.WebActivity;

/**
 * Ends WebActivity's loading once its page has finished (loaded or failed).
 */
public final class WebPageClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }
}

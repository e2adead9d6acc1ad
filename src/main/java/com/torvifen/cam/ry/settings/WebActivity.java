/*
 * Shows a web page in a WebView. start packs a title string-resource id and a URL into the intent,
 * and onBindView reads both back. It then loads the URL with JavaScript and DOM storage on, shows
 * loading, and hands page events to a WebPageClient that receives this activity.
 */
package com.torvifen.cam.ry.settings;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseActivity;
import app.listener.ViewClickListener;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityWebBinding;

import ui.WebPageClient;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void start(Activity activity, int title, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityWebBinding extendBinding = (ActivityWebBinding) binding;

        // The title extra is a string resource id; when it is absent, the privacy-policy string is
        // used.
        extendBinding.title.setText(getIntent().getIntExtra("title", R.string.settings_privacy_policy));
        extendBinding.back.setOnClickListener(new ViewClickListener(this, 10));

        extendBinding.web.loadUrl(getIntent().getStringExtra("url"));
        showLoading();

        final WebSettings settings = extendBinding.web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        extendBinding.web.setHorizontalScrollBarEnabled(false);
        extendBinding.web.setVerticalScrollBarEnabled(false);

        // The client is built with this activity, so page events can reach this screen.
        extendBinding.web.setWebViewClient(new WebPageClient(this));
    }
}

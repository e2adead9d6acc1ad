/*
 * Stand-in for the mediation ad SDK (com.bytedance.msdk), which no registry here serves: the base
 * of its full-screen, splash and banner ads. The stand-in has a single network of its own that
 * serves every non-empty unit id after a short delay on the main thread, without bidding (so a
 * shown ad's eCPM is "0"), and shows a plain placeholder view labelled as an ad: a tap on it is a
 * click, its "Close" dismisses it.
 */
package com.bytedance.msdk.api.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMAdListener;
import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

public abstract class TTLoadBase {
    /** Platform id the stand-in network reports. */
    public static final int PLATFORM_STAND_IN = 0;
    public static final long LOAD_DELAY_MS = 500;

    protected final Context context;
    protected final String adUnitId;
    protected GMAdListener listener;
    protected boolean ready;
    protected boolean shown;

    protected TTLoadBase(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Serves the unit id after LOAD_DELAY_MS on the main thread; an empty id fails. */
    public static void deliver(String adUnitId, GMAdLoadCallback callback, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdLoadFail("empty ad unit id");
            } else {
                onLoaded.run();
                callback.onAdLoaded();
            }
        }, LOAD_DELAY_MS);
    }

    /**
     * The placeholder ad view: a tap on the label reports a click; "Close" (when close is given)
     * runs close.
     */
    public static View placeholder(Context context, GMAdListener listener, Runnable close) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> listener.onAdClick());
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (close != null) {
            TextView closeView = new TextView(context);
            closeView.setText("Close");
            closeView.setOnClickListener(v -> close.run());
            root.addView(closeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
        return root;
    }

    public void setAdListener(GMAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdLoadCallback callback) {
        deliver(adUnitId, callback, () -> ready = true);
    }

    /** Shows the ad in a full-screen dialog over activity; closing the dialog dismisses it. */
    protected boolean showFullScreen(Activity activity) {
        if (!isReady() || activity.isFinishing()) {
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, listener, dialog::dismiss));
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
        shown = true;
        listener.onAdShow();
        return true;
    }

    /** Has onShow run the first time view is attached to a window, i.e. put on screen. */
    public static View showOnAttach(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_STAND_IN;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** The eCPM of the shown ad; null until it is shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo(adUnitId, "0") : null;
    }

    public boolean isReady() {
        return ready && !shown;
    }

    public void destroy() {
        ready = false;
    }
}

/*
 * Runs the image editor screen: it shows the bitmap left in EditorStore, lets the user pick effect
 * models, downloads a model file when needed, and has the display view apply the effect.
 * setupContent must run first; it captures the bitmap, registers the activity with DownloadManager
 * and wires the views. selectItem and onItemResult share selectedItem: a model whose file is still
 * being fetched is remembered there and applied when its download result arrives. Face-detection,
 * subscription and VIP callbacks update the bottom list, the mask and the banners. onBackPressed,
 * exitAfterConfirm and onDestroy clear the shared static state.
 */
package com.jallero.cam.ry.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.util.LruCache;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import adapter.EffectAdapter;

import ads.AdManager;
import ads.BannerLoader;

import adunit.AdSlot;
import adunit.BannerUnit;

import analytics.Analytics;

import banner.BannerHolder;

import com.jallero.cam.ry.databinding.ActivityEditorBinding;
import com.jallero.cam.ry.editor.widget.EditorBottomLayout;
import com.jallero.cam.ry.editor.widget.EditorDisplayView;
import com.jallero.cam.ry.editor.widget.EditorDisplayVipMaskLayout;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import common.BaseActivity;
import common.BaseDialog;
import common.ExitDialog;

import confirm.ExitConfirmAction;

import editorui.ApplyRecordRunnable;
import editorui.BannerLoadCallback;

import face.FaceDetectHelper;

import history.ApplyRecord;

import java.io.File;
import java.util.Objects;

import log.EventLog;

import model.EffectModel;

import okhttp3.Request;

import render.EffectRenderer;
import render.RenderSession;

import service.DownloadCallback;
import service.DownloadManager;
import service.DownloadStatus;
import service.LocationHelper;
import service.ModelDownloadTask;
import service.SelectedModels;

import store.EditorStore;

import thread.MainHandler;

import vip.VipManager;

public class EditorActivity extends BaseActivity implements EditorBottomLayout.OnEditorBottomClickListener, DownloadManager.Listener, EditorDisplayVipMaskLayout.OnSubscribeListener {

    /**
     * This field is static so that onDestroy can remove its location updates and drop it; each
     * setupContent call replaces it.
     */
    public static LocationHelper locationListener;
    /**
     * These hold the two banner forms. onResume uses bannerHolder when it is set and bannerAd
     * otherwise, while onDestroy destroys both if present.
     */
    public BannerHolder bannerHolder;
    /**
     * Holds the model that is waiting for its download. onItemResult applies an effect only when
     * the finished item's id matches this one.
     */
    public EffectModel selectedItem;
    public GMBannerAd bannerAd;
    /**
     * The source image captured from EditorStore in setupContent; every applyEffect call receives
     * it.
     */
    public Bitmap bitmap;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, EditorActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public final void setupContent(ViewBinding viewBinding) {
        ActivityEditorBinding binding = (ActivityEditorBinding) viewBinding;
        bitmap = EditorStore.sourceBitmap;
        // Without a source image the screen closes before any listener or view is wired.
        if (bitmap == null) {
            onBackPressed();
            return;
        }
        DownloadManager downloader = DownloadManager.INSTANCE;
        // The contains check keeps the activity from being registered twice with the shared
        // download manager.
        if (!downloader.listeners.contains(this)) {
            downloader.listeners.add(this);
        }

        locationListener = new LocationHelper(this);

        EditorDisplayView displayView = binding.displayView;
        displayView.activity = this;
        displayView.faceDetectHelper = new FaceDetectHelper(this, displayView);
        displayView.viewBinding.sourceImage.setImageBitmap(bitmap);
        binding.bottomLayout.setOnEditorBottomClickListener(this);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.resetButton.setOnClickListener(v -> {
            binding.resetHint.setVisibility(View.VISIBLE);
            binding.displayView.selectItem(null, true);
        });
        // Stays empty unless a stored apply record carries a model; it is the id reported with the
        // page-show event.
        String modelId = "";

        ApplyRecord applyRecord = EditorStore.applyRecord;
        if (applyRecord != null && applyRecord.model != null) {
            modelId = applyRecord.model.id;
            ApplyRecordRunnable task = new ApplyRecordRunnable(
                binding,
                applyRecord,
                0
            );
            // The stored record is replayed on the main thread after 200 ms rather than during
            // setup.
            MainHandler.postDelayed(task, 200L);
        }
        EventLog editorPageShowLog = new EventLog(10);
        editorPageShowLog.setId(modelId);
        editorPageShowLog.report();

        Analytics.onEvent("editor_page_show");

        BannerLoader bannerItem = AdManager.INSTANCE.loadBanner(
            AdSlot.BANNER_INNER,
            new BannerLoadCallback(this, binding)
        );
        // loadBanner may return null, in which case no banner load is started.
        if (bannerItem != null) {
            bannerItem.load(false);
        }
    }

    @Override
    public final void onItemProgress(EffectModel item, int progress) {
    }

    @Override
    public final void onItemResult(EffectModel item, final boolean success) {

        EventLog moduleGeneratedLog = new EventLog(11);
        moduleGeneratedLog.setId(item.id);
        // The event value is "1" for a successful result and "0" otherwise, and it is reported for
        // every item, selected or not.
        moduleGeneratedLog.setValue(success ? "1" : "0");
        moduleGeneratedLog.report();

        // Results for models other than the one remembered by selectItem are only logged.
        if (selectedItem != null && item.id.equals(selectedItem.id)) {
            if (success) {
                showLoading();
                ((ActivityEditorBinding) binding).displayView.applyEffect(bitmap, item);
            } else {
                Toast.makeText(this, 2131820597, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void onSelectionChanged(EffectModel item, boolean free) {
        hideLoading();
        // Only a free selection is recorded in SelectedModels and passed on to selectItem;
        // otherwise only the loading indicator is hidden.
        if (free) {
            SelectedModels.INSTANCE.models.add(item);
            String modelId = item.id;
            selectItem(item);
        }
    }

    public final void selectItem(EffectModel item) {
        DownloadManager downloader = DownloadManager.INSTANCE;
        // 4: nothing to download, 1: download running, 2: already on disk, 3: download started
        int result;
        if (!item.needsDownload()) {
            result = 4;
        } else if (downloader.pendingModels.contains(item)) {
            result = 1;
        } else if (new File(item.getFilePath()).exists()) {
            result = 2;
        } else {

            // The model is marked as pending before the request starts. A repeated selection then
            // takes the download-running branch instead of starting a second download.
            downloader.pendingModels.add(item);

            DownloadManager.Task path = new ModelDownloadTask(downloader, item);

            item.downloading = true;
            item.state = 5;
            // DownloadCallback receives both a path with the suffix _tmp and the final path. The
            // final file's directory is created first, and both paths share that directory.
            File oldTempFile = new File(path.model.getFilePath() + "_tmp");
            File saveTo = new File(path.model.getFilePath());
            if (!saveTo.getParentFile().exists()) {
                saveTo.getParentFile().mkdirs();
            }
            // enqueue returns at once: the download runs on OkHttp's threads while this method
            // continues with result 3.
            downloader.httpClient.newCall(
                    new Request.Builder().url(path.model.url).build())
                .enqueue(new DownloadCallback(path, oldTempFile, saveTo));
            result = 3;
        }

        // DownloadStatus.ordinal turns the code into a switch key. Keys 1 and 3 clear selectedItem
        // and apply the effect now, keys 0 and 2 remember the item so onItemResult applies it
        // later, and any other key changes nothing.
        switch (DownloadStatus.ordinal(result)) {
            case 1:
                selectedItem = null;
                showLoading();
                ((ActivityEditorBinding) binding).displayView.applyEffect(bitmap, item);
                break;
            case 0:
            case 2:
                selectedItem = item;
                break;
            case 3:
                selectedItem = null;
                showLoading();
                ((ActivityEditorBinding) binding).displayView.applyEffect(bitmap, item);
                break;
        }
    }

    public final void onSubscribeResult(boolean sub) {
        ((ActivityEditorBinding) binding).subscribeContainer.removeAllViews();
        hideLoading();
        Toast.makeText(this, sub ? 2131820799 : 2131820798, Toast.LENGTH_SHORT).show();
    }

    public final void onFaceDetectResult(EffectModel item, EditorDisplayView.FaceResult status) {
        hideLoading();
        ((ActivityEditorBinding) binding).vipMask.setVisibility(View.GONE);
        // A detected item is highlighted in the list. The category tab switches and the list
        // scrolls only when the item sits in another category and is found in the adapter.
        if (null != item) {
            EditorBottomLayout bottomLayout = ((ActivityEditorBinding) binding).bottomLayout;
            EffectAdapter adapter = bottomLayout.adapter;
            adapter.selectedPosition = adapter.indexOf(item);
            adapter.notifyDataSetChanged();
            if (bottomLayout.categoryTab.selectedCategory != item.category) {
                int position = bottomLayout.adapter.indexOf(item);
                if (position != -1) {
                    bottomLayout.categoryTab.select(item.category);
                    bottomLayout.recyclerView.smoothScrollToPosition(position);
                }
            }
        } else {
            // With no item, the message comes from one of three resources: one for NO_FACE, one
            // for OverLimit, and one for any other status.
            Toast.makeText(
                this,
                status == EditorDisplayView.FaceResult.NO_FACE ? 2131820575 :
                    (status == EditorDisplayView.FaceResult.OverLimit ? 2131820576 :
                        2131820574),
                Toast.LENGTH_SHORT
            ).show();
        }

        if (item != null) {
            EventLog faceMatchedLog = new EventLog(12);
            faceMatchedLog.setId(item.id);
            faceMatchedLog.setValue("1");
            faceMatchedLog.report();
        }
    }

    @Override
    public final void onBackPressed() {
        // With no applied model, the shared bitmap is cleared and the screen closes at once.
        // Otherwise an ExitDialog built with ExitConfirmAction is shown instead.
        boolean noEdits = ((ActivityEditorBinding) binding).displayView.appliedModel == null;
        if (noEdits) {
            EditorStore.sourceBitmap = null;
            super.onBackPressed();
            return;
        }

        ExitConfirmAction dialogConfig = new ExitConfirmAction(this);
        int id = BaseDialog.dialogTheme;
        new ExitDialog(this, dialogConfig)
            .show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityEditorBinding editorBinding = (ActivityEditorBinding) binding;
        // A masked model is unlocked only when the mask is showing, the mask holds a model, and
        // VipManager now reports VIP.
        if (editorBinding.vipMask.getVisibility() == View.VISIBLE && editorBinding.vipMask.getModel() != null && VipManager.INSTANCE.isVip()) {
            editorBinding.vipMask.setVisibility(View.GONE);
            // The masked model goes through the normal selectItem path. Then the banner views are
            // removed, an unlock event with value "2" is reported, and one banner object is
            // destroyed.
            selectItem(editorBinding.vipMask.getModel());
            editorBinding.bannerContainer.removeAllViews();

            EventLog unlockMaterialLog = new EventLog(21);
            unlockMaterialLog.setId(editorBinding.vipMask.getModel().id);
            unlockMaterialLog.setValue("2");
            unlockMaterialLog.report();

            if (bannerHolder != null) {
                bannerHolder.destroy();
                bannerHolder = null;
            } else if (bannerAd != null) {
                editorBinding.bannerContainer.removeAllViews();
                bannerAd.destroy();
                bannerAd = null;
            }
        } else {
            if (bannerHolder != null) {
                BannerUnit adInfo = bannerHolder.unit;
                // A holder's ad is resumed only when its unit exists and reports ready.
                if (adInfo != null && adInfo.isReady()) {
                    bannerHolder.unit.ad.resume();
                }
            } else if (bannerAd != null) {
                bannerAd.onResume();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the static bitmap so it is not held after this screen is gone.
        EditorStore.sourceBitmap = null;
        EffectRenderer renderer = ((ActivityEditorBinding) binding).displayView.renderer;
        LruCache bitmapCache = renderer.bitmapCache;
        if (bitmapCache != null) {
            bitmapCache.evictAll();
        }
        // Under the renderer's lock, the target bitmap and queued tasks are dropped and the
        // session's callback is set to null.
        synchronized (renderer.lock) {
            renderer.targetBitmap = null;
            renderer.taskQueue.clear();
            RenderSession session = renderer.session;
            if (session != null) {
                session.callback = null;
                Objects.toString(session.state);
            }
        }
        SelectedModels.INSTANCE.models.clear();
        super.onDestroy();
        // Clears every registered listener, not only this activity.
        DownloadManager.INSTANCE.listeners.clear();

        // Removes location updates and drops the helper's callback and context before the static
        // reference is cleared.
        LocationHelper tracker = locationListener;
        if (tracker != null) {
            LocationManager locationManager = tracker.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(tracker);
            }
            tracker.callback = null;
            tracker.context = null;
            locationListener = null;
        }

        if (bannerHolder != null) {
            bannerHolder.destroy();
            bannerHolder = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * Called with the confirming dialog: it dismisses the dialog, clears the shared bitmap, and
     * leaves through the superclass back handling, bypassing the applied-model check in
     * onBackPressed.
     */
    public static void exitAfterConfirm(EditorActivity activity, BaseDialog dialog) {
        dialog.dismiss();
        EditorStore.sourceBitmap = null;
        activity.callSuperOnBackPressed();
    }

    // Leaves the editor without asking for confirmation again.
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}

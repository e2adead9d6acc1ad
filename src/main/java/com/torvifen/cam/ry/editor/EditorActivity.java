/*
 * Hosts the photo editor: it takes the photo left in AdUtils.pickedPhoto, lets the bottom layout
 * pick an effect, and sends each pick through applyEffect. applyEffect either applies the effect
 * at once or starts its download and waits for onDownloadResult. Locked effects go through the VIP
 * mask: onRewardResult unlocks and applies them, and onResume applies a masked effect directly
 * once CameraManager reports enabled. The display view's results arrive in onApplyResult and
 * onSaveResult, which hide the loading state and then update the list selection or show a toast.
 * The activity registers with the shared DownloadManager on bind, and onDestroy releases the
 * bitmap cache, reward unlocks, download listeners, location helper and banner ad.
 */
package com.torvifen.cam.ry.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.util.LruCache;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import items.SelectedTemplate;

import com.jallero.cam.ry.R;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.torvifen.cam.ry.databinding.ActivityEditorBinding;
import com.torvifen.cam.ry.editor.widget.EditorBottomLayout;
import com.torvifen.cam.ry.editor.widget.EditorDisplayView;
import com.torvifen.cam.ry.editor.widget.EditorDisplayVipMaskLayout;

import util.IntArrayUtil;

import editor.EditorItemModel;

import ads.AdInstance;
import ads.AdManager;
import ads.model.AdPlacement;

import adapter.EffectAdapter;

import app.ads.AdUtils;
import app.camera.state.CameraManager;
import app.dialog.BaseActivity;
import app.dialog.ConfirmDialog;
import app.dialog.DialogAction;
import app.dialog.ExitConfirmDialog;
import app.listener.ActionClickListener;
import app.ui.helpers.DispatchRunnable;

import analytics.Analytics;
import analytics.EventBuilder;

import bridge.EditorViewBridge;

import lifecycle.AppContext;

import okhttp3.Request;

import listener.EditorBannerListener;
import click.DetailClickListener;

import manager.DownloadCall;
import manager.DownloadCallback;
import manager.DownloadManager;
import manager.LocationHelper;
import manager.RewardManager;

import cache.BitmapCache;
import cache.CancellableTask;

import java.io.File;

public class EditorActivity extends BaseActivity<ActivityEditorBinding> implements EditorBottomLayout.OnEditorBottomClickListener, DownloadManager.DownloadListener, EditorDisplayVipMaskLayout.RewardListener {

    /**
     * Shared statically and recreated on each bind; onDestroy removes its location updates, clears
     * its callback and activity references and sets this field back to null.
     */
    public static LocationHelper locationHelper;

    public GMBannerAd bannerAd;
    /**
     * Effect waiting for its download; onDownloadResult acts on it only when a finished download
     * has the same id. applyEffect stores it when it cannot apply at once and clears it before an
     * immediate apply.
     */
    public EditorItemModel pendingEffect;
    /**
     * Photo read from AdUtils.pickedPhoto in onBindView; every apply call renders an effect onto
     * this bitmap.
     */
    public Bitmap sourceBitmap;

    @Override
    public final void onPause() {
        super.onPause();
        // The banner may not have loaded or may already be destroyed, so it is null-checked.
        if (bannerAd != null) {
            bannerAd.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityEditorBinding editorBinding = binding;
        // When the VIP mask is still up with an effect on it and CameraManager now reports
        // enabled, the mask is hidden and that effect is applied directly, without the reward
        // step; the banner is then removed and destroyed.
        if (editorBinding.vipMaskLayout.getVisibility() == View.VISIBLE && editorBinding.vipMaskLayout.getModel() != null
                && CameraManager.instance.isEnabled()) {
            editorBinding.vipMaskLayout.setVisibility(View.GONE);
            applyEffect(editorBinding.vipMaskLayout.getModel());
            editorBinding.bannerLayout.removeAllViews();
            // Event 22 with value "2" records an effect applied this way.
            EventBuilder e = new EventBuilder(22);
            e.setItem(editorBinding.vipMaskLayout.getModel().id);
            e.setValue("2");
            e.report();
            if (bannerAd != null) {
                editorBinding.bannerLayout.removeAllViews();
                bannerAd.destroy();
                bannerAd = null;
            }
        } else if (bannerAd != null) {
            bannerAd.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the shared picked photo so it is not held after the editor closes.
        AdUtils.pickedPhoto = null;
        BitmapCache cache = binding.editorDisplay.bitmapCache;
        LruCache memoryCache = cache.memoryCache;
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
        // The cleanup runs under the cache's lock so it does not interleave with other code
        // synchronized on it: the current entry and queued tasks are dropped, and any running task
        // is cancelled.
        synchronized (cache.lock) {
            cache.current = null;
            cache.pendingTasks.clear();
            CancellableTask runningTask = cache.runningTask;
            if (runningTask != null) {
                runningTask.cancel();
            }
        }
        // Unlocks recorded in RewardManager.unlockedItems do not outlive this editor.
        RewardManager.INSTANCE.unlockedItems.clear();
        AdUtils.logDebug("CAM-ADS", "编辑页关闭清除激励视频解锁功能");

        super.onDestroy();
        // This clears every download listener, not only this activity. ContentItemView instances
        // still attached are dropped as well.
        DownloadManager.INSTANCE.listeners.clear();

        // The helper is static, so its update registration and back-references are cut here;
        // otherwise the location manager would keep calling a helper tied to the destroyed
        // activity.
        LocationHelper helper = EditorActivity.locationHelper;
        if (helper != null) {
            LocationManager locationManager = helper.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(helper);
            }
            helper.callback = null;
            helper.activity = null;
            EditorActivity.locationHelper = null;
        }

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Once an effect has been applied, leaving asks for confirmation through
        // ExitConfirmDialog; without one, the photo is dropped and the editor closes.
        if (binding.editorDisplay.appliedItem != null) {
            new ExitConfirmDialog(this, new DialogAction(this, 1)).show();
        } else {
            AdUtils.pickedPhoto = null;
            super.onBackPressed();
        }
    }

    @Override
    public final void onBindView(ViewBinding viewBinding) {
        ActivityEditorBinding editorBinding = (ActivityEditorBinding) viewBinding;
        // AdUtils.pickedPhoto must be set before start(); without it the editor leaves at once
        // through onBackPressed.
        sourceBitmap = AdUtils.pickedPhoto;
        if (sourceBitmap == null) {
            onBackPressed();
            return;
        }

        DownloadManager manager = DownloadManager.INSTANCE;
        // The contains check keeps a second bind from adding this activity twice, which would
        // double every download callback.
        if (!manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
        locationHelper = new LocationHelper(this);
        EditorDisplayView displayView = editorBinding.editorDisplay;
        // The display view gets this activity as host and a bridge before any effect can be
        // applied.
        displayView.host = this;
        displayView.bridge = new EditorViewBridge(this, displayView);
        displayView.binding.originalImage.setImageBitmap(sourceBitmap);
        editorBinding.bottomLayout.setOnEditorBottomClickListener(this);
        editorBinding.close.setOnClickListener(new ActionClickListener(this, 2));
        editorBinding.save.setOnClickListener(new DetailClickListener(this, editorBinding, 0));
        SelectedTemplate config = AdUtils.selectedTemplate;
        EditorItemModel entry;
        String effectId;
        // A template chosen before entering is handed to DispatchRunnable 200 ms later. Its item
        // id is used for the page-show event, with an empty id when there is no template or item.
        if (config != null && (entry = config.item) != null) {
            effectId = entry.id;
            AppContext.postDelayed(new DispatchRunnable(editorBinding, config, 1), 200L);
        } else {
            effectId = "";
        }
        EventBuilder e = new EventBuilder(11);
        e.setItem(effectId);
        e.report();
        Analytics.onEvent("editor_page_show");
        // requestAd may return null, so prepareLoad runs only on a returned instance;
        // EditorBannerListener is passed as its listener.
        AdInstance ad = AdManager.INSTANCE.requestAd(
                AdPlacement.BANNER_INNER,
                new EditorBannerListener(this, editorBinding)
        );
        if (ad != null) {
            ad.prepareLoad(false);
        }
    }

    @Override
    public final void onDownloadResult(EditorItemModel bean, boolean success) {
        // Every download result is reported as event 12 with "1" or "0", even for items this
        // activity is not waiting on.
        EventBuilder e = new EventBuilder(12);
        e.setItem(bean.id);
        e.setValue(success ? "1" : "0");
        e.report();
        // Only the effect left in pendingEffect by applyEffect is handled: success applies it to
        // the source photo, and failure shows a toast.
        if (pendingEffect != null && bean.id.equals(pendingEffect.id)) {
            if (success) {
                showLoading();
                binding.editorDisplay.apply(sourceBitmap, bean);
            } else {
                Toast.makeText(this, R.string.download_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onDownloadProgress(EditorItemModel bean, int progress) {
    }

    /**
     * bean is null on failure; result then chooses the message: NO_FACE, OverLimit, or the generic
     * error for anything else.
     */
    public final void onApplyResult(EditorItemModel bean, EditorDisplayView.ApplyError result) {
        hideLoading();
        ActivityEditorBinding editorBinding = binding;
        editorBinding.vipMaskLayout.setVisibility(View.GONE);
        if (bean != null) {
            EditorBottomLayout bottomLayout = editorBinding.bottomLayout;
            EffectAdapter contentAdapter = bottomLayout.contentAdapter;
            // Selects the applied item in the content list; indexOf gives -1 if the list lacks it.
            contentAdapter.selectedPosition = contentAdapter.indexOf(bean);
            contentAdapter.notifyDataSetChanged();
            // When the item's group is not the indicator's selection, the indicator switches to
            // that group and the content list scrolls to the item, but only if the item is in the
            // list.
            if (bottomLayout.indicatorAdapter.selectedIndex != bean.groupPosition) {
                int position = bottomLayout.contentAdapter.indexOf(bean);
                if (position != -1) {
                    bottomLayout.indicatorAdapter.select(bean.groupPosition);
                    bottomLayout.contentView.smoothScrollToPosition(position);
                }
            }
            EventBuilder e = new EventBuilder(13);
            e.setItem(bean.id);
            e.setValue("1");
            e.report();
        } else {
            Toast.makeText(
                    this,
                    result == EditorDisplayView.ApplyError.NO_FACE ? R.string.apply_not_face : (result == EditorDisplayView.ApplyError.OverLimit ? R.string.apply_over_limit : R.string.apply_error),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    public final void onSaveResult(boolean success) {
        binding.sharedLayout.removeAllViews();
        hideLoading();
        Toast.makeText(this, success ? R.string.save_success : R.string.save_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed reward only hides the loading state; a success unlocks the effect in RewardManager
     * and then applies it.
     */
    public final void onRewardResult(EditorItemModel effect, boolean success) {
        hideLoading();
        AdUtils.logCameraApp("onReward: " + success);
        if (!success) {
            return;
        }
        RewardManager.INSTANCE.unlock(effect);
        applyEffect(effect);
    }

    public final void applyEffect(EditorItemModel bean) {
        DownloadManager manager = DownloadManager.INSTANCE;
        // 1: already downloading, 2: already downloaded, 3: download started, 4: no download needed
        int state;
        if (!bean.needsDownload()) {
            state = 4;
        } else if (manager.downloading.contains(bean)) {
            state = 1;
        } else if (new File(bean.getFilePath()).exists()) {
            state = 2;
        } else {
            // Marks the item as downloading before the request is sent, so a second tap while it
            // runs lands in state 1.
            manager.downloading.add(bean);
            DownloadManager.Task task = new DownloadCall(manager, bean);
            bean.downloading = true;
            bean.progress = 5;
            // The file is fetched into a sibling with a "_tmp" suffix, so a path ending in
            // effect.zip gives effect.zip_tmp; DownloadCallback receives both files.
            File tmpFile = new File(task.item.getFilePath() + "_tmp");
            File targetFile = new File(task.item.getFilePath());
            // Creates the target's parent folders first so the files can be written there.
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            // enqueue is asynchronous, so state 3 is set while the download is still running.
            manager.client.newCall(new Request.Builder().url(task.item.downloadUrl).build()).enqueue(new DownloadCallback(task, tmpFile, targetFile));
            state = 3;
        }
        // The state code goes through IntArrayUtil.ordinal. Results 1 and 3 clear pendingEffect
        // and apply the effect now, 0 and 2 store the effect in pendingEffect to wait for
        // onDownloadResult, and any other result returns with nothing changed.
        int ordinal = IntArrayUtil.ordinal(state);
        if (ordinal != 0) {
            if (ordinal == 1) {
                pendingEffect = null;
                showLoading();
                binding.editorDisplay.apply(sourceBitmap, bean);
                return;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return;
                }
                pendingEffect = null;
                showLoading();
                binding.editorDisplay.apply(sourceBitmap, bean);
                return;
            }
        }
        pendingEffect = bean;
    }

    // Leaves the editor without showing the exit dialog again.
    public static void exitAfterDialog(EditorActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        AdUtils.pickedPhoto = null;
        // Goes through the helper to reach the activity's super.onBackPressed, which skips this
        // class's applied-effect check.
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditorActivity.class));
    }
}

/*
 * Holds the editor's two linked lists: an indicator of groups and a content list of effects. A tap
 * on an item that is already applied hides the VIP mask. A tap on an unlockable item that is not
 * yet unlocked shows the mask with a preview and a reward ad. Any other tap asks
 * EditorActivity.applyEffect to apply the item. Scrolling the content list moves the indicator to
 * the group of an anchor item, except while manualScroll is set; that flag clears once the list
 * comes to rest.
 */
package com.torvifen.cam.ry.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.cam.ry.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.torvifen.cam.ry.databinding.ActivityEditorBinding;
import com.torvifen.cam.ry.editor.EditorActivity;

import ads.AdInstance;
import ads.AdManager;
import ads.model.AdPlacement;

import app.camera.state.CameraManager;
import app.home.HomeDataSource;
import app.media.SpacingDecoration;

import editor.ArtModelItem;
import editor.EditorItemModel;
import editor.HairItem;
import editor.IntensityItem;

import analytics.EventBuilder;

import lifecycle.AppContext;

import adapter.EffectAdapter;
import adapter.IndicatorAdapter;

import manager.RewardManager;

import transform.PreviewTransformation;

public class EditorBottomLayout extends LinearLayout {

    public SmoothRecycleView indicatorView;
    public IndicatorAdapter indicatorAdapter;
    public SmoothRecycleView contentView;
    public EffectAdapter contentAdapter;
    /**
     * While true, content scrolling does not drive the indicator; it resets when the content list
     * becomes idle.
     */
    public boolean manualScroll;
    /**
     * Must be an EditorActivity, because the click handler casts it.
     */
    public OnEditorBottomClickListener eventListener;

    public EditorBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        indicatorView = findViewById(R.id.indicator);
        indicatorView.enableSmoothToPosition = true;
        indicatorView.addItemDecoration(new SpacingDecoration(21.0F));
        indicatorView.setAdapter(indicatorAdapter = new IndicatorAdapter() {
        });
        contentView = findViewById(R.id.content);
        contentView.addItemDecoration(new SpacingDecoration(4.0F));
        contentView.setAdapter(contentAdapter = new EffectAdapter() {
            @Override
            public final void onItemClick(EditorItemModel item) {
                // Taps are ignored until a listener is set; EditorActivity.onBindView sets it.
                if (eventListener == null) return;
                EditorActivity activity = (EditorActivity) eventListener;
                ActivityEditorBinding editorBinding = activity.binding;
                EditorItemModel applied = editorBinding.editorDisplay.appliedItem;
                // Tapping the effect that is already applied only closes the mask.
                if (applied != null && applied.id.equals(item.id)) {
                    editorBinding.vipMaskLayout.setVisibility(View.GONE);
                } else if (item.isUnlockable() && !RewardManager.INSTANCE.isUnlocked(item)) {
                    EditorDisplayVipMaskLayout maskLayout = editorBinding.vipMaskLayout;
                    Bitmap bitmap = activity.sourceBitmap;
                    maskLayout.model = item;
                    maskLayout.listener = activity;
                    maskLayout.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> requestBuilder;
                    // Other items preview their banner image.
                    if (!(item instanceof HairItem) && !(item instanceof ArtModelItem) && !(item instanceof IntensityItem)) {
                        requestBuilder = Glide.with(AppContext.getContext()).load(item.banner);
                    } else {
                        // These items preview the user's own photo
                        requestBuilder = Glide.with(AppContext.getContext()).asDrawable().load(bitmap);
                    }
                    // Both kinds of image pass through PreviewTransformation before loading into
                    // the mask's image view.
                    MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new PreviewTransformation(15, 4));
                    requestBuilder.apply(new RequestOptions().transform(transformation)).into(maskLayout.binding.image);
                    // A reward ad is requested each time the mask opens, with the mask as
                    // listener; requestAd may return null.
                    maskLayout.rewardAd = AdManager.INSTANCE.requestAd(AdPlacement.REWARD_INNER, maskLayout);
                    if (maskLayout.rewardAd != null) {
                        maskLayout.rewardAd.prepareLoad(false);
                    }
                    boolean showReward = true;
                    AdInstance rewardAd;
                    // && binds before ||, so the unlock-by-ad button shows only when the ad exists
                    // and is ready and either CameraManager reports unsigned or the item is a
                    // reward item.
                    if (!CameraManager.instance.isUnsigned() && !item.isReward || (rewardAd = maskLayout.rewardAd) == null || !rewardAd.isAdReady()) {
                        showReward = false;
                    }
                    maskLayout.binding.unlockAds.setVisibility(showReward ? View.VISIBLE : View.GONE);
                    // Event 20 records whether the ad button was offered: "1" if shown, "2" if
                    // hidden.
                    EventBuilder e = new EventBuilder(20);
                    e.setItem(item.id);
                    e.setValue(showReward ? "1" : "2");
                    e.report();
                } else {
                    // Free or already unlocked items are applied directly.
                    editorBinding.vipMaskLayout.setVisibility(View.GONE);
                    activity.applyEffect(item);
                }
            }
        });
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (manualScroll) return;
                int firstVisible = contentView.layoutManager.findFirstVisibleItemPosition();
                int lastVisible = contentView.layoutManager.findLastVisibleItemPosition();
                // The anchor is the last visible item when the list is scrolled to its end,
                // otherwise the first visible one, so the final group can be selected even if its
                // items never reach the start. With 40 items and item 39 last visible, the anchor
                // is 39.
                int lastItem = lastVisible == contentAdapter.getItemCount() - 1
                        ? lastVisible
                        : firstVisible;
                // The group is read from HomeDataSource.instance.allItems at the adapter position,
                // so that list must match the content adapter's order.
                int position = ((EditorItemModel) HomeDataSource.instance.allItems.get(lastItem)).groupPosition;
                // The indicator scrolls only when select returns true.
                if (indicatorAdapter.select(position)) {
                    indicatorView.smoothScrollToPosition(position);
                }
            }

            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; once the scroll has ended, syncing
                // resumes.
                if (newState == 0 && manualScroll) {
                    manualScroll = false;
                }
            }
        });
    }

    public void setOnEditorBottomClickListener(OnEditorBottomClickListener listener) {
        this.eventListener = listener;
    }

    /**
     * Empty marker type; the content click handler depends on its implementer being
     * EditorActivity.
     */
    public interface OnEditorBottomClickListener {
    }
}

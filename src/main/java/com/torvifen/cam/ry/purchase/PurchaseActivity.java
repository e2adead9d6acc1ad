package com.torvifen.cam.ry.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityPurchaseBinding;
import com.torvifen.cam.ry.databinding.AdapterSubPriceItemBinding;
import com.torvifen.cam.ry.databinding.FragmentSubscribeContentBinding;
import com.torvifen.cam.ry.home.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.SubscribeManager;
import analytics.EventBuilder;
import android.support.v4.media.TrackingHelper;
import app.ads.AdUtils;
import app.camera.state.CameraManager;
import app.dialog.BaseActivity;
import app.dialog.BindingAdapter;
import app.launcher.LaunchDialogLoader;
import app.settings.PurchaseButtonInfo;
import app.settings.RetentionDialogInfo;
import app.settings.SubInfo;
import billing.BillingBase;
import media.VideoItem;
import overlay.RetentionOverlay;
import product.ProductInfo;

/**
 * The subscription page. mode is the entrance, a page code of TrackingHelper (1 first start, 2
 * later start, 3 home guard, 5 list...). It shows the price cards of the chosen style over a looping
 * video and buys the picked one; close and back first offer the style's retention overlay, then
 * leave.
 */
public class PurchaseActivity extends BaseActivity<ActivityPurchaseBinding> implements BillingBase.BillingListener {
    public int mode;
    public SubInfo style;
    public List<PurchaseButtonInfo> buttons;
    public PurchaseButtonInfo selected;
    public FragmentSubscribeContentBinding content;

    public static void start(Context context, int mode) {
        context.startActivity(new Intent(context, PurchaseActivity.class).putExtra("mode", mode));
    }

    @Override
    public void onBindView(ViewBinding viewBinding) {
        ActivityPurchaseBinding purchaseBinding = (ActivityPurchaseBinding) viewBinding;
        mode = getIntent().getIntExtra("mode", 2);
        // The delivered style while its show limits allow it, else the built-in one. A delivered
        // style shown counts against those limits.
        SubscribeManager manager = LaunchDialogLoader.instance.dataProcessor.subscribeManager;
        Pair<Boolean, SubInfo> pick = manager.pickStyle();
        style = pick.second;
        if (pick.first) {
            manager.store.saveAllAsync(new Pair<>("show_total_count", ++manager.showTotalCount),
                    new Pair<>("current_day_show_count", ++manager.currentDayShowCount));
        }

        // The video composed in the splash face-swap flow, else the bundled sample.
        String composed = AdUtils.composedVideoPath;
        purchaseBinding.videoPlay.videoList = new ArrayList<>(Collections.singletonList(
                TextUtils.isEmpty(composed) ? VideoItem.getDefault() : new VideoItem(composed)));
        purchaseBinding.videoPlay.playNext();
        purchaseBinding.close.setOnClickListener(v -> onBackPressed());

        content = FragmentSubscribeContentBinding.inflate(getLayoutInflater(), findViewById(R.id.fragment_layout), true);
        RetentionDialogInfo primary = style.primaryConfig;
        buttons = primary.btns;
        for (PurchaseButtonInfo button : buttons) {
            if (button.checked || selected == null) {
                selected = button;
            }
        }
        content.recycler.setLayoutManager(new GridLayoutManager(this, buttons.size()));
        content.recycler.setAdapter(new PriceAdapter());
        content.nextWidget.setTitle(selected.buyBtnTitle);
        content.nextWidget.setOnClickListener(v -> buy());
        content.nextWidget.startAnimations();
        content.agreeIcon.setOnClickListener(v -> setAgreed(!v.isSelected()));
        setAgreed(primary.serviceChecked);
        content.bottomService.setVisibility(primary.showBottomAgreement ? View.VISIBLE : View.GONE);

        AdUtils.trackSubShow(mode, false);
        AdUtils.trackSubscribeDisplay(selected.id, mode);
    }

    public void setAgreed(boolean agreed) {
        content.agreeIcon.setSelected(agreed);
        content.agreeIcon.setImageResource(agreed ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    /** Buys the picked card, once the user has agreed to the service terms. */
    public void buy() {
        if (content.agreeIcon.isSelected()) {
            subscribe(selected.id);
        } else {
            Toast.makeText(this, R.string.sub_not_agree, Toast.LENGTH_SHORT).show();
        }
    }

    public void subscribe(String productId) {
        showLoading();
        AdUtils.trackSubscribeClick(productId, mode);
        CameraManager.instance.openEditor(this, productId, this);
    }

    /** Paid. */
    @Override
    public void onProductLoaded(ProductInfo product) {
        hideLoading();
        if (product != null) {
            AdUtils.trackSubscribeSuccess(product, mode);
        }
        Toast.makeText(this, R.string.sub_success, Toast.LENGTH_SHORT).show();
        leave(false);
    }

    /** Cancelled by the user. */
    @Override
    public void onInitFailed() {
        onPayFailed("1");
    }

    /** Any other failure. */
    @Override
    public void onInitSuccess() {
        onPayFailed("2");
    }

    public void onPayFailed(String value) {
        hideLoading();
        Toast.makeText(this, R.string.sub_failed, Toast.LENGTH_SHORT).show();
        EventBuilder event = new EventBuilder(8);
        event.setCode(TrackingHelper.getPageKey(mode));
        event.setValue(value);
        event.send();
    }

    /** Close and back hide a showing overlay, else offer one. */
    @Override
    public void onBackPressed() {
        for (RetentionOverlay overlay : new RetentionOverlay[]{binding.subRetentionSwap, binding.subRetention, binding.subCancel}) {
            if (!overlay.hide(this)) {
                return;
            }
        }
        handleRetention();
    }

    /**
     * Shows the first retention overlay that may still show (the swap page for the face-swap
     * styles, else the sliding page, then the mask); with none left the page is left. Overlays call
     * this again after hiding.
     */
    public void handleRetention() {
        RetentionDialogInfo info = style.secondaryConfig;
        if (info != null && (style.name.contains("pln_3") || style.name.contains("pln_4")
                ? binding.subRetentionSwap.show(this, info)
                : binding.subRetention.show(this, info) || binding.subCancel.show(this, info))) {
            return;
        }
        leave(info != null && info.closeRetentionEnterHome);
    }

    /** The splash entrances (1, 2) have finished the splash, so they go on to home, as may the config. */
    public void leave(boolean home) {
        if (home || mode == 1 || mode == 2) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        content.nextWidget.stopAnimations();
        super.onDestroy();
    }

    /** The price cards; a tap picks the card, and buys it when the style says so. */
    public final class PriceAdapter extends BindingAdapter<AdapterSubPriceItemBinding> {
        @Override
        public void bindItem(ViewBinding itemBinding, int position) {
            AdapterSubPriceItemBinding item = (AdapterSubPriceItemBinding) itemBinding;
            PurchaseButtonInfo button = buttons.get(position);
            item.priceTop.setText(button.period);
            item.price.setText("¥" + button.currentPrice);
            item.priceBottom.setText("¥" + button.originalPrice);
            item.priceBottom.setPaintFlags(item.priceBottom.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            item.tags.setVisibility(TextUtils.isEmpty(button.timeLimitLabel) ? View.GONE : View.VISIBLE);
            item.tagsTips.setText(button.timeLimitLabel);
            item.priceLayout.setCheckable(true);
            item.priceLayout.setChecked(button == selected);
            item.priceLayout.setOnClickListener(v -> {
                selected = button;
                content.nextWidget.setTitle(button.buyBtnTitle);
                notifyDataSetChanged();
                if (style.primaryConfig.clickBuyBtn) {
                    buy();
                }
            });
        }

        @Override
        public int getItemCount() {
            return buttons.size();
        }
    }
}

/*
 * Non-cancelable subscription prompt on the home screen. The constructor finds the HomeActivity
 * and tracks the show. Binding sets the tip text, wires the close and try buttons and tracks the
 * display. Billing callbacks hide the activity's loading indicator and show a success or failure
 * toast, and the failure paths also send an event. Dismissing marks the host's sign step finished
 * and asks the host to show the app-open ad.
 */
package guide;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.DialogHomeOpenVipsTipsBinding;
import com.torvifen.cam.ry.home.HomeActivity;

import analytics.EventBuilder;
import app.dialog.BindingDialog;
import billing.BillingBase;
import app.home.GuideDialog;
import app.home.HomeAdController;
import lifecycle.AppContext;
import app.listener.SecondaryClickListener;
import app.listener.SubRetentionClickListener;
import product.ProductInfo;
import app.ads.AdUtils;
import app.ads.AppUtils;

/*
 * 首页引导进入订阅页面或者试用
 * */
public abstract class HomeOpenVipsDialog extends BindingDialog<DialogHomeOpenVipsTipsBinding> implements BillingBase.BillingListener {
    public String source; // 事件来源

    /**
     * Found at construction; the toasts and hideLoading both use it.
     */
    public HomeActivity activity;


    @Override
    public final void dismiss() {
        super.dismiss();

        // 需要显示open 广告
        HomeAdController host = ((GuideDialog) this).host;
        host.signFinished = true;
        host.showAppOpenAd();
    }

    @Override
    public final void bindContent(DialogHomeOpenVipsTipsBinding binding) {
        DialogHomeOpenVipsTipsBinding tipsBinding = (DialogHomeOpenVipsTipsBinding) binding;

        // The layout's own tips text is kept on the first start.
        if (!AppUtils.firstStart) {
            tipsBinding.tips.setText("您已是普通VIP用户！拥有广告免费解锁功能权利，升级成超级VIP可去除广告，解锁所有素材，马上去升级吧！");
        }

        tipsBinding.close.setOnClickListener(new SubRetentionClickListener(this, 5));
        tipsBinding.tryBtn.setOnClickListener(new SecondaryClickListener(this, 3));

        // 订阅dialog展现
        AdUtils.trackSubscribeDisplay(source, payType);
    }

    /**
     * Non-cancelable, so back presses and outside taps leave it open.
     */
    public HomeOpenVipsDialog(@NonNull Context context, String source) {
        super(context);
        this.source = source;
        setCancelable(false);

        activity = (HomeActivity) AppContext.getActivity(HomeActivity.class);


        AdUtils.trackSubShow(payType, true);
    }

    @Override
    public final void onProductLoaded(ProductInfo productDetails) {
        // Success is tracked only when product details exist, but the toast, loading removal and
        // dismiss happen either way.
        if (productDetails != null) {
            AdUtils.trackSubscribeSuccess(productDetails, payType);
        }

        Toast.makeText(activity, R.string.sub_success, Toast.LENGTH_SHORT).show();
        hideLoading();

        // Goes through the overridden dismiss, so the host also gets its app-open ad request.
        dismiss();
    }


    /**
     * Field initializers run right after the super call, so the trackSubShow call in the
     * constructor already sees 4.
     */
    public int payType = 4;

    @Override
    public final void onInitSuccess() {
        hideLoading();

        Toast.makeText(activity, R.string.sub_failed, Toast.LENGTH_SHORT).show();

        EventBuilder eventBuilder = new EventBuilder(8);
        eventBuilder.setCode(android.support.v4.media.TrackingHelper.getPageKey(payType));
        eventBuilder.setValue("2");
        eventBuilder.send();
    }

    @Override
    public final void onInitFailed() {
        hideLoading();

        Toast.makeText(activity, R.string.sub_failed, Toast.LENGTH_SHORT).show();

        EventBuilder eventBuilder = new EventBuilder(8);
        eventBuilder.setCode(android.support.v4.media.TrackingHelper.getPageKey(payType));
        eventBuilder.setValue("1");
        eventBuilder.send();
    }

    public final void hideLoading() {
        activity.hideLoading();
    }

    public static final int DEFAULT_ID = 0;
}

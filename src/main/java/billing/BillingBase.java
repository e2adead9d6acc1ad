/*
 * Keeps the user's subscription state in the "core_billing" shared preferences and restores it on
 * construction. The constructor reads the purchase flag, the sign status and the status name.
 * updateStatus writes the status and sign status back, storing the status as its subscription name
 * so the constructor can map it back to a number.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ads.AdUtils;

import product.ProductInfo;

import util.IntArrayUtil;

/**
 * 封装和抽象出关于订阅用户数据信息和用户状态等。
 */
public abstract class BillingBase {

    private static final String SP_KEY_BUY_STATUS = "have_billing";
    private static final String SP_KEY_STATUS = "status";
    private static final String SP_KEY_SIGN = "sign_status";

    public String signStatus;
    public int userStatus;
    public boolean isVip;
    public SharedPreferences prefs;


    public BillingBase(Context context) {
        SharedPreferences sp = context.getSharedPreferences("core_billing", Context.MODE_PRIVATE);
        this.prefs = sp;

        //默认非VIP用户
        this.isVip = sp.getBoolean(SP_KEY_BUY_STATUS, false);
        this.signStatus = sp.getString(SP_KEY_SIGN, null);


        // The default status 1 stays when no name is stored or when no candidate value's name
        // matches the stored one.
        this.userStatus = 1;

        String statusName = sp.getString(SP_KEY_STATUS, null);
        if (!TextUtils.isEmpty(statusName)) {
            int[] values = IntArrayUtil.values(3);
            // Checks each value from IntArrayUtil.values(3) in order and keeps the first whose
            // subscription name equals the stored name.
            for (int value: values) {
                if (android.support.v4.media.TrackingHelper.getSubscriptionName(value).equals(statusName)) {
                    this.userStatus = value;
                    break;
                }
            }
        }
    }

    /**
     * 更新用户的订阅状态并保存；状态为 3 时记录已购买。
     * */
    public final void updateStatus(int status, String signStatus) {
        this.userStatus = status;
        this.signStatus = signStatus;
        prefs.edit().putString(SP_KEY_STATUS, android.support.v4.media.TrackingHelper.getSubscriptionName(this.userStatus))
                .putString(SP_KEY_SIGN, signStatus).apply();

        AdUtils.logDebug("CAM-purchase", "更新用户状态：" + android.support.v4.media.TrackingHelper.getPurchaseStateName(status) + ", 签约状态：" + signStatus);

        // Only status 3 touches the purchase flag; any other status leaves isVip and the stored
        // flag as they were, so once true it stays true here.
        if (status == 3) {
            this.isVip = true;
            prefs.edit().putBoolean(SP_KEY_BUY_STATUS, isVip).apply();
        }
    }

    /**
     * 做一个抽象接口做支付/订阅用户状态的变化
     * */
    public interface BillingListener {
        void onProductLoaded(ProductInfo product);
        void onInitFailed();
        void onInitSuccess();
    }

    public interface BillingHandler {
    }
}

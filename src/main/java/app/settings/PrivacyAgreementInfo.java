/*
 * Describes the privacy dialog: whether it and the ads permission dialog show, plus its two tip
 * texts. Both constructors read string resources through AppContext, so that context must be
 * available first, and each logs the result through toString.
 */
package app.settings;

import com.jallero.cam.ry.R;

import app.ads.AdUtils;
import lifecycle.AppContext;

import org.json.JSONObject;

public final class PrivacyAgreementInfo {
    /**
     * 是否显示权限弹窗
     */
    public boolean isShowDialog = true;
    /**
     * 是否显示广告权限弹窗
     */
    public boolean isShowAdsPermission = false;

    /**
     * 隐私弹窗第一个提示文案
     */
    public String firstTips;

    /**
     * 隐私弹窗第二个提示文案
     */
    public String secondTips;

    public PrivacyAgreementInfo() {
        this.firstTips = AppContext.getContext().getString(R.string.dialog_service_tips);
        this.secondTips = AppContext.getContext().getString(R.string.dialog_service_tips1);
        AdUtils.logDebug("CAM-Core", "使用默认权限弹窗： " + this);
    }

    public PrivacyAgreementInfo(JSONObject json) {
        // Unlike the field initialiser, a missing is_show_dialog key yields false here, so the
        // dialog is hidden when the key is absent.
        this.isShowDialog = json.optBoolean("is_show_dialog");
        this.isShowAdsPermission = json.optBoolean("is_show_ads_permission");
        // Tip texts fall back to the same resources the default constructor uses.
        this.firstTips = json.optString("first_tips", AppContext.getContext().getString(R.string.dialog_service_tips));
        this.secondTips = json.optString("second_tips", AppContext.getContext().getString(R.string.dialog_service_tips1));
        AdUtils.logDebug("CAM-Core", "获取到权限弹窗： " + this);
    }

    @Override
    public String toString() {
        return "PrivacyAgreementInfo{" +
                "isShowDialog=" + isShowDialog +
                ", firstTips='" + firstTips + '\'' +
                ", secondTips='" + secondTips + '\'' +
                '}';
    }
}

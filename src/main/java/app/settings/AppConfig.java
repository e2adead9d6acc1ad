/*
 * Holds the remote app configuration parsed from a JSON object: contact details, feature switches,
 * the member SKU and the home customer service URL. Parsing also decides whether this device
 * matches the configured test account and writes that to CameraManager.instance.enabled.
 */
package app.settings;

import com.torvifen.cam.ry.settings.SettingsActivity;

import app.camera.state.CameraManager;
import tracking.DeviceIdentifiers;

import org.json.JSONObject;

public final class AppConfig {
    /**
     * 电话号
     */
    public String phone;
    /**
     * QQ号
     */
    public String qq;
    /**
     * 微信号
     */
    public String wechat;
    /**
     * 是否显示取消订阅
     */
    public boolean showSubCancel = true;
    /**
     * 测试人员id
     */
    public String testUseAccount;
    /**
     * 会员 sku
     */
    public String normalVipSku;
    /**
     * 是否显示设置的在线客服
     */
    public boolean showSettingsCustomerService = false;
    /**
     * 是否显示人脸功能
     */
    public boolean showFaceFunction = false;

    /**
     * 首页在线客服地址
     */
    public String homeCustomerServiceUrl;

    public AppConfig() {
    }

    /**
     * Booleans fall back to the same values as the field initialisers, while absent strings become
     * empty here rather than staying null as with the no-argument constructor.
     */
    public AppConfig(JSONObject json) {
        this.showSettingsCustomerService = json.optBoolean("is_show_settings_customer_service", false);
        this.phone = json.optString("phone");
        this.qq = json.optString("qq");
        this.wechat = json.optString("wechat");
        this.showSubCancel = json.optBoolean("is_show_settings_sub_cancel", true);
        this.showFaceFunction = json.optBoolean("is_show_face_function", false);
        this.testUseAccount = json.optString("test_use_account");
        this.normalVipSku = json.optString("normal_vip_sku");
        this.homeCustomerServiceUrl = json.optString("home_customer_service_url");

        // Failures in the test account lookup are printed and swallowed so the rest of the parsed
        // config remains usable.
        try {
            CameraManager.instance.enabled = SettingsActivity.getTestAccount(DeviceIdentifiers.getAndroidId()).equals(testUseAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses the retention dialog configuration: cancel button, display counts, close-button alpha and
 * delay, agreement flags, and a list of PurchaseButtonInfo options.
 */
package app.settings;

import android.text.TextUtils;

import app.ads.AdUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RetentionDialogInfo {
    public String cancelId;
    public String cancelBtnTitle;
    /**
     * Holds PurchaseButtonInfo entries; stays null when the btns key is absent or no entry has an
     * id.
     */
    public ArrayList btns;
    public boolean closeRetentionEnterHome;

    public boolean showBottomAgreement;
    public boolean clickBuyBtn, serviceChecked;

    public int showTotalCount;
    public int showCount;
    public float clsBtnAlpha;
    public int clsBtnDelayShow;

    public RetentionDialogInfo(JSONObject json) {
        this.cancelId = json.optString("cancel_id");
        this.cancelBtnTitle = json.optString("cancel_btn_title");
        this.closeRetentionEnterHome = json.optBoolean("is_close_retention_enter_home", false);
        // Fallbacks when keys are absent: show_total_count 3, show_count 1, alpha 0.5 and
        // close-button delay 1.
        this.showTotalCount = json.optInt("show_total_count", 3);
        this.showCount = json.optInt("show_count", 1);
        this.clsBtnAlpha = (float) json.optDouble("cls_btn_alpha", 0.5);
        this.clsBtnDelayShow = json.optInt("cls_btn_delay_show", 1);
        this.showBottomAgreement = json.optBoolean("is_show_bottom_agreement", true);
        this.clickBuyBtn = json.optBoolean("is_click_buy_btn", true);
        this.serviceChecked = json.optBoolean("is_service_checked", true);
        JSONArray btns = json.optJSONArray("btns");
        if (btns != null) {
            ArrayList<PurchaseButtonInfo> btnInfos = new ArrayList<>();
            PurchaseButtonInfo info;
            for (int i = 0; i < btns.length(); i++) {
                info = new PurchaseButtonInfo(btns.optJSONObject(i));
                // Entries without an id are dropped; for example, three entries with one lacking
                // an id leave a list of two.
                if (!TextUtils.isEmpty(info.id)) {
                    btnInfos.add(info);
                }
            }
            // An array with no usable entry is logged as a config error and stored as null rather
            // than as an empty list.
            if (btnInfos.isEmpty()) {
                AdUtils.logWarning("Purchase", "配置异常btnInfos.isEmpty()");
                btnInfos = null;
            }
            this.btns = btnInfos;
        }
    }
}

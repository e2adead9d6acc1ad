/*
 * One purchase option parsed from JSON: product id, period, current and original prices, a
 * time-limit label, button title and whether it starts selected. Missing keys become empty strings
 * and false.
 */
package app.settings;

import org.json.JSONObject;

public final class PurchaseButtonInfo {
    public String id;
    public String period;
    public String currentPrice;
    public String originalPrice;
    public String timeLimitLabel;
    public String buyBtnTitle;
    public boolean checked;

    public PurchaseButtonInfo(JSONObject json) {
        this.id = json.optString("id");
        this.period = json.optString("period");
        this.currentPrice = json.optString("current_price");
        this.originalPrice = json.optString("original_price");
        this.timeLimitLabel = json.optString("time_limit_label");
        this.buyBtnTitle = json.optString("buy_btn_title");
        this.checked = json.optBoolean("is_checked");
    }
}

/*
 * Holds the fields of one editor item parsed from a JSON object and decides whether it is locked
 * or unlockable. Subclasses supply where the item's file lives and whether it must be downloaded.
 * ItemGroup builds them, adding the group position to each item object first.
 */
package editor;

import org.json.JSONObject;

import analytics.Analytics;
import app.camera.state.CameraManager;

public abstract class EditorItemModel {
    public String id;
    public String title;
    public String detail;
    public String banner;
    public String downloadUrl;
    public boolean isVip;
    public boolean isVipBuy;
    public boolean isReward;
    public boolean selected;
    public int groupPosition;
    public int sortOrder;
    /** Set while its file downloads, with the percentage reached (shown on its item in the editor). */
    public boolean downloading;
    public int progress;

    public abstract String getFilePath();

    public abstract boolean needsDownload();

    public EditorItemModel(JSONObject jsonObject) {
        // With no JSON every string stays null and every flag false or zero; EmptyItem passes null
        // here.
        if (jsonObject == null) return;

        // Read from the group_position key that ItemGroup.fromArray writes into each item object.
        groupPosition = jsonObject.optInt("group_position");

        id = jsonObject.optString("id", "");
        title = jsonObject.optString("title", "");

        banner = jsonObject.optString("banner", "");

        // falls back to the banner when no detail is given
        detail = jsonObject.optString("detail", banner);

        downloadUrl = jsonObject.optString("download_url", "");
        isVip = jsonObject.optBoolean("is_vip", false);
        isVipBuy = jsonObject.optBoolean("is_vip_buy", false);
        isReward = jsonObject.optBoolean("is_reward", false);
    }

    /**
     * An enabled CameraManager makes nothing unlockable. Otherwise a subscribed user gets isVipBuy
     * and any other user gets isVip. isReward is ignored here.
     */
    public final boolean isUnlockable() {
        if (CameraManager.instance.isEnabled()) return false;

        if (Analytics.getInstance().isSubscribed()) {
            return isVipBuy;
        } else {
            return isVip;
        }
    }

    /**
     * Returns the inverse of the flag that isUnlockable picks, except that a reward item counts as
     * locked. For example, an unsubscribed user with isVip true and isReward false sees false.
     */
    public final boolean isLocked() {
        if (CameraManager.instance.isEnabled()) {
            return false;
        }

        // 广告奖励解锁
        if (isReward) return true;

        if (Analytics.getInstance().isSubscribed()) {
            return !isVipBuy;
        } else {
            return !isVip;
        }
    }

    @Override
    public String toString() {
        return "EditorItemModel{" +
            "id='" + id + '\'' +
            ", title='" + title + '\'' +
            ", banner='" + banner + '\'' +
            ", detail='" + detail + '\'' +
            ", groupPosition=" + groupPosition +
            '}';
    }
}

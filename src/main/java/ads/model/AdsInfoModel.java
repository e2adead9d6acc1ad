/*
 * Holds one placement's display rules from a JSON config and its show record from a preference
 * store, and decides whether an ad may be shown now. The constructor reads name, interval and
 * limit from the JSON, then loads the count and the first and last show times from a store named
 * after the placement key. canShow checks, in order, the CameraManager switch, a one-day reset of
 * the record, the minimum interval since the last show, and the show count against the limit.
 */
package ads.model;

import android.util.Pair;

import app.camera.state.CameraManager;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ads.AdUtils;

import java.util.List;

import org.json.JSONObject;

import app.media.PreferenceStore;

/**
 * 广告的展示配置和展示记录
 * */
public final class AdsInfoModel {
    //展示记录
    public PreferenceStore showStore;

    //展示次数
    public int showCount;
    //首次展示時間
    public long firstShowTime;
    //最近展示時間
    public long lastShowTime;

    //广告类型
    public AdPlacement placement;

    public String name;

    //显示间隔（单位：秒）
    public int intervalSeconds;
    /**
     * Maximum shows per record period; 999 when the JSON has no "limit".
     */
    public int limit;

    public List<String> unitIds;
    //已加载的信息流广告
    public List<GMNativeAd> ads;
    public int percent;

    public AdsInfoModel(JSONObject jsonObject, int percent, AdPlacement placement, List<String> unitIds) {
        this.name = jsonObject.optString("name", null);
        // A missing "interval" gives 0 seconds, so any elapsed time of zero or more seconds passes
        // the interval check.
        this.intervalSeconds = jsonObject.optInt("interval", 0);
        this.limit = jsonObject.optInt("limit", 999);

        jsonObject.optInt("interval_special_vip", 0);
        jsonObject.optInt("limit_special_vip", -1);

        this.percent = percent;
        this.unitIds = unitIds;
        this.placement = placement;

        // The keys read below must match the ones written in canShow's reset, or a saved record
        // would not be picked up on the next load.
        String storeName = placement.key + "_ads_info";
        showStore = new PreferenceStore(storeName);

        this.showCount = showStore.getInt("show_count", 0);
        this.firstShowTime = showStore.getLong("first_show_timer", 0);
        this.lastShowTime = showStore.getLong("last_show_timer", 0);
    }

    @Override
    public final String toString() {
        return "AdsInfoModel{name='" + name + "'}";
    }

    public final boolean canShow() {

        StringBuilder builder = null;
        //如果是VIP
        if (CameraManager.instance.isEnabled()) {
            builder = new StringBuilder();
            builder.append(this.placement);
            builder.append(", VIP用户不请求广告");
        } else {
            //如果展示事件大于1天，清空展示记录
            long elapsedMs = System.currentTimeMillis() - firstShowTime;
            // 86400000 ms is one day; with a never-shown record firstShowTime is 0, so the first
            // call resets the record and starts the day at now.
            if (elapsedMs > 86400000L) {
                StringBuilder newBuilder = new StringBuilder();
                newBuilder.append( this.placement );
                newBuilder.append("广告展示间隔事件大于一天，清空展示记录");
                AdUtils.logDebug("CAM-ADS", newBuilder.toString());
                // Fields are reset in memory at once while the store write is asynchronous, so the
                // checks below already use the new values.
                firstShowTime = System.currentTimeMillis();
                lastShowTime = 0L;
                showCount = 0;

                Pair showCountPair = new Pair<String,Integer>("show_count", showCount);
                Pair lastShowPair = new Pair<String,Long>("last_show_timer", lastShowTime);
                Pair firstShowPair = new Pair<String,Long>("first_show_timer", firstShowTime);
                showStore.saveAllAsync(showCountPair, firstShowPair, lastShowPair);
            }

            // 检查展示间隔
            long now = System.currentTimeMillis();
            long sinceLastShowMs = now - lastShowTime;
            // Integer division truncates: 29,999 ms since the last show counts as 29 s and fails a
            // 30 s interval, while a lastShowTime of 0 gives a huge gap that passes.
            long currShowInterval = sinceLastShowMs / 1000L;
            if (currShowInterval < intervalSeconds) {
                builder = new StringBuilder();
                builder.append(this.placement);
                builder.append("广告展示间隔不满足, 当前间隔：");
                builder.append(currShowInterval);
                builder.append(", 下发间隔：");
                builder.append(intervalSeconds);
                AdUtils.logDebug("CAM-ADS", builder.toString());
                return false;
            }
            StringBuilder newBuilder = new StringBuilder();
            newBuilder.append(this.placement);
            newBuilder.append("广告展示间隔满足, 当前间隔：");
            newBuilder.append(currShowInterval);
            newBuilder.append(", 下发间隔：");
            newBuilder.append(intervalSeconds);
            AdUtils.logDebug("CAM-ADS", newBuilder.toString());

            // 检查展示次数
            if (showCount >= limit) {
                StringBuilder newBuilder2 = new StringBuilder();
                newBuilder2.append(this.placement);
                newBuilder2.append("广告展示次数不满足, 当前次数：");
                newBuilder2.append(showCount);
                newBuilder2.append(", 下发次数：");
                newBuilder2.append(limit);
                AdUtils.logDebug("CAM-ADS",  newBuilder2.toString());
                return false;
            }

            StringBuilder newBuilder3= new StringBuilder();
            newBuilder3.append(this.placement);
            newBuilder3.append("广告展示次数满足, 当前次数：");
            newBuilder3.append(showCount);
            newBuilder3.append(", 下发次数：");
            newBuilder3.append(limit);

            AdUtils.logDebug("CAM-ADS", newBuilder3.toString());

            return true;
        }

        AdUtils.logDebug("CAM-ADS", builder.toString());
        return false;
    }
}

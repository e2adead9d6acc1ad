/*
 * Decides whether, and with which server-configured subscription style, a purchase offer and its
 * secondary page may be shown, and keeps the display counters that cap those offers in a
 * PreferenceStore. The constructor restores the counters and queues a background task.
 * onConfigReceived then fills appContent and homeGuard and fixes selectedStyle. It reuses the
 * style name saved from an earlier run, or else picks at random among eligible entries and saves
 * that name. pickStyle and canShowSubscribe read selectedStyle and the counters and may reset a
 * daily window, and recordCancel advances the cancel counters.
 */
package ads;

import android.text.TextUtils;
import android.util.Pair;

import app.camera.state.CameraManager;
import lifecycle.AppContext;
import parser.SubInfoParser;
import app.media.PreferenceStore;
import app.settings.AppConfig;
import app.settings.CartoonHairConfig;
import app.settings.SubInfo;
import app.ads.AdUtils;
import app.ads.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscribeManager implements ConfigParser {
    /**
     * Copied from the config flag "is_first_swap_retry_open" on every onConfigReceived, false when
     * absent.
     */
    public boolean firstSwapRetryOpen;

    /**
     * Count within the current 24-hour window that starts at firstShowTime, checked against
     * primaryConfig.showCount.
     */
    public long currentDayShowCount;

    /**
     * Epoch milliseconds at which the current primary daily window opened; 0 until the first
     * window is started.
     */
    public long firstShowTime;

    /**
     * Lifetime count compared with secondaryConfig.showTotalCount; only recordCancel raises it.
     */
    public long showTotalCancelCount;

    public long currentDayShowCancelCount;

    /**
     * Epoch milliseconds at which the current secondary daily window opened; 0 until set.
     */
    public long firstShowCancelTime;
    public long showTotalCount;

    /**
     * Restores every counter from the store before anything can read it, so limits carry over
     * across restarts.
     */
    public SubscribeManager() {
        loaded = false;
        store = new PreferenceStore("core_sb_tsk");
        showTotalCount = store.getLong("show_total_count", 0);
        currentDayShowCount = store.getLong("current_day_show_count", 0);
        firstShowTime = store.getLong("first_show_time", 0);
        showTotalCancelCount = store.getLong("show_total_cancel_count", 0);
        currentDayShowCancelCount = store.getLong("current_day_show_cancel_count", 0);
        firstShowCancelTime = store.getLong("first_show_cancel_time", 0);
        // Runs a DefaultStyleTask on AppContext's executor with this manager, so any work it does
        // can overlap the config arriving.
        AppContext.execute(
                new tasks.DefaultStyleTask(this, 9));
    }

    public PreferenceStore store;

    /**
     * False until onConfigReceived has finished choosing a style.
     */
    public boolean loaded;

    /**
     * Adds one config entry to campList or defaultList when its switch is on, the current time is
     * inside its start and end dates, and every user, version, channel and campaign check passes;
     * otherwise it only logs and returns.
     */
    private void collectEligibleStyle(JSONObject config, List<SubInfo> campList, List<SubInfo> defaultList) {
        if (!config.optBoolean("switcher", false)) {
            AdUtils.logDebug("Purchase", "开关关闭：" + config);
            return;
        }

        // An unparsable start or end date excludes the entry; the end date is parsed only once the
        // start date is valid.
        String startStringDate = config.optString("start_timer");
        String endStringDate = config.optString("end_timer");
        Date startDate = AppUtils.parseDate(startStringDate);
        boolean excluded = false;
        if (startDate == null) {
            AdUtils.logDebug("Purchase", "开始时间配置无效 :" + startStringDate);
            excluded = true;
        } else {
            Date endDate = AppUtils.parseDate(endStringDate);
            if (endDate == null) {
                AdUtils.logDebug("Purchase", "结束时间配置无效 :" + endStringDate);
                excluded = true;
            } else {
                Date now = new Date();
                boolean isInRange = false;
                // The equality test lets the exact start or end instant count as inside, since the
                // Calendar after and before checks below are strict.
                if (now.getTime() == startDate.getTime() || now.getTime() == endDate.getTime()) {
                    isInRange = true;
                } else {
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTime(now);
                    Calendar beginCalendar = Calendar.getInstance();
                    beginCalendar.setTime(startDate);
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(endDate);
                    if (nowCalendar.after(beginCalendar) && nowCalendar.before(endCalendar)) {
                        isInRange = true;
                    }
                }

                if (isInRange) {
                    AdUtils.logDebug("Purchase", new StringBuilder().append("时间满足，当前时间：").append(now).append("，开始时间：").append(startDate).append("，结束时间：").append(endDate).toString());
                } else {
                    AdUtils.logDebug("Purchase", new StringBuilder().append("时间不满足，当前时间：").append(now).append("，开始时间：").append(startDate).append("，结束时间：").append(endDate).toString());
                    excluded = true;
                }
            }
        }

        if (excluded) {
            AdUtils.logDebug("Purchase", "条件不满足：" + config);
            return;
        }

        // Each check returns true when the entry should be excluded, so one true result drops it.
        if (AdUtils.checkUserType("CAM-ADS", config)
                || AdUtils.checkVersion("Purchase", config)
                || AdUtils.checkChannel("Purchase", config)) {
            AdUtils.logDebug("Purchase", "条件不满足：" + config);
        } else {
            // first set means a campaign mismatch that drops the entry; second set routes it to
            // the default list instead of the campaign list.
            Pair<Boolean, Boolean> checkCampaignResult = AdUtils.checkCamp("Purchase", config);
            if (checkCampaignResult.first) {
                AdUtils.logDebug("Purchase", "camp条件不满足：" + config);
                return;
            }
            // A null parse drops the entry; with a type of 0 or less the loop adds nothing either.
            SubInfo sub = SubInfoParser.parse(config);
            if (sub != null) {
                // The style is added once per unit of its weight, so the random pick favours heavier styles
                for (int k = 0; k < sub.type; ++k) {
                    if (checkCampaignResult.second) {
                        defaultList.add(sub);
                    } else {
                        campList.add(sub);
                    }
                }
            }
        }

    }

    /**
     * Returns an AppConfig built from the first object element that passes the user, version and
     * channel checks, or an empty AppConfig when the array is null or none pass.
     */
    private AppConfig parseAppConfig(JSONArray appContent) {
        if (appContent == null) {
            return new AppConfig();
        }
        for (int i = 0; i < appContent.length(); ++i) {
            JSONObject config = appContent.optJSONObject(i);
            if (config == null) {
                continue;
            }
            if (AdUtils.checkUserType("CAM-ADS", config)
                    || AdUtils.checkVersion("app_content", config)
                    || AdUtils.checkChannel("app_content", config)) {
                AdUtils.logDebug("app_content", "条件不满足：" + config);
                continue;
            }

            return new AppConfig(config);
        }
        return new AppConfig();
    }


    /**
     * Same first-match rule as parseAppConfig, producing a CartoonHairConfig, with a null config
     * when nothing matches.
     */
    private CartoonHairConfig parseHomeGuard(JSONArray configs) {
        if (configs == null) {
            return new CartoonHairConfig(null);
        }
        for (int i = 0; i < configs.length(); ++i) {
            JSONObject config = configs.optJSONObject(i);
            if (config == null) {
                continue;
            }
            if (AdUtils.checkUserType("CAM-ADS", config)
                    || AdUtils.checkVersion("home_guard_content", config)
                    || AdUtils.checkChannel("home_guard_content", config)) {
                AdUtils.logDebug("home_guard_content", "条件不满足：" + config);
                continue;
            }

            return new CartoonHairConfig(config);
        }
        return new CartoonHairConfig(null);
    }



    /**
     * Selection order matters: a style remembered by name wins over a fresh random pick, so a user
     * keeps seeing the same style across config refreshes.
     */
    @Override
    public final void onConfigReceived(JSONObject config) {
        firstSwapRetryOpen = config.optBoolean("is_first_swap_retry_open", false);
        appContent = parseAppConfig(config.optJSONArray("app_content"));
        homeGuard = parseHomeGuard(config.optJSONArray("home_guard"));

        // Name saved from an earlier selection; empty or null means no earlier choice.
        String lastSub = store.getString("st_name", null);
        JSONArray subs = config.optJSONArray("sub");
        if (!TextUtils.isEmpty(lastSub)) {
            SubInfo found = null;
            for (int i = 0; subs != null && i < subs.length(); i++) {
                JSONObject subJsonObject = subs.optJSONObject(i);
                if (subJsonObject == null) {
                    continue;
                }
                String name = subJsonObject.optString("name");
                if (lastSub.equals(name)) {
                    found = SubInfoParser.parse(subJsonObject);
                    break;
                }
            }
            // If the remembered name is missing from the new array, this sets selectedStyle to
            // null, so the random pick below replaces it.
            selectedStyle = found;
            AdUtils.logDebug("Purchase", "查找已经存在的样式" + lastSub + ", 找到：" + selectedStyle);
        }

        // Reached with no remembered name, or when lookup failed; a style held from an earlier
        // call is kept as is.
        if (selectedStyle == null) {

            if (subs != null) {
                SubInfo pickedStyle = null;
                List<SubInfo> campList = new ArrayList<>();
                List<SubInfo> defaultList = new ArrayList<>();

                for (int i = 0; i < subs.length(); ++i) {
                    JSONObject subJson = subs.optJSONObject(i);
                    if (subJson == null) {
                        continue;
                    }
                    collectEligibleStyle(subJson, campList, defaultList);
                }


                // Campaign matches take priority; the default list is used only when no campaign
                // entry qualified.
                if (!campList.isEmpty()) {
                    // Example: with 3 entries and Math.random() giving 0.7, 0.7 * 3 = 2.1
                    // truncates to 2, and 2 % 3 stays 2, so the third entry is taken.
                    int index = (int) (Math.random() * campList.size()) % campList.size();
                    AdUtils.logWarning("Purchase", "用camp数据：" + campList + ", 随机的索引：" + index);
                    pickedStyle = campList.get(index);
                } else if (!defaultList.isEmpty()) {
                    int index = (int) (Math.random() * defaultList.size()) % defaultList.size();
                    AdUtils.logWarning("Purchase", "用默认数据：" + defaultList + ", 随机的索引：" + index);
                    pickedStyle = defaultList.get(index);
                }

                selectedStyle = pickedStyle;

            }

            if (selectedStyle != null) {
                // Saved with saveNow so the choice is stored at once and found by name on the next
                // config.
                store.saveNow("st_name", selectedStyle.name);
                AdUtils.logDebug("Purchase", "找到：" + selectedStyle);
            } else {
                AdUtils.logDebug("Purchase", "没有满足的订阅样式");
            }
        }
        // Set even when no style qualified, marking that a config has been processed.
        loaded = true;
    }

    /**
     * Second value returned by pickStyle whenever the primary offer may not be shown.
     */
    public SubInfo defaultStyle;
    public SubInfo selectedStyle;
    public AppConfig appContent;
    public CartoonHairConfig homeGuard;

    /**
     * Returns whether the primary offer may be shown, paired with selectedStyle when it may and
     * defaultStyle when it may not. Purchase state and a missing style or primaryConfig are
     * checked first, then the lifetime cap, then the daily cap.
     */
    public final Pair<Boolean, SubInfo> pickStyle() {
        boolean shouldShow = false;
        if (CameraManager.instance.session.isVip) {
            AdUtils.logDebug("Purchase", "曾经购买过VIP，不展示下发订阅");
        } else if (CameraManager.instance.isEnabled()) {
            AdUtils.logDebug("Purchase", "VIP用户，不展示下发订阅");
        } else if (selectedStyle == null || selectedStyle.primaryConfig == null) {
            AdUtils.logDebug("Purchase", "没有获取到合适的订阅样式， 不展示下发订阅");
        } else {
            AdUtils.logDebug("Purchase", "总展示次数：" + showTotalCount + "， 下发： " + selectedStyle.primaryConfig.showTotalCount);
            // Example: showTotalCount 5 against a configured 5 fails, so no show and the daily
            // window is left untouched.
            boolean withinTotalLimit = showTotalCount < selectedStyle.primaryConfig.showTotalCount;
            if (!withinTotalLimit) {
                AdUtils.logDebug("Purchase", "总展示次数超限， 不展示下发订阅");
            } else {
                long now = System.currentTimeMillis();
                // Start a new daily window once a day has passed since the first show
                if (now - firstShowTime > 86400000) {
                    AdUtils.logDebug("Purchase", "订阅展示间隔事件大于一天，清空展示记录");
                    // Because firstShowTime starts at 0, the first call that gets past the
                    // lifetime cap always opens a window here.
                    firstShowTime = System.currentTimeMillis();
                    currentDayShowCount = 0;
                    store.saveAllAsync(
                            new Pair<>("first_show_time", firstShowTime),
                            new Pair<>("current_day_show_count", currentDayShowCount)
                    );
                }

                AdUtils.logDebug("Purchase", "当天展示次数：" + currentDayShowCount + "， 下发： " + selectedStyle.primaryConfig.showCount);
                // The daily count is read after any reset, so a fresh window always starts from 0.
                boolean withinDailyLimit = currentDayShowCount < selectedStyle.primaryConfig.showCount;
                if (!withinDailyLimit) {
                    AdUtils.logDebug("Purchase", "当天展示次数超限， 不展示下发订阅");
                } else {
                    shouldShow = true;
                }
            }
        }
        // Neither counter is raised here, so calling this does not use up a show.
        return new Pair<>(shouldShow, shouldShow ? selectedStyle : defaultStyle);
    }

    /**
     * Gates the secondary page with its own counters and secondaryConfig limits, using the same
     * lifetime-then-daily logic as pickStyle. Unlike pickStyle it checks only isEnabled and not
     * session.isVip.
     */
    public final boolean canShowSubscribe() {
        boolean shouldShow = false;
        boolean withinTotalLimit;
        if (CameraManager.instance.isEnabled()) {
            AdUtils.logDebug("Purchase", "异常调用");
        } else if (selectedStyle == null) {
            AdUtils.logDebug("Purchase", "异常调用");
        } else if (selectedStyle.secondaryConfig == null) {
            AdUtils.logDebug("Purchase", "没有获取到挽留页配置");
        } else {
            AdUtils.logDebug("Purchase", "总展示次数：" + showTotalCancelCount + "， 下发： " + selectedStyle.secondaryConfig.showTotalCount);
            withinTotalLimit = showTotalCancelCount < selectedStyle.secondaryConfig.showTotalCount;
            if (!withinTotalLimit) {
                AdUtils.logDebug("Purchase", "总展示次数超限， 不展示下发订阅");
            } else {
                long now = System.currentTimeMillis();
                // Start a new daily window once a day has passed since the first show
                if (now - firstShowCancelTime > 86400000) {
                    AdUtils.logDebug("Purchase", "订阅展示间隔事件大于一天，清空展示记录");
                    firstShowCancelTime = System.currentTimeMillis();
                    currentDayShowCancelCount = 0;
                    store.saveAllAsync(
                            new Pair<>("first_show_cancel_time", firstShowCancelTime),
                            new Pair<>("current_day_show_cancel_count", currentDayShowCancelCount)
                    );
                }

                AdUtils.logDebug("Purchase", "当天展示次数：" + currentDayShowCancelCount + "， 下发： " + selectedStyle.secondaryConfig.showCount);
                boolean withinDailyLimit = currentDayShowCancelCount < selectedStyle.secondaryConfig.showCount;
                if (!withinDailyLimit) {
                    AdUtils.logDebug("Purchase", "当天展示次数超限， 不展示下发订阅");
                } else {
                    shouldShow = true;
                }
            }
        }

        return shouldShow;
    }

    /**
     * Never returns null; before any config arrives it creates and keeps an empty AppConfig.
     */
    public final AppConfig getAppContent() {
        if (appContent == null) {
            appContent = new AppConfig();
        }
        return appContent;
    }
    /**
     * Never returns null; stores a CartoonHairConfig built from null when no config has set one.
     */
    public final CartoonHairConfig getHomeGuard() {
        if (homeGuard == null) {
            homeGuard = new CartoonHairConfig(null);
        }
        return homeGuard;
    }

    /**
     * Counts one secondary-page display toward both caps checked by canShowSubscribe and saves
     * both values asynchronously. It does not touch firstShowCancelTime, so canShowSubscribe must
     * have opened the window first.
     */
    public final void recordCancel() {
        ++showTotalCancelCount;
        ++currentDayShowCancelCount;
        store.saveAllAsync(
                new Pair<>("show_total_cancel_count", showTotalCancelCount),
                new Pair<>("current_day_show_cancel_count", currentDayShowCancelCount)
        );
    }
}

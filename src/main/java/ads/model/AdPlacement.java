/*
 * Lists the ad placements, each tied to a fixed string key; AdsInfoModel builds its per-placement
 * preference store name from that key.
 */
package ads.model;

/**
 * 广告基本配置
 * */
public enum AdPlacement {
    OPEN_START_FIRST("start_first_kp"),
    OPEN_NFSTART("nfstart_hot_kp"),
    HOT_START("hot_kp"),
    INS_INNER("app_inner_cp"),
    INS_INNER_MEDIA("app_media_cp"),
    BANNER_INNER("banner_inner"),
    HOME_LIST_NATIVE("home_list_native"),
    HOME_SWAP_NATIVE("home_swap_native"),
    HOME_BANNER_NATIVE("home_banner_native"),
    REWARD_INNER("reward"),
    REWARD_HOME("reward_home"),
    REWARD_SAVE("reward_save");

    /**
     * Base of the store name, so HOT_START gives "hot_kp_ads_info".
     */
    public String key;

    AdPlacement(String key) {
        this.key = key;
    }
}

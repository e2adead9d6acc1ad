/*
 * Singleton that requests home-screen JSON and parses it into the lists the home page uses. These
 * are grouped sections, a flat item list, cards, templates, three featured entries looked up by
 * id, video swap items and request limits. After parsing it splices in any native ads already
 * loaded. requestAds starts those ad loads, and their callbacks splice again, so ads land
 * whichever side finishes last. Results and failures are posted to the UI thread.
 */
package app.home;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import ads.model.AdPlacement;
import ads.model.AdsInfoModel;
import ads.AdInstance;
import ads.AdManager;
import app.ads.AdUtils;
import editor.EditorItemModel;
import editor.EmptyItem;
import editor.ItemGroup;
import items.SelectedTemplate;
import items.BannerItem;
import items.HomeTemplateEntry;
import items.VideoSwapItem;
import app.launcher.LaunchDialogLoader;
import lifecycle.AppContext;
import app.media.ApiRequest;
import util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeDataSource extends ApiRequest {

    public static HomeDataSource instance = new HomeDataSource();

    /**
     * 主页数据的分组列表
     */
    public ArrayList sections;
    /**
     * 主页的item列表
     */
    public ArrayList allItems;
    /**
     * 主页卡片item列表
     */
    public ArrayList homeCards;
    /**
     * 主页的模板item列表
     *
     */
    public ArrayList homeTemplates;
    /**
     * 视频换脸素材
     */
    public ArrayList videoSwapItems;
    /**
     * 老照片item
     */
    public EditorItemModel oldEntry;
    /**
     * 卡通照片物品
     */
    public EditorItemModel cartoonEntry;
    /**
     * 头发物品
     */
    public EditorItemModel hairEntry;

    /**
     * The defaults apply until a response carries gpu_request_limit, and also for any key that
     * object lacks.
     */
    public int oldLimit = 50;
    public int videoSwapLimit = 50;


    public ArrayList listeners = new ArrayList();

    /**
     * AdInjector is abstract, so an empty anonymous subclass is created.
     */
    public AdInjector adInjector = new AdInjector() {
    };

    public HomeDataSource() {
        super("/data/home/test.json", "home");
    }

    /**
     * The bytes are decoded with the platform default charset.
     */
    @Override
    public final void onSuccess(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data));

            JSONArray groups = JsonUtils.getDataArray(json);

            ArrayList sections = new ArrayList();
            ArrayList itemList = new ArrayList();

            // groupId counts only groups that have items, so skipped groups leave no gap. Example:
            // groups that are empty, have two items and have three items get ids 0 and 1. The
            // second kept group gets index 2, which is where its EmptyItem separator sits, and its
            // items take 3 to 5.
            int groupId = 0;

            for (int groupRank = 0; groupRank < groups.length(); groupRank++) {

                ItemGroup section = new ItemGroup(groupId, groups.optJSONObject(groupRank));

                List items = section.items;

                if (items == null || items.isEmpty()) {
                    continue;
                }

                section.index = itemList.size();
                if (groupId > 0) {
                    itemList.add(new EmptyItem(groupId));
                }

                sections.add(section);

                itemList.addAll(section.items);

                ++groupId;
            }

            // With no usable group, the previous sections and allItems stay, and findEntry below
            // then searches the previous allItems.
            if (!sections.isEmpty()) {
                this.sections = sections;
                this.allItems = itemList;
            }

            // A missing home object makes home.optString throw at the latest, which jumps to the
            // catch. Since sections may already be set above, the failure runnable is then not
            // posted.
            JSONObject home = json.optJSONObject("home");

            homeCards = (ArrayList) BannerItem.parseList(home, itemList);
            homeTemplates=(ArrayList) HomeTemplateEntry.parseList(home, itemList);


            cartoonEntry = findEntry(home.optString("cartoon_id"));

            oldEntry = findEntry(home.optString("old_id"));

            hairEntry = findEntry(home.optString("hair_id"));

            // An absent or empty video_swap leaves videoSwapItems null, which fillSwapAds reports
            // as no data.
            JSONArray swapArray = json.optJSONArray("video_swap");
            ArrayList swapItems = null;
            if (swapArray != null && swapArray.length() != 0) {
                swapItems = new ArrayList();
                for (int i = 0; i < swapArray.length(); i++) {
                    JSONObject item = swapArray.optJSONObject(i);
                    swapItems.add(new VideoSwapItem(item));
                }
            }
            videoSwapItems = swapItems;



            JSONObject gpuLimits = json.optJSONObject("gpu_request_limit");

            if (gpuLimits != null) {
                oldLimit = gpuLimits.optInt("old", 50);
                videoSwapLimit = gpuLimits.optInt("video_face_swap", 50);

            }

            // Each fill returns false if its ads have not arrived; the ad callbacks fill again
            // later.
            adInjector.fillHomeAds();
            adInjector.fillSwapAds();



            AppContext.runOnUiThread(new tasks.UiStepRunnable(this, 3));
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure is posted only when no earlier data exists; otherwise the last good data
            // stays in use.
            if (this.sections == null) {
               AppContext.runOnUiThread(new androidx.core.widget.b(this, 4));
            }
        }
    }

    @Override
    public final void onError(Exception e) {
        // Same rule as in onSuccess: when earlier data exists, errors are ignored.
        if (sections != null) {
            return;
        }
        AppContext.runOnUiThread(new androidx.core.widget.b(this, 4));
    }

    public final EditorItemModel findEntry(String id) {

        return SelectedTemplate.findById(allItems, id);
    }

    /**
     * 请求主页数据广告
     */
    public final void requestAds() {

        AppContext.execute(new androidx.core.widget.b(this, 13));

        // Each ad kind is requested only while none is stored. Returning here when no home ad can
        // be requested also skips the video swap request below.
        if (adInjector.homeAds == null) {
            AdInstance requestAd = AdManager.INSTANCE.requestAd(
                    AdPlacement.HOME_LIST_NATIVE,
                    new HomeListAdCallback(adInjector)
            );

            adInjector.homeAdLoader = requestAd;

            if (requestAd == null) {

                AdUtils.logDebug("CAM-ADS", "不满足请求信息流广告");

                return;
            }

            requestAd.prepareLoad(false);

        } else {
            AdUtils.logDebug("CAM-ADS", "已经请求到信息流广告不再做请求");
        }

        if (adInjector.swapAds == null) {


            // Video swap ads are requested only while the app content enables the face function.
            if (!LaunchDialogLoader.instance.dataProcessor.subscribeManager.getAppContent().showFaceFunction) {
                AdUtils.logDebug("CAM-ADS", "不显示视频换脸信息流广告");
                return;
            }

            AdInstance requestAd = AdManager.INSTANCE.requestAd(AdPlacement.HOME_SWAP_NATIVE, new SwapAdCallback(adInjector));

            adInjector.swapAdLoader = requestAd;
            if (requestAd != null) {

                requestAd.prepareLoad(false);
            } else {

                AdUtils.logDebug("CAM-ADS", "不满足请求视频换脸信息流广告");

            }
        } else {


            AdUtils.logDebug("CAM-ADS", "已经请求到视频换脸信息流广告不再做请求");
        }
    }

    /**
     * Resumes every ad of the chosen list, and does nothing if that list's ads have not loaded.
     */
    public final void resumeAds(boolean homeList) {
        if (homeList) {
            AdsInfoModel homeAds = adInjector.homeAds;

            if (homeAds != null) {

                for (GMNativeAd ad : homeAds.ads) {
                    ad.resume();
                }
            }
        } else {
            AdsInfoModel swapAds = adInjector.swapAds;
            if (swapAds != null) {

                for (GMNativeAd ad : swapAds.ads) {
                    ad.resume();
                }
            }
        }
    }

    /**
     * Duplicates are detected with contains, that is, by equals.
     */
    public final void addListener(HomeDataListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public interface HomeDataListener {


        void onResult(boolean success);
    }
}

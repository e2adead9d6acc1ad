/*
 * Static helpers for ad, subscription and diagnostics code. They build and send tracking events,
 * map ad SDK ids to readable names, and gate ad configs by user type, version, channel and
 * campaign, plus small reflection, text, file and math tasks. Tracking methods fill a JSON object
 * or an event builder and send the same data to both the track helper and Analytics; subscribe
 * events fall back to the shared camera session to find a product by sku. The config checks read a
 * JSON ad config, log each decision through logDebug and report a failed check as true, while
 * parseAdsInfo turns a config into the model that reportAdClick and reportAdDisplay later read.
 * The public static fields are process-wide state with no locking.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.media.TrackingHelper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.track.TrackHelper;
import androidx.lifecycle.track.data.info.EventSubInfo;
import androidx.lifecycle.track.data.info.EventSubType;

import analytics.Analytics;

import app.camera.state.CameraManager;
import app.media.FeishuReporter;
import app.track.EcpmUploader;

import ads.model.AdPlacement;
import ads.model.AdsInfoModel;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_case1.j_2;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import items.SelectedTemplate;
import items.VideoSwapItem;

import product.ProductInfo;
import product.ProductItem;

import util.StringChecks;

public class AdUtils {

    public static boolean openIdSupported;
    public static boolean openIdChecked;
    /**
     * These static fields hold the current selection, pictures and output path for the whole
     * process. Every caller sees the same values, and the bitmaps stay reachable until a field is
     * overwritten or set to null.
     */
    public static VideoSwapItem selectedSwapItem;
    public static Bitmap pickedPhoto;
    public static Bitmap swapPhoto;
    public static SelectedTemplate selectedTemplate;
    public static String composedVideoPath;




    /**
     * Writes the int big-endian, most significant byte first, so 258 gives {0, 0, 1, 2}. The
     * remainder of a negative value is congruent to it modulo 256, so the byte cast still keeps
     * the right low eight bits; -1 yields four 0xFF bytes.
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[3] = (byte) (value % 256);
        src[2] = (byte) ((value >> 8) % 256);
        src[1] = (byte) ((value >> 16) % 256);
        src[0] = (byte) ((value >> 24) % 256);
        return src;
    }

    /**
     * Produces one cipher block of bytes mixing the id with fresh randomness. Output byte k is the
     * id's code point at index (size + k) modulo the id length, masked to seven bits and XORed
     * with random byte k. With a 16-byte block and id "abc", byte 0 uses index 16 % 3 = 1, so 'b'
     * (98) XOR a random byte.
     */
    public static byte[] generateIv(Cipher algorithm, String id) {
        SecureRandom random = new SecureRandom();
        int size = algorithm.getBlockSize();
        byte[] iv = new byte[size * 2];
        byte[] cur = new byte[size];
        // A null or empty id is replaced by the text of a random double, so the modulo below never
        // divides by zero.
        if (TextUtils.isEmpty(id)) {
            id = String.valueOf(random.nextDouble());
        }
        random.nextBytes(cur);
        // Only slots size through 2*size-1 receive the random XOR, and only they are copied over
        // cur below, so the returned random block is replaced by the mixed bytes.
        for (int i = 1; i < size * 2; i++) {
            iv[i] = (byte) (id.codePointAt((i) % id.length()) & (byte) 0x7f);
            if (i >= size) {
                iv[i] = (byte) (iv[i] ^ cur[i - size]);
            }
        }
        System.arraycopy(iv, size, cur, 0, size);
        return cur;
    }

    /**
     * Accepts radix 2 through 36 inclusive, the range Character.digit and Integer.toString
     * support, and returns it unchanged so it can be used inline; 1 or 37 throws
     * IllegalArgumentException.
     */
    public final static int checkRadix(int radix) {
        final IntRange radixRange = new IntRange(2, 36);
        if (radix < radixRange.getStart() || radix > radixRange.getEndInclusive()) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + radixRange);
        }
        return radix;
    }

    /**
     * Returns the first type argument of the generic superclass, looking one level further up if needed.
     */
    public static Class resolveTypeArgument(Class subclass) {
        // Looks one class higher when the direct superclass is not generic, as when the owner
        // extends a plain subclass of a generic base. If neither level is parameterized the cast
        // below throws ClassCastException, and so does a first type argument that is itself
        // generic rather than a Class.
        Type genericSuperclass = subclass.getGenericSuperclass();
        if (!ParameterizedType.class.isInstance(genericSuperclass)) {
            genericSuperclass = subclass.getSuperclass().getGenericSuperclass();
        }
        return (Class) ((ParameterizedType)genericSuperclass).getActualTypeArguments()[0];
    }

    /**
     * Passes the known product so buildSubscribeEvent skips the session lookup, and attaches the
     * purchase count before uploading. Analytics receives "sku, page name" as the event value.
     */
    public static void trackSubscribeSuccess(ProductInfo itemInfo, int from) {
        ProductItem item = itemInfo.item;
        buildSubscribeEvent(EventSubType.SUCCESSFUL, item.sku, from, item).number(itemInfo.getNumber()).upload();
        Analytics.event("subscribe_successful", itemInfo.item.sku + ", " + TrackingHelper.getPageName(from));
    }

    /**
     * Click and display events pass no product, so cycle, price and type come from the session's
     * product for this sku, if one is found.
     */
    public static void trackSubscribeClick(String sku, int from) {
        buildSubscribeEvent(EventSubType.CLICK, sku, from, null).upload();
        Analytics.event("subscribe_click", sku + ", " + TrackingHelper.getPageName(from));
    }

    public static void trackSubscribeDisplay(String sku, int from) {
        buildSubscribeEvent(EventSubType.DISPLAY, sku, from, null).upload();
        Analytics.event("subscribe_display", sku + ", " + TrackingHelper.getPageName(from));
    }

    /**
     * The boolean tab is stored under "type"; the same JSON goes to the track helper as an object
     * and to Analytics as text. A JSONException leaves both unsent.
     */
    public static void trackSubShow(int from, boolean tab) {
        try {
            JSONObject args = new JSONObject();
            args.put("from", TrackingHelper.getPageKey(from));
            args.put("type", tab);
            TrackHelper.getInstance().event("cal_sub_show", args);
            Analytics.event("sub_show", args.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When no product is given, it is looked up by sku in the shared camera session, which must
     * already exist. Without a matching product the event carries only sku and entrance; with one
     * it also gets cycle, price, type, the discount price as a custom field and a fixed "RMB"
     * currency.
     */
    public static EventSubInfo buildSubscribeEvent(EventSubType type, String sku, int from, ProductItem item) {
        if (item == null) {
            item = CameraManager.instance.session.findProduct(sku);
        }
        EventSubInfo  event = TrackHelper.getInstance().editEventSub(type)
                .sku(sku)
                .entrance(TrackingHelper.getPageKey(from));
        if (item != null) {
            event.cycle(item.cycle).price(item.price).currency("RMB").type(item.type).addCustom("order_price_dis", item.discountPrice);
        }
        return event;
    }

    /**
     * Messages over 3072 characters are logged in chunks because logcat truncates long entries,
     * while the reporter still receives the full message once. For example, 7000 characters become
     * log lines of 3072, 3072 and 856.
     */
    public static void logDebug(String tag, final String msg) {
        if(!isWithinLogLimit(msg)){
            final List<String> logs = splitLogMessage(msg);
            for (int i = 0; i < logs.size(); i++) {
                Log.d(tag, logs.get(i));
            }
        }else{
            Log.d(tag, msg);
        }
        FeishuReporter.INSTANCE.log(tag,msg);
    }

    /**
     * 1024*3 is 3072; a message of exactly 3072 characters still counts as within the limit and is
     * logged whole.
     */
    public static boolean isWithinLogLimit(String msg) {
        return msg.length()<=1024*3;
    }


    /**
     * Same chunking and reporting as logDebug, at error priority.
     */
    public static void logError(String tag, final String msg) {
        if(!isWithinLogLimit(msg)){
            final List<String> logs = splitLogMessage(msg);
            for (int i = 0; i < logs.size(); i++) {
                Log.e(tag, logs.get(i));
            }
        }else{
            Log.e(tag, msg);
        }
        FeishuReporter.INSTANCE.log(tag,msg);
    }

    /**
     * Same chunking and reporting as logDebug, at warning priority.
     */
    public static void logWarning(String tag, final String msg) {
        if(!isWithinLogLimit(msg)){
            final List<String> logs = splitLogMessage(msg);
            for (int i = 0; i < logs.size(); i++) {
                Log.w(tag, logs.get(i));
            }
        }else{
            Log.w(tag, msg);
        }
        FeishuReporter.INSTANCE.log(tag,msg);
    }

    /**
     * Always returns at least one piece: an empty message gives [""], and a message of exactly
     * 6144 characters gives two full pieces, the second added after the loop. Lengths count UTF-16
     * chars.
     */
    public static List<String> splitLogMessage(String msg){
        final List<String> results = new ArrayList<>();
        String txt = msg;
        while (txt.length()>1024*3){
            String target = txt.substring(0, 1024 * 3);
            txt = txt.substring(target.length());
            results.add(target);
        }
        results.add(txt);
        return results;
    }

    public static void logCameraApp(String msg) {
        logDebug("CAMERA-APP", msg);
    }

    /**
     * Maps a numeric ad network id to its short name; -1 is the custom network, and any unlisted
     * id returns an empty string rather than null.
     */
    public static String platformName(int pId) {
        switch (pId) {
            case 3:
                return "gdt";
            case 2:
                return "admob";
            case 1:
                return "pangle";
            case 4:
                return "mintegral";
            case 5:
                return "unity";
            case 6:
                return "baidu";
            case 7:
                return "ks";
            case 8:
                return "sigmob";
            case 9:
                return "klevin";
            case -1:
                return "custom";
        }
        return "";
    }

    /**
     * Slot types 3 and 4 both count as splash, and type 10 is resolved by subType: 1 to
     * interstitial, 2 to full video. Unknown slot types such as 6, and type 10 with any other
     * subType, return null.
     */
    public static String getAdTypeName(int gmAdSlotType, int subType) {
        switch (gmAdSlotType) {
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 3:
            case 4:
                return "Splash";
            case 5:
                return "Native";
            case 7:
                return "RewardVideo";
            case 8:
                return "FullVideo";
            case 9:
                return "Draw";
            case 10:
                if (subType == 1) {
                    return "Interstitial";
                } else if (subType == 2) {
                    return "FullVideo";
                }
                return null;
        }
        return null;
    }

    /**
     * Differs from getAdTypeName in its labels: native slots split into two render labels, slot 9
     * is "NativeDraw", and slot 10 is resolved by bizType into combined labels. Unknown slot types
     * return null.
     */
    public static String getRenderTypeName(int gmAdSlotType, int bizType, j_2 self, int selfType) {
        String adType;
        switch (gmAdSlotType) {
            case 1:
                adType = "Banner";
                break;
            case 2:
                adType = "Interstitial";
                break;
            case 3:
            case 4:
                adType = "Splash";
                break;
            case 5:
                // The ad's own render type wins; the caller's type only decides when it is neither 1 nor 2
                int renderType = self != null ? self.s() : 0;
                // For example, renderType 0 with selfType 1 gives the first label, while
                // renderType 2 gives the second whatever selfType is.
                if (renderType == 1 || (renderType != 2 && selfType == 1)) {
                    adType = "Native-\u6a21\u677f\u6e32\u67d3";
                } else {
                    adType = "Native-\u81ea\u6e32\u67d3";
                }
                break;
            case 7:
                adType = "RewardVideo";
                break;
            case 8:
                adType = "FullVideo";
                break;
            case 9:
                adType = "NativeDraw";
                break;
            case 10:
                if (bizType == 1) {
                    adType = "InterstitialFull\u2014Interstitial";
                } else if (bizType == 2) {
                    adType = "InterstitialFull\u2014FullVideo";
                } else {
                    adType = null;
                }
                break;
            default:
                adType = null;
                break;
        }
        return adType;
    }

    /**
     * A null ads or placement throws inside the try, so the trace is printed and no click event is
     * sent. Platform and source are added only for the two SDK ad types; any other object yields
     * an event with just unit and entrance.
     */
    public static void reportAdClick(AdsInfoModel ads, String unitId, Object ad) {
        try {
            JSONObject args = new JSONObject();
            args.put("ad_unit", unitId);
            args.put("ad_entrance", ads.placement.key);
            if (TTLoadBase.class.isInstance(ad)) {
                TTLoadBase gmAd = (TTLoadBase) ad;
                args.put("ad_platform", gmAd.getAdNetworkPlatformId());
                args.put("ad_source", gmAd.getAdNetworkRitId());
            } else if (GMNativeAd.class.isInstance(ad)) {
                GMNativeAd gmAd = (GMNativeAd) ad;
                args.put("ad_platform", gmAd.getAdNetworkPlatformId());
                args.put("ad_source", gmAd.getAdNetworkRitId());
            }
            TrackHelper.getInstance().event("ad_click", args);
            Analytics.event("ad_click", args.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportAdClick, but also queues the shown ad's source id and pre-eCPM for the eCPM
     * uploader whenever the SDK reports show eCPM info.
     */
    public static void reportAdDisplay(AdsInfoModel ads, String unitId, Object ad) {
        try {
            JSONObject args = new JSONObject();
            args.put("ad_unit", unitId);
            args.put("ad_entrance", ads.placement.key);
            if (TTLoadBase.class.isInstance(ad)) {
                TTLoadBase gmAd = (TTLoadBase) ad;
                args.put("ad_platform", gmAd.getAdNetworkPlatformId());
                args.put("ad_source", gmAd.getAdNetworkRitId());
                GMAdEcpmInfo gmInfo = gmAd.getShowEcpm();
                if (gmInfo != null) {
                    EcpmUploader.instance.enqueue(gmInfo.getAdNetworkRitId(), gmInfo.getPreEcpm());
                }
            } else if (GMNativeAd.class.isInstance(ad)) {
                // The native branch has its own catch, so a failure while reading the native ad
                // still lets the display event go out with whatever fields were put before the
                // failure.
                try {
                    GMNativeAd gmAd = (GMNativeAd) ad;
                    args.put("ad_platform", gmAd.getAdNetworkPlatformId());
                    args.put("ad_source", gmAd.getAdNetworkRitId());
                    GMAdEcpmInfo gmInfo = gmAd.getShowEcpm();
                    if (gmInfo != null) {
                        EcpmUploader.instance.enqueue(gmInfo.getAdNetworkRitId(), gmInfo.getPreEcpm());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TrackHelper.getInstance().event("ad_display", args);
            Analytics.event("ad_display", args.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Extracts the trade_token value from a "result={...}" section of a ';'-separated result string.
     */
    public static String parseTradeToken(String msg) {
        String result = null;
        if (TextUtils.isEmpty(msg)) {
            return result;
        }
        // For "resultStatus={9000};result={success=true&trade_token=\"T1\"};memo={}", the second
        // segment is cut to its brace content, split on '&', and T1 is returned without quotes.
        // The outer loop continues after a match, so a later result segment overrides an earlier
        // one; no match leaves null.
        String[] newValue = msg.split(";");
        for (int i = 0; i < newValue.length; i++) {
            if (newValue[i].startsWith("result={") && newValue[i].endsWith("}")) {
                newValue[i] = newValue[i].substring("result={".length(), newValue[i].length() - 1);
                String[] value = newValue[i].split("&");
                for (int j = 0; j < value.length; j++) {
                    if (value[j].startsWith("trade_token=\"") && value[j].endsWith("\"")) {
                        value[j] = value[j].substring("trade_token=\"".length(), value[j].length() - 1);
                        result = value[j];
                        break;
                    } else if (value[j].startsWith("trade_token=")) {
                        value[j] = value[j].substring("trade_token=".length());
                        result = value[j];
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * isWhitespace excludes non-breaking spaces such as U+00A0, while isSpaceChar excludes control
     * characters such as tab and newline; combining them covers both.
     */
    public static final boolean isWhitespaceOrSpace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }


    /**
     * Unwraps nested ParameterizedType layers until a Class is reached, so List<String> gives
     * List. Any other Type, such as a type variable, wildcard or generic array type, throws
     * IllegalArgumentException.
     */
    public static Class getRawType(Type type) {
        while (!(type instanceof Class)) {
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalArgumentException("TODO");
            }
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class) type;
    }

    /**
     * Calls the hidden static SystemProperties.get(key, default) by reflection with "" as default;
     * the receiver argument is ignored for a static method. Any failure is swallowed and ""
     * returned, so callers cannot tell a missing property from an error.
     */
    public static String getSystemProperty(String propName) {
        String line = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            line = (String) clazz.getMethod("get", String.class, String.class).invoke(clazz, propName, "");
        } catch (Exception ex) {
        }
        return line;
    }

    /**
     * The owner's first generic type argument names the class whose static inflate(LayoutInflater,
     * ViewGroup, boolean) is invoked. Any failure, from type resolution to the call itself, prints
     * the trace and returns null.
     */
    public static Object inflateBindingWithParent(Class ownerClass, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            final Class clz = resolveTypeArgument(ownerClass);
            Method method=clz.getMethod("inflate",LayoutInflater.class, ViewGroup.class, boolean.class);
            return method.invoke(null,inflater,parent,attachToParent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Single-argument variant that calls static inflate(LayoutInflater) with no parent and returns
     * null on any failure.
     */
    public static Object inflateBinding(Class ownerClass, LayoutInflater inflater) {
        try {
            final Class clz = resolveTypeArgument(ownerClass);
            Method method=clz.getMethod("inflate",LayoutInflater.class);
            return method.invoke(null,inflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the ad info for the given key; ad unit names listed under the key are mapped to ids via unitIds.
     */
    public static AdsInfoModel parseAdsInfo(AdPlacement placement, String key, JSONObject config, JSONObject unitIds) {
        // For key "home", config {"home":["a","b"],"percent":30} and unitIds {"a":"123"}, unit "b"
        // has no id and is dropped, giving units ["123"] and percent 30. A model is returned even
        // if no unit resolves; a missing array or a zero, absent or negative percent logs the
        // reason and returns null.
        JSONArray array = config.optJSONArray(key);
        String message;
        if (array == null) {
            message = "\u627e\u4e0d\u5230\u5e7f\u544a\u4fe1\u606f\uff1a" + key;
        } else {
            ArrayList<String> units = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                String unit = unitIds.optString(array.optString(i));
                if (!TextUtils.isEmpty(unit)) {
                    units.add(unit);
                }
            }
            int percent = config.optInt("percent");
            if (percent > 0) {
                return new AdsInfoModel(config, percent, placement, units);
            }
            message = "percent <= 0";
        }
        logDebug("CAM-ADS", message);
        return null;
    }

    /**
     * Returns true when the configured user type does not match the current user.
     */
    public static boolean checkUserType(String tag, JSONObject config) {
        // A missing use_type reads as "", which passes, as does "ALL" in any case. Otherwise only
        // "organic" for an organic user or "non-organic" for a non-organic one passes; "organic"
        // with a non-organic user returns true, and any other value always returns true.
        String userType = config.optString("use_type");
        String message;
        if (!TextUtils.isEmpty(userType) && !userType.equalsIgnoreCase("ALL")) {
            boolean nonOrganic = Analytics.getInstance().isNonOrganic();
            if ((!userType.equalsIgnoreCase("organic") || nonOrganic) && (!userType.equalsIgnoreCase("non-organic") || !nonOrganic)) {
                logDebug(tag, "\u7528\u6237\u7c7b\u578b\u4e0d\u6ee1\u8db3\uff1a" + userType + "\uff0c \u662f\u5426\u4e70\u91cf\uff1a"
                        + nonOrganic);
                return true;
            }
            message = "\u7528\u6237\u7c7b\u578b\u6ee1\u8db3\uff1a" + userType + "\uff0c \u662f\u5426\u4e70\u91cf\uff1a" + nonOrganic;
        } else {
            message = "\u7528\u6237\u7c7b\u578b\u6ee1\u8db3\uff1a" + userType;
        }
        logDebug(tag, message);
        return false;
    }

    /**
     * Returns true when the user version (5) is outside the configured min/max range.
     */
    public static boolean checkVersion(String tag, JSONObject config) {
        // Absent bounds read as 0, so a config without max_version always fails, since 5 > 0. With
        // min 3 and max 10 the check passes and returns false; both bounds are inclusive, so min
        // 5, max 5 also passes.
        int minVersion = config.optInt("min_version");
        int maxVersion = config.optInt("max_version");
        if (5 >= minVersion && maxVersion >= 5) {
            logDebug(tag, "\u7248\u672c\u6ee1\u8db3\uff0c\u7528\u6237\u7248\u672c:" + 5
                    + "\uff0c\u6700\u5c0f\u7528\u6237\u7248\u672c\uff1a" + minVersion
                    + ", \u6700\u5927\u7528\u6237\u7248\u672c\uff1a" + maxVersion);
            return false;
        }
        logDebug(tag, "\u7248\u672c\u4e0d\u6ee1\u8db3\uff0c\u7528\u6237\u7248\u672c:" + 5
                + "\uff0c\u6700\u5c0f\u7528\u6237\u7248\u672c\uff1a" + minVersion
                + ", \u6700\u5927\u7528\u6237\u7248\u672c\uff1a" + maxVersion);
        return true;
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Returns true when the current channel (100) is not among the configured channels.
     */
    public static boolean checkChannel(String tag, JSONObject config) {
        // A missing channel array passes, but an empty one fails, because the bound check runs
        // before any entry is read. With [1, 100] the second entry matches and the method returns
        // false; [1, 2] logs the whole array and returns true.
        JSONArray channels = config.optJSONArray("channel");
        String message;
        if (channels != null) {
            int i = 0;
            while (true) {
                if (i >= channels.length()) {
                    logDebug(tag, "\u6e20\u9053\u4e0d\u6ee1\u8db3\u6761\u4ef6\uff0c\u5f53\u524d\u6e20\u9053:100\uff0c\u914d\u7f6e\u4fe1\u606f\uff1a"
                            + channels);
                    return true;
                }
                int channel = channels.optInt(i);
                if (100 == channel) {
                    message = "\u6e20\u9053\u6ee1\u8db3\u6761\u4ef6\uff0c\u5f53\u524d\u6e20\u9053:" + 100
                            + "\uff0c\u914d\u7f6e\u4fe1\u606f\uff1a" + channel;
                    break;
                }
                i++;
            }
        } else {
            message = "\u6e20\u9053\u6ee1\u8db3\u6761\u4ef6\uff0c\u5f53\u524d\u6e20\u9053\u914d\u7f6e\u4fe1\u606f\u4e3a\u7a7a";
        }
        logDebug(tag, message);
        return false;
    }

    /**
     * Math.hypot avoids overflow and underflow in the intermediate squares; the double result is
     * narrowed to float.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * With ignoreCase, both upper- and lower-case forms are compared, since some characters match
     * under only one of the two mappings.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
            return true;
        }
        return Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    /**
     * Formats a nanosecond duration as a rounded, right-aligned s/ms/\u00b5s string.
     */
    public static final String formatDuration(long ns) {
        // Integer division truncates toward zero, so adding half a unit for positive values and
        // subtracting it for negative ones rounds half away from zero. Thresholds sit at 999.5 of
        // the smaller unit, so 999499 ns gives "999 µs" and 999500 gives "1 ms". Zero gives "0
        // µs"; seconds carry a trailing space to match the two-letter units, and %6s right-aligns
        // the result.
        String value;
        if (ns <= -999500000) {
            value = (ns - 500000000) / 1000000000 + " s ";
        } else if (ns <= -999500) {
            value = (ns - 500000) / 1000000 + " ms";
        } else if (ns <= 0L) {
            value = (ns - 500) / 1000 + " \u00b5s";
        } else if (ns < 999500) {
            value = (ns + 500) / 1000 + " \u00b5s";
        } else if (ns < 999500000) {
            value = (ns + 500000) / 1000000 + " ms";
        } else {
            value = (ns + 500000000) / 1000000000 + " s ";
        }
        return String.format("%6s", value);
    }

    /**
     * True only for content URIs whose authority is exactly "media"; a null uri returns false
     * before any call on it.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Not clamped: fraction 0 gives start, 1 gives end, and values outside 0..1 extrapolate; start
     * 10, end 20, fraction 0.25 gives 12.5.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0F - fraction) * start;
    }

    /**
     * Read-only mounted storage counts as available; the null and length checks guard the state
     * string before it is compared.
     */
    public static boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();
        return externalStorageState != null && externalStorageState.length() > 0
                && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro"))
                && Environment.getExternalStorageDirectory() != null;
    }

    /**
     * String and Void count alongside the primitives and the eight primitive wrappers, so
     * String.class returns true; a null class throws NullPointerException.
     */
    public static boolean isPrimitiveOrWrapper(Class clazz) {
        return clazz.isPrimitive()
                || clazz.equals(String.class)
                || clazz.equals(Integer.class)
                || clazz.equals(Long.class)
                || clazz.equals(Double.class)
                || clazz.equals(Float.class)
                || clazz.equals(Boolean.class)
                || clazz.equals(Short.class)
                || clazz.equals(Character.class)
                || clazz.equals(Byte.class)
                || clazz.equals(Void.class);
    }

    /**
     * Reads the file's lines joined without separators; null if the file does not exist.
     */
    public static String readFile(String dir, String name) {
        // Only a missing file gives null; an IOException while opening or reading is swallowed and
        // the text read so far is returned, "" if nothing. The reader is closed in finally, with
        // close errors ignored.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dir, name);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable t) {
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns the 40-character lower-case hex SHA-1 of the text's UTF-8 bytes; %02x on a boxed
     * Byte prints a negative byte as two unsigned digits, so -1 becomes "ff". Empty input and any
     * exception yield null.
     */
    public static String sha1(String text) {
        try {
            if (StringChecks.isEmpty(text)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(text.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A transform, when given, decides the text and must return a CharSequence. Without one, a
     * Character is appended as a single char, other non-text objects go through String.valueOf,
     * and a null element is passed on as null, which Appendable writes as "null".
     */
    public static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            sequence = (CharSequence) transform.invoke(element);
        } else if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
                return;
            }
            sequence = String.valueOf(element);
        } else {
            sequence = (CharSequence) element;
        }
        appendable.append(sequence);
    }

    /**
     * Maps a known platform name, in any case, to its lower-case form; other values are returned as given.
     */
    public static String normalizePlatformName(String name) {
        // Covers the same names as platformName except "custom"; "AdMob" becomes "admob", while
        // null, empty and unlisted values such as "Other" are returned unchanged.
        if (!TextUtils.isEmpty(name)) {
            if (name.equalsIgnoreCase("gdt")) {
                name = "gdt";
            } else if (name.equalsIgnoreCase("admob")) {
                name = "admob";
            } else if (name.equalsIgnoreCase("pangle")) {
                name = "pangle";
            } else if (name.equalsIgnoreCase("mintegral")) {
                name = "mintegral";
            } else if (name.equalsIgnoreCase("unity")) {
                name = "unity";
            } else if (name.equalsIgnoreCase("baidu")) {
                name = "baidu";
            } else if (name.equalsIgnoreCase("ks")) {
                name = "ks";
            } else if (name.equalsIgnoreCase("sigmob")) {
                name = "sigmob";
            } else if (name.equalsIgnoreCase("klevin")) {
                name = "klevin";
            }
        }
        return name;
    }

    /**
     * Returns only the text between the first and second '=', with all double quotes removed, so
     * "a=\"b\"" and "a=b=c" both give b. "a=" gives null because split drops trailing empty
     * strings; a null pair throws.
     */
    public static String parseValue(String pair) {
        String[] parts = pair.split("=");
        String value;
        if (parts.length > 1) {
            value = parts[1];
            if (value.contains("\"")) {
                value = value.replaceAll("\"", "");
            }
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Checks the configured campaigns against the current one; the pair's first value tells whether the check failed.
     */
    public static Pair checkCamp(String tag, JSONObject config) {
        // The first value is true when the check fails; the second is true only when no campaign
        // list is configured. Matching is by substring, so configured "sum" matches current
        // "summer_sale", and an empty configured entry matches any non-empty campaign; with a list
        // but no current campaign the check fails.
        JSONArray camps = config.optJSONArray("camp");
        if (camps != null && camps.length() != 0) {
            String current = Analytics.getInstance().getCampaign();
            if (!TextUtils.isEmpty(current)) {
                for (int i = 0; i < camps.length(); i++) {
                    String camp = camps.optString(i);
                    if (current.contains(camp)) {
                        logDebug(tag, "cam\u6ee1\u8db3\uff0c\u4e0b\u53d1\uff1a" + camp + ", \u5f53\u524d\uff1a" + current);
                        return new Pair<>(Boolean.FALSE, Boolean.FALSE);
                    }
                }
            }
            logDebug(tag, "cam\u4e0d\u6ee1\u8db3\uff0c\u4e0b\u53d1\uff1a" + camps + ", \u5f53\u524d\uff1a" + current);
            return new Pair<>(Boolean.TRUE, Boolean.FALSE);
        }
        logDebug(tag, "cam\u6ee1\u8db3\uff0c\u6ca1\u6709\u914d\u7f6ecam\u4fe1\u606f");
        return new Pair<>(Boolean.FALSE, Boolean.TRUE);
    }

    /**
     * String.valueOf lets any object serve as the message; a null message gives the text "null".
     */
    public static void require(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns the value itself so the check can wrap an expression inline; String.valueOf turns
     * any message, including null, into the exception text.
     */
    public static Object requireNonNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}

/*
 * Maps small integer codes to analytics event names, page keys and names, model names, JS command
 * strings, timeouts and quality values, and adds string-builder and logging shortcuts like those
 * in CommonUtils. Lookups that throw on unknown codes behave differently from those that return
 * the string null, so callers must pass only listed codes to the throwing ones. The mutable static
 * overrideEditorName is the only shared state: getEventKey reads it before falling back to
 * getPageKey. The INSTANCE also acts as a product listener that logs the products it receives.
 */
package android.support.v4.media;

import android.graphics.Paint;
import android.text.TextUtils;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.u_2;

import com.bytedance.msdk.adapter.util.TTLogUtil;
import com.mbridge.msdk.foundation.same.report.g_2;
import com.mbridge.msdk.foundation.tools.z_2;

import util.IntArrayUtil;

import java.util.List;

import app.billing.ProductInfoRequest;
import app.ads.AdUtils;

public final class TrackingHelper implements ProductInfoRequest.ProductListener {

    /**
     * When non-empty, it replaces the key that getEventKey returns for code 10 only. Null or empty
     * leaves getPageKey's default. As a plain static, it applies to every caller until it is
     * reset.
     */
    public static String overrideEditorName;

    public static final TrackingHelper INSTANCE = new TrackingHelper();

    /**
     * Reverse lookup for getModelName: walks the codes from IntArrayUtil.range(5) and returns the
     * first one whose model name equals name, or 1 when none matches. Each probe calls
     * getModelName, which throws for codes outside 1 to 5.
     */
    public static int fromName(String name) {
        int[] modes = IntArrayUtil.range(5);
        int length = modes.length;
        int index = 0;

        while (index < length) {
            int mode = modes[index];
            // A null name makes equals return false, so the search moves on and ends at the
            // fallback.
            if (getModelName(mode).equals(name)) {
                return mode;
            }
            ++index;
        }

        return 1;
    }


    public static g_2 buildRequest(String url) {
        return new g_2.a_2(url).a();
    }


    /**
     * The captured stack includes this helper's own frame, and the whole array is handed to u_2.a
     * unfiltered.
     */
    public static String getCallerTrace() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        return u_2.a(stack);
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }


    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder buildFiveParts(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Follows the same pattern as CommonUtils.appendToBuilders but with a string: second gets
     * first's content after text is appended, and only suffix goes into the returned new builder.
     */
    public static StringBuilder appendToBoth(StringBuilder first, String text, StringBuilder second, String suffix) {
        first.append(text);
        second.append(first.toString());
        return new StringBuilder().append(suffix);
    }

    /**
     * Appends TTLogUtil's second-level form of tag and then text, mutating the caller's builder.
     * Nothing is returned.
     */
    public static void appendTagged(String tag, StringBuilder builder, String text) {
        builder.append(TTLogUtil.getTagSecondLevel(tag));
        builder.append(text);
    }

    /**
     * String concatenation turns the throwable into text through its toString, so the class name
     * is included, not just the message.
     */
    public static void logWarning(String prefix, Throwable throwable, String tag) {
        z_2.d(tag, prefix + throwable);
    }

    public static void logFlag(String prefix, boolean flag, String tag) {
        com.kwad.sdk.core.e.b.d(tag, new StringBuilder(prefix).append(flag).toString());
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Gives display names for page codes 1 to 10. getPageKey uses the same numbering but returns
     * short keys, and it throws where this method returns the string null.
     */
    public static String getPageName(int page) {
        if (page == 1) return "FirstStart";
        if (page == 2) return "NoFirstStart";
        if (page == 3) return "HomeGuard";
        if (page == 4) return "HomeSpecialSigning";
        if (page == 5) return "LIST";
        if (page == 6) return "FACE_SWAP";
        if (page == 7) return "Inner";
        if (page == 8) return "Second";
        if (page == 9) return "Settings";
        if (page == 10) return "Editor";
        return "null";
    }

    public static String getJsonTokenName(int token) {
        if (token == 1) return "BEGIN_ARRAY";
        if (token == 2) return "END_ARRAY";
        if (token == 3) return "BEGIN_OBJECT";
        if (token == 4) return "END_OBJECT";
        if (token == 5) return "NAME";
        if (token == 6) return "STRING";
        if (token == 7) return "NUMBER";
        if (token == 8) return "BOOLEAN";
        if (token == 9) return "NULL";
        if (token == 10) return "END_DOCUMENT";
        return "null";
    }

    /**
     * Only code 10, the editor entry in getPageKey's table, can be overridden. All other codes go
     * to getPageKey, which throws NullPointerException for codes outside 1 to 10.
     */
    public static final String getEventKey(int event) {
        if (!TextUtils.isEmpty(overrideEditorName)) {
            if (event == 10) return overrideEditorName;
        }
        return getPageKey(event);
    }

    /**
     * Codes are 1-based: 0 throws NullPointerException, and 1, 2 and 3 become MITER, ROUND and
     * BEVEL after subtracting one. Any other value returns null.
     */
    public static final Paint.Join toPaintJoin(int join) {
        if (join == 0) throw null;

        switch (join - 1) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }

    public static int[] allocateIdArray() {
        return IntArrayUtil.range(10);
    }

    public static String getJsCommand(int value) {
        if (value == 1) return "none";
        if (value == 2) return "js://wappay";
        if (value == 3) return "js://update";
        if (value == 4) return "loc:openweb";
        if (value == 5) return "loc:setResult";
        if (value == 6) return "loc:exit";
        throw null;
    }

    /**
     * Codes 1 to 3 give 15000, 8000 and 400 milliseconds. Any other code throws.
     */
    public static long getTimeoutMillis(int value) {
        if (value == 1) return 15000L;
        if (value == 2) return 8000L;
        if (value == 3) return 400L;
        throw null;
    }

    /**
     * Codes 1 to 3 give 60, 95 and 100. Any other code throws.
     */
    public static int getQualityPercent(int value) {
        if (value == 1) return 60;
        if (value == 2) return 95;
        if (value == 3) return 100;
        throw null;
    }

    /**
     * fromName compares against these strings, so renaming one changes which name fromName
     * accepts.
     */
    public static String getModelName(int value) {
        if (value == 1) return "unknown";
        if (value == 2) return "old";
        if (value == 3) return "tflite";
        if (value == 4) return "template";
        if (value == 5) return "hair";
        throw null;
    }

    /**
     * Event codes 1 to 22 each map to a distinct event name. Anything else throws
     * NullPointerException.
     */
    public static String getAnalyticsEvent(int event) {
        switch (event) {
            case 1:
                return "home_smt_suc";
            case 2:
                return "af_get_suc";
            case 3:
                return "af_get_fail";
            case 4:
                return "cal_get_conf_suc";
            case 5:
                return "start_page_show_timeout";
            case 6:
                return "home_page_show";
            case 7:
                return "home_page_cli";
            case 8:
                return "dy_fail_code";
            case 9:
                return "billing_fail";
            case 10:
                return "photo_page_show";
            case 11:
                return "edit_page_show";
            case 12:
                return "edit_resource_download";
            case 13:
                return "edit_re_apply";
            case 14:
                return "diary_page_show";
            case 15:
                return "diary_page_cli";
            case 16:
                return "diary_emoji_show";
            case 17:
                return "diary_emoji_close";
            case 18:
                return "diary_emoji_suc";
            case 19:
                return "diary_emoji_delete";
            case 20:
                return "edit_js_page_show";
            case 21:
                return "edit_js_page_cli";
            case 22:
                return "edit_js_page_suc";
            default:
                throw null;
        }
    }

    public static String getSubscriptionName(int value) {
        if (value == 1) return "unknown";
        if (value == 2) return "not_subscribed";
        if (value == 3) return "subscribed";
        throw null;
    }

    public static String getPageKey(int value) {
        if (value == 1) return "sc";
        if (value == 2) return "fsc";
        if (value == 3) return "home_guard";
        if (value == 4) return "home_special_signing";
        if (value == 5) return "list";
        if (value == 6) return "face_swap";
        if (value == 7) return "inner";
        if (value == 8) return "wl";
        if (value == 9) return "set";
        if (value == 10) return "ed";
        throw null;
    }

    /**
     * Shares codes 1 to 3 with getSubscriptionName but differs in spelling and on failure:
     * getSubscriptionName throws, while this method returns the string null.
     */
    public static String getPurchaseStateName(int state) {
        if (state == 1) return "Unknown";
        if (state == 2) return "NotSubscribed";
        if (state == 3) return "Subscribed";
        return "null";
    }

    /**
     * Only logs the received list through AdUtils.logDebug, using the list's toString as the
     * message.
     */
    @Override
    public void onProductsLoaded(List products) {
        AdUtils.logDebug("CAM-purchase", "list: " + products);
    }
}

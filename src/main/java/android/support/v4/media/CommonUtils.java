/*
 * Groups stateless static helpers: string-builder shortcuts, log wrappers that join a message and
 * forward it with a tag to SDK loggers, fixed lookup tables from small integer codes to other
 * codes or labels, and two arithmetic formulas. The shared INSTANCE also acts as a dialog listener
 * that only dismisses the dialog it receives. No method keeps state, so they can be called in any
 * order.
 */
package android.support.v4.media;

import com.mbridge.msdk.c.b_2;
import com.mbridge.msdk.foundation.tools.z_2;

import util.IntArrayUtil;

import app.dialog.ConfirmDialog;

public final class CommonUtils implements ConfirmDialog.Listener {

    public static final CommonUtils INSTANCE = new CommonUtils();

    public static com.mbridge.msdk.c.a_2 buildAdRequest(b_2 request) {
        return request.b(com.mbridge.msdk.foundation.controller.a_2.f().k());
    }

    /**
     * Mutates the caller's builder by appending text and then the two chars in that order. The
     * returned string holds everything in the builder, including what it held before.
     */
    public static String appendParts(StringBuilder builder, String text, char first, char second) {
        builder.append(text);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder buildString(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /**
     * Mutates both builders: value goes onto first, then second receives first's content as it is
     * after that append. The returned builder is new and holds only text. For example, first "a",
     * value 7 and second "x" leave first as "a7" and second as "xa7".
     */
    public static StringBuilder appendToBuilders(StringBuilder first, int value, StringBuilder second, String text) {
        first.append(value);
        second.append(first.toString());
        return new StringBuilder().append(text);
    }

    public static void logDebug(String prefix, String message, String tag) {
        com.kwad.sdk.core.e.b.d(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * The message stays appended to the caller's builder afterwards, and a null message appends
     * the text null.
     */
    public static void logError(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        z_2.a(tag, builder.toString());
    }

    public static int[] allocateIntArray() {
        return IntArrayUtil.range(16);
    }

    /**
     * Translates codes 1 to 16 into another numbering with no arithmetic rule, for example 7 gives
     * 12, 9 gives 3 and 16 gives -1. Any other input reaches throw null and raises
     * NullPointerException.
     */
    public static int mapNetworkType(int type) {
        if (type == 1) return 0;
        if (type == 2) return 1;
        if (type == 3) return 2;
        if (type == 4) return 4;
        if (type == 5) return 5;
        if (type == 6) return 6;
        if (type == 7) return 12;
        if (type == 8) return 8;
        if (type == 9) return 3;
        if (type == 10) return 13;
        if (type == 11) return 11;
        if (type == 12) return 9;
        if (type == 13) return 10;
        if (type == 14) return 15;
        if (type == 15) return 20;
        if (type == 16) return -1;
        throw null;
    }

    /**
     * Uses the same 1 to 16 codes as mapNetworkType, and several codes share a label (5, 6 and 7
     * give one name). Unknown codes throw NullPointerException.
     */
    public static String getNetworkTypeName(int type) {
        if (type == 1) return "WIFI";
        if (type == 2) return "unicom2G";
        if (type == 3) return "mobile2G";
        if (type == 4) return "telecom2G";
        if (type == 5) return "telecom3G";
        if (type == 6) return "telecom3G";
        if (type == 7) return "telecom3G";
        if (type == 8) return "unicom3G";
        if (type == 9) return "unicom3G";
        if (type == 10) return "LTE";
        if (type == 11) return "IDEN";
        if (type == 12) return "HSUPA";
        if (type == 13) return "HSPA";
        if (type == 14) return "HSPAP";
        if (type == 15) return "5G";
        if (type == 16) return "none";
        throw null;
    }

    /**
     * Codes 1 to 4 give ranks -1 to 2, so the rank is userType minus 2. Other codes throw.
     */
    public static int userTypeRank(int userType) {
        if (userType == 1) return -1;
        if (userType == 2) return 0;
        if (userType == 3) return 1;
        if (userType == 4) return 2;
        throw null;
    }

    /**
     * Computes (5 - 2) * 3 + 1 = 10 for value 5, start 2, scale 3 and offset 1.
     */
    public static float interpolate(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Int arithmetic wraps on overflow, so the result can be negative. text must be non-null.
     */
    public static int combineHash(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    /**
     * Unlike the tables that throw, this method and getLoadStateName return the four-letter string
     * null for unmatched codes, not a null reference.
     */
    public static String userTypeName(int userType) {
        if (userType == 1) return "Unknown";
        if (userType == 2) return "Organic";
        if (userType == 3) return "Own";
        if (userType == 4) return "Buy";
        return "null";
    }

    public static String getLoadStateName(int state) {
        if (state == 1) return "INITIALIZE";
        if (state == 2) return "RESOURCE_CACHE";
        if (state == 3) return "DATA_CACHE";
        if (state == 4) return "SOURCE";
        if (state == 5) return "ENCODE";
        if (state == 6) return "FINISHED";
        return "null";
    }

    @Override
    public void accept(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}

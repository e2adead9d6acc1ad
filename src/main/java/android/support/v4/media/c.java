package android.support.v4.media;

/**
 * String helpers with no twin in TrackingHelper or CommonUtils.
 */
public final class c {

    public static void p(StringBuilder builder, String first, char second, String third) {
        builder.append(first).append(second).append(third);
    }

    /**
     * Pay result statuses 1..7 as the pay SDK's resultStatus codes; other values throw, like the
     * other code tables.
     */
    public static String e(int status) {
        if (status == 1) return "9000";
        if (status == 2) return "8000";
        if (status == 3) return "4000";
        if (status == 4) return "5000";
        if (status == 5) return "6001";
        if (status == 6) return "6002";
        if (status == 7) return "6004";
        throw null;
    }
}

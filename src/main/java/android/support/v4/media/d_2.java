/*
 * Joins strings and ints in argument order, with ints in decimal: e("id=", 3, ", n=", 12) returns
 * "id=3, n=12", and g builds the same text but returns the builder for more appends.
 */
package android.support.v4.media;

/**
 * Concatenation helpers with no twin in TrackingHelper or CommonUtils.
 */
public final class d_2 {

    public static StringBuilder i(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder g(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static String e(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}

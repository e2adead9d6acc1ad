/*
 * True for null or zero-length text; whitespace alone counts as text.
 */
package util;

public final class StringChecks {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

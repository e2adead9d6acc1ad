package util;

/**
 * Helpers for the 1-based int codes the code tables use (TrackingHelper, CommonUtils).
 */
public final class IntArrayUtil {

    /**
     * The codes 1..n in order; 0 is no code, so it is never in the array.
     */
    public static int[] range(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int[] values(int n) {
        return range(n);
    }

    /**
     * The 0-based position of code i.
     */
    public static int ordinal(int i) {
        return i - 1;
    }

    /**
     * A 0-based source kept as it is (ImagePicker: 0 gallery, 1 camera).
     */
    public static int toIndex(int i) {
        return i;
    }
}

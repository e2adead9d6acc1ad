package app.ads;

/**
 * Build flags. The Maven build makes one, release variant.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}

package ads;

/**
 * Marks the owner that lets SplashAdLifecycle handle hot starts; without one they are ignored.
 */
public interface AppStateListener {
}

package cache;

/**
 * Work of the editor's BitmapCache that can be called off.
 */
public interface CancellableTask {
    void cancel();
}

package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Creates pools that build new items through a factory and reset items on release.
 */
public final class FactoryPools {

    /**
     * An item whose state records whether it currently sits in a pool.
     */
    public interface Poolable {
        @NonNull
        StateVerifier getState();
    }

    /**
     * A factory used to instantiate new pool items.
     *
     * @param <T> The type of object the factory can produce.
     */
    public interface Factory<T> {
        /**
         * Return a new instance of the item.
         */
        T create();
    }

    /**
     * Called when an item is returned to the pool.
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * A no-op resetter typed as Object, so one instance can serve every pool through a raw cast.
     */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Returns a synchronized pool that creates new instances with the given factory and does
     * nothing to reset instances.
     *
     * @param size    The maximum size of the pool.
     * @param factory Used to make new instances.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
        // SynchronizedPool locks acquire and release; size caps how many released items it keeps.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        Resetter resetter = EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * A pool that delegates to another pool, creates missing items with a factory and marks
     * {@link Poolable} items as taken or returned.
     *
     * @param <T> The type of pooled objects.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(
                @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // An empty delegate pool returns null, and a new item is then created by the factory.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools",
                            new StringBuilder("Created new ").append(result.getClass()).toString());
                }
            }
            // The cast requires getState to return a DefaultVerifier; any other StateVerifier
            // throws ClassCastException.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultVerifier) ((Poolable) result).getState()).inPool = false;
            }
            return result;
        }

        @Override
        public final boolean release(@NonNull T instance) {
            // The item is marked in-pool and reset before the delegate sees it, even if the
            // delegate then refuses it because it is full and returns false.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultVerifier) ((Poolable) instance).getState()).inPool = true;
            }

            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}

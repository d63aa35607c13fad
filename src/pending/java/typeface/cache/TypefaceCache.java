/*
 * Process-wide singleton that looks up CacheEntry values by string key. A null key returns null
 * without touching the cache.
 */
package typeface.cache;

import androidx.recyclerview.widget.h0_2;

import store.CacheEntry;

public final class TypefaceCache {
    public static final TypefaceCache INSTANCE = new TypefaceCache();
    public final h0_2 cache = new h0_2(20);

    public final CacheEntry getTypeface(String key) {
        if (key == null) {
            return null;
        }
        return (CacheEntry) this.cache.h(key);
    }
}

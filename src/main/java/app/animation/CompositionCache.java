/*
 * A process-wide LRU cache holding up to 20 entries, shared through instance.
 */
package app.animation;

public final class CompositionCache {
  public static final CompositionCache instance = new CompositionCache();

  public final androidx.collection.LruCache cache = new androidx.collection.LruCache(20);
}

package app.animation;

public final class CompositionCache {
  /**
   * One shared instance for the process; its cache is built with argument 20.
   */
  public static final CompositionCache instance = new CompositionCache();

  public final u.f_2 cache = new u.f_2(20);
}

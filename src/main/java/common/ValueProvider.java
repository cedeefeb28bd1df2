package common;

/**
 * Hands out a value of T on each get().
 */
public interface ValueProvider<T> {
  T get();
}

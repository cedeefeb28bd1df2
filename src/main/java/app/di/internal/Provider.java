package app.di.internal;

/**
 * Hands out one value of T each time get() is called.
 */
public interface Provider<T> { T get(); }

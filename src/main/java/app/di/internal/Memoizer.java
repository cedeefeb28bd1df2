package app.di.internal;

/**
 * Wraps a provider so that its value is made on the first get() and the same value is returned
 * after that.
 */
public final class Memoizer<T> implements Provider<T> {
  private static final Object UNSET = new Object();
  private final Provider<T> delegate;
  private volatile Object value = UNSET;

  private Memoizer(Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> Provider<T> memoize(Provider<T> delegate) {
    return delegate instanceof Memoizer ? delegate : new Memoizer<>(delegate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = delegate.get();
          value = result;
        }
      }
    }
    return (T) result;
  }
}

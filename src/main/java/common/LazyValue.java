package common;

/**
 * Asks its provider on the first get() only and keeps that value.
 */
public final class LazyValue<T> implements ValueProvider<T> {
  private final ValueProvider<T> provider;

  private boolean resolved;

  private T value;

  public LazyValue(ValueProvider<T> provider) {
    this.provider = provider;
  }

  @Override
  public final synchronized T get() {
    if (!resolved) {
      value = provider.get();
      resolved = true;
    }
    return value;
  }
}

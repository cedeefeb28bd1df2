package common;

public final class LazyProviders {
  private LazyProviders() {
  }

  /**
   * Wraps the provider so it is not asked until the value is first needed.
   */
  public static <T> LazyValue<T> lazy(ValueProvider<T> provider) {
    return new LazyValue<>(provider);
  }
}

package app.lifecycle;

/**
 * Holds the application-wide component.
 */
public interface SingletonComponentHost {
  /** Implemented by the singleton component. */
  interface ApplicationComponentBuilder {}
}

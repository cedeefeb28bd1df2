package app.assetpack;

/**
 * One extraction session held by SessionManager.
 */
public final class Session {
  public final State state = new State();

  public static final class State {
    public int status;
  }
}

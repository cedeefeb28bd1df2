package tasks;

/**
 * The pending outcome of a call: completed with a result, or failed with an exception.
 */
public final class CompletionSource<T> {
  private boolean complete;

  private T result;

  private Exception exception;

  public final synchronized void setResult(T result) {
    this.result = result;
    complete = true;
  }

  public final synchronized void setException(Exception exception) {
    this.exception = exception;
    complete = true;
  }

  public final synchronized boolean isComplete() {
    return complete;
  }

  public final synchronized T getResult() {
    return result;
  }

  public final synchronized Exception getException() {
    return exception;
  }
}

package common;

import tasks.CompletionSource;

/**
 * One call to the remote service, run through execute().
 */
public abstract class RemoteTask {
  public final CompletionSource<?> source;

  public RemoteTask(CompletionSource<?> source) {
    this.source = source;
  }

  public abstract void execute();
}

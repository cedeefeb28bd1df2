package app.assetpack;

import android.os.Bundle;

import tasks.CompletionSource;

/**
 * Receives the service's answer to one call and completes the call's source. The plain
 * notifications carry no result.
 */
public class RemoteCallback<T> {
  public final ExtractionService manager;

  public final CompletionSource<T> completer;

  public RemoteCallback(ExtractionService manager, CompletionSource<T> completer) {
    this.manager = manager;
    this.completer = completer;
  }

  public void onResult(Bundle reply) {
    completer.setResult(null);
  }
}

/*
 * Tells a remote service that a session has failed. execute puts only the session id into a bundle
 * and calls the service held by the manager's connection. A RemoteCallback is attached for the
 * completer, and a RemoteException is only logged.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import common.RemoteService;
import common.RemoteTask;
import tasks.CompletionSource;

public final class SessionFailedTask extends RemoteTask {
  public final ExtractionService manager;

  public final int sessionId;

  public final CompletionSource completer;

  @Override
  public final void execute() {
    try {
      RemoteService service = manager.connection.service;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      // Of the shown tasks, this bundle is the smallest, holding only the session id.
      service.notifySessionFailed(manager.packageName, bundle, ExtractionService.optionsBundle(), new RemoteCallback<>(manager, completer));
    } catch (RemoteException ex) {
      ExtractionService.logger.error(ex, "notifySessionFailed");
    }
  }

  public SessionFailedTask(ExtractionService manager, CompletionSource source, int sessionId, CompletionSource completer) {
    super(source);
    this.manager = manager;
    this.sessionId = sessionId;
    this.completer = completer;
  }
}

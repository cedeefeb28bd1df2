/*
 * Tells a remote service that one numbered chunk of a slice in a module has been transferred for a
 * session. The task stores the values it is built with. When execute runs, it puts the session,
 * module, slice and chunk into a bundle and calls the service held by the manager's connection. A
 * RemoteCallback wraps the completer for the reply, and a RemoteException is only logged.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import common.RemoteService;
import common.RemoteTask;
import tasks.CompletionSource;

public final class ChunkTransferredTask extends RemoteTask {
  public final ExtractionService manager;

  public final int sessionId;

  public final String moduleName;

  public final String sliceId;

  public final int chunkNumber;

  public final CompletionSource completer;

  @Override
  public final void execute() {
    try {
      RemoteService service = manager.connection.service;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      bundle.putString("slice_id", sliceId);
      bundle.putInt("chunk_number", chunkNumber);
      // The service comes from manager.connection when execute runs, not when the task is built.
      service.notifyChunkTransferred(manager.packageName, bundle, ExtractionService.optionsBundle(), new RemoteCallback<>(manager, completer));
    } catch (RemoteException ex) {
      ExtractionService.logger.error(ex, "notifyChunkTransferred");
    }
  }

  /**
   * source is passed to the RemoteTask base, while completer is handed to the callback.
   */
  public ChunkTransferredTask(ExtractionService manager, CompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, CompletionSource completer) {
    super(source);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.completer = completer;
  }
}

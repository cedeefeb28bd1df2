/*
 * Sends the given packs to a remote service for syncing. execute converts the map with
 * ExtractionService.packBundles and calls syncPacks with a SyncPacksCallback.
 */
package app.assetpack;

import android.os.RemoteException;

import common.RemoteService;
import common.RemoteTask;
import tasks.CompletionSource;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends RemoteTask {
  public final ExtractionService manager;

  /**
   * Kept as passed in and converted to bundles only when execute runs.
   */
  public final Map packs;

  public final CompletionSource completer;

  @Override
  public final void execute() {
    try {
      RemoteService service = manager.connection.service;
      service.syncPacks(manager.packageName, ExtractionService.packBundles(packs), new SyncPacksCallback(manager, completer));
    } catch (RemoteException ex) {
      ExtractionService.logger.error(ex, "syncPacks");
      // Unlike the notify tasks, a failed call also fails the completer, wrapping the
      // RemoteException in a RuntimeException.
      completer.setException(new RuntimeException(ex));
    }
  }

  public SyncPacksTask(ExtractionService manager, CompletionSource source, HashMap packs, CompletionSource completer) {
    super(source);
    this.manager = manager;
    this.packs = packs;
    this.completer = completer;
  }
}

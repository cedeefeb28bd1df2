/*
 * Tells a remote service that a module has completed for a session. execute puts the session id
 * and module name into a bundle and calls the service held by the manager's connection. Its
 * ModuleCompletedCallback also receives the session, module and module index, and a
 * RemoteException is only logged.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import common.RemoteService;
import common.RemoteTask;
import tasks.CompletionSource;

public final class ModuleCompletedTask extends RemoteTask {
  public final ExtractionService manager;

  public final int sessionId;

  public final String moduleName;

  public final CompletionSource completer;

  /**
   * Not put in the bundle; it only reaches the callback.
   */
  public final int moduleIndex;

  @Override
  public final void execute() {
    try {
      RemoteService service = manager.connection.service;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      // ModuleCompletedCallback is given the completer and these ids, not just the completer as
      // with RemoteCallback.
      service.notifyModuleCompleted(manager.packageName, bundle, ExtractionService.optionsBundle(), new ModuleCompletedCallback(manager, completer, sessionId, moduleName, moduleIndex));
    } catch (RemoteException ex) {
      ExtractionService.logger.error(ex, "notifyModuleCompleted");
    }
  }

  public ModuleCompletedTask(ExtractionService manager, CompletionSource source, int sessionId, String moduleName, CompletionSource completer, int moduleIndex) {
    super(source);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.completer = completer;
    this.moduleIndex = moduleIndex;
  }
}

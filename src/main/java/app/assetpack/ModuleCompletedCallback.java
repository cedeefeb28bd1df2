package app.assetpack;

import android.os.Bundle;
import android.util.Log;

import tasks.CompletionSource;

/**
 * Answer to notifyModuleCompleted: logs which module of which session the service took as
 * completed, then completes the source.
 */
public final class ModuleCompletedCallback extends RemoteCallback<Void> {
  public final int sessionId;

  public final String moduleName;

  public final int moduleIndex;

  public ModuleCompletedCallback(ExtractionService manager, CompletionSource<Void> completer, int sessionId, String moduleName, int moduleIndex) {
    super(manager, completer);
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.moduleIndex = moduleIndex;
  }

  @Override
  public void onResult(Bundle reply) {
    ExtractionService.logger.log(Log.INFO, "onNotifyModuleCompleted(sessionId=%d, moduleName=%s, index=%d)", sessionId, moduleName, moduleIndex);
    super.onResult(reply);
  }
}

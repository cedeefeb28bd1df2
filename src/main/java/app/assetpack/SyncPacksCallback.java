package app.assetpack;

import android.os.Bundle;

import tasks.CompletionSource;

import java.util.List;

/**
 * Answer to syncPacks: completes the source with the pack names the service now holds for the app.
 */
public final class SyncPacksCallback extends RemoteCallback<List<String>> {
  public SyncPacksCallback(ExtractionService manager, CompletionSource<List<String>> completer) {
    super(manager, completer);
  }

  @Override
  public void onResult(Bundle reply) {
    completer.setResult(reply.getStringArrayList("pack_names"));
  }
}

// Stand-in for the app store's asset-pack service (the implementer of common.RemoteService), which
// cannot be had outside the store. It keeps what it is told in memory and answers on the calling
// thread through the callback it is handed; set failing to make every call fail as a dead binder.
package assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import app.assetpack.RemoteCallback;
import common.RemoteService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class LocalAssetPackService implements RemoteService {
  public boolean failing;

  /** Every request bundle received, in order. */
  public final List<Bundle> requests = new ArrayList<>();

  /** Per package: pack name to the version last synced. */
  public final Map<String, Map<String, Long>> packs = new HashMap<>();

  private void receive(String call, List<Bundle> request) throws RemoteException {
    if (failing) {
      throw new RemoteException(call + ": service not reachable");
    }
    requests.addAll(request);
  }

  @Override
  public void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, RemoteCallback<?> callback) throws RemoteException {
    receive("notifyChunkTransferred", Collections.singletonList(chunk));
    callback.onResult(new Bundle());
  }

  @Override
  public void notifyModuleCompleted(String packageName, Bundle module, Bundle options, RemoteCallback<?> callback) throws RemoteException {
    receive("notifyModuleCompleted", Collections.singletonList(module));
    callback.onResult(new Bundle());
  }

  @Override
  public void notifySessionFailed(String packageName, Bundle session, Bundle options, RemoteCallback<?> callback) throws RemoteException {
    receive("notifySessionFailed", Collections.singletonList(session));
    callback.onResult(new Bundle());
  }

  @Override
  public void syncPacks(String packageName, List<Bundle> packList, RemoteCallback<?> callback) throws RemoteException {
    receive("syncPacks", packList);
    Map<String, Long> held = packs.computeIfAbsent(packageName, name -> new TreeMap<>());
    for (Bundle pack : packList) {
      held.put(pack.getString("module_name"), pack.getLong("version"));
    }
    Bundle reply = new Bundle();
    reply.putStringArrayList("pack_names", new ArrayList<>(held.keySet()));
    callback.onResult(reply);
  }
}

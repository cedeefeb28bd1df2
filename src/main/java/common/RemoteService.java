package common;

import android.os.Bundle;
import android.os.RemoteException;

import app.assetpack.RemoteCallback;

import java.util.List;

/**
 * The app store's asset-pack service as the app calls it. Each call answers through the callback
 * it is handed; a RemoteException means the call did not reach the service.
 */
public interface RemoteService {
  void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, RemoteCallback<?> callback) throws RemoteException;

  void notifyModuleCompleted(String packageName, Bundle module, Bundle options, RemoteCallback<?> callback) throws RemoteException;

  void notifySessionFailed(String packageName, Bundle session, Bundle options, RemoteCallback<?> callback) throws RemoteException;

  void syncPacks(String packageName, List<Bundle> packs, RemoteCallback<?> callback) throws RemoteException;
}

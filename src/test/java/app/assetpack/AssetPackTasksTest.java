/*
 * Drives the asset-pack tasks through ExtractionService against LocalAssetPackService, which
 * records each request bundle and can be made to fail. The tests check the keys each task sends
 * and how each task's CompletionSource ends. They also check what is logged when the remote call
 * throws.
 */
package app.assetpack;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import assetpack.LocalAssetPackService;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import tasks.CompletionSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackTasksTest {
  LocalAssetPackService remote = new LocalAssetPackService();
  ExtractionService service = new ExtractionService(RuntimeEnvironment.getApplication(), remote);

  /**
   * Sorts a bundle's entries by key, so the assertions do not depend on the bundle's own key
   * order.
   */
  static String show(Bundle b) {
    Map<String, Object> m = new TreeMap<>();
    for (String k : b.keySet()) m.put(k, b.get(k));
    return m.toString();
  }

  @Test
  public void notifyTasksSendTheirKeysAndComplete() {
    CompletionSource a = new CompletionSource(), b = new CompletionSource(), c = new CompletionSource();
    new ChunkTransferredTask(service, a, 3, "maps", "s1", 2, a).execute();
    new ModuleCompletedTask(service, b, 3, "maps", b, 1).execute();
    new SessionFailedTask(service, c, 4, c).execute();
    // Requests are recorded in call order, one bundle per task.
    assertEquals("{chunk_number=2, module_name=maps, session_id=3, slice_id=s1}", show(remote.requests.get(0)));
    assertEquals("{module_name=maps, session_id=3}", show(remote.requests.get(1)));
    assertEquals("{session_id=4}", show(remote.requests.get(2)));
    // All three notify tasks complete their sources once the remote call succeeds.
    assertTrue(a.isComplete() && b.isComplete() && c.isComplete());
  }

  @Test
  public void syncPacksSendsEachPackAndCompletesWithPackNames() {
    CompletionSource<List<String>> s = new CompletionSource<>();
    HashMap<String, Long> packs = new HashMap<>();
    packs.put("maps", 7L);
    new SyncPacksTask(service, s, packs, s).execute();
    assertEquals("{module_name=maps, version=7}", show(remote.requests.get(0)));
    // The pack map's keys become the result list, and each value goes out as that pack's version.
    assertEquals(Arrays.asList("maps"), s.getResult());
  }

  @Test
  public void failedCallIsLoggedAndFailsOnlySync() {
    remote.failing = true;
    CompletionSource c = new CompletionSource(), s = new CompletionSource();
    new ChunkTransferredTask(service, c, 1, "maps", "s1", 0, c).execute();
    new SyncPacksTask(service, s, new HashMap(), s).execute();
    // A failed notify call leaves its source pending. The sync task instead fails with an
    // exception whose cause is the RemoteException.
    assertFalse(c.isComplete());
    assertTrue(s.getException().getCause() instanceof RemoteException);
    List<String> logged = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AssetPackService")) {
      assertTrue(item.throwable instanceof RemoteException);
      logged.add(item.msg);
    }
    // Each failure is logged under AssetPackService, with the called method's name as the message
    // and the RemoteException attached.
    assertEquals(Arrays.asList("notifyChunkTransferred", "syncPacks"), logged);
  }
}

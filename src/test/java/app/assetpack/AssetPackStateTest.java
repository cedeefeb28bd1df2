/*
 * Tests the asset-pack extraction state. handleError must fail a session and drop it from the
 * SessionManager, and log when the handling itself fails. PackageVersionCache must read and cache
 * the app's version code. ExtractorProviderFactory must build a PackStore whose parts are resolved
 * lazily.
 */
package app.assetpack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackStateTest {
  Context app = RuntimeEnvironment.getApplication();
  SessionManager sessions = new SessionManager();
  /**
   * The looper gets only the session manager; every other collaborator is null.
   */
  ExtractionLooper looper = new ExtractionLooper(sessions, null, null, null, null, null, null, null);

  @Test
  public void handleErrorFailsSessionAndRunsSessionOp() {
    Session session = new Session();
    sessions.sessions.put(4, session);
    looper.handleError(4, new Exception("disk full"));
    // The test expects the session's status at 5 and its id 4 removed from the manager's sessions.
    assertEquals(5, session.state.status);
    assertFalse(sessions.sessions.containsKey(4));
  }

  @Test
  public void errorWhileHandlingIsLoggedWithOriginalMessageAndLockFreed() {
    // No session 9 exists, so handling fails. The lock must still be released and the original
    // message logged under ExtractorLooper.
    looper.handleError(9, new Exception("disk full"));
    assertFalse(sessions.lock.isLocked());
    ShadowLog.LogItem item = ShadowLog.getLogsForTag("ExtractorLooper").get(0);
    assertEquals("Error during error handling: disk full", item.msg);
  }

  @Test
  public void versionCodeIsReadOnceAndRetriedWhileUnknown() {
    PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    own.versionCode = 12;
    PackageVersionCache cache = new PackageVersionCache(app);
    assertEquals(12, cache.getVersionCode());
    own.versionCode = 13;
    // The second read returns the cached 12, not the new 13.
    assertEquals(12, cache.getVersionCode());

    PackageVersionCache other = new PackageVersionCache(new ContextWrapper(app) {
      @Override
      public String getPackageName() {
        return "other.app";
      }
    });
    // An unknown package gives -1, which is not cached, so the read after installing the package
    // gives 3.
    assertEquals(-1, other.getVersionCode());
    PackageInfo info = new PackageInfo();
    info.packageName = "other.app";
    info.versionCode = 3;
    shadowOf(app.getPackageManager()).installPackage(info);
    assertEquals(3, other.getVersionCode());
  }

  @Test
  public void factoryBuildsPackStoreResolvingTaskServiceAndExecutorLazily() {
    int[] asked = new int[2];
    ExtractorProviderFactory factory = new ExtractorProviderFactory(PackStorage::new,
        () -> { asked[0]++; return new PackService(); }, () -> sessions,
        () -> { asked[1]++; return Runnable::run; }, ExtractionHelper::new);
    PackStore store = (PackStore) factory.get();
    assertSame(sessions, store.sessionManager);
    // Building the store asks neither the task service provider nor the executor provider.
    assertArrayEquals(new int[] {0, 0}, asked);
    // The task service is resolved once and then reused.
    assertSame(store.taskService.get(), store.taskService.get());
    store.executor.get();
    assertArrayEquals(new int[] {1, 1}, asked);
    // Each get() on the factory builds a new store.
    assertNotSame(store, factory.get());
  }
}

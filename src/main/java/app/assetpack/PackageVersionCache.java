/*
 * Reads the app's versionCode from PackageManager once and caches it, with -1 meaning not yet
 * known. getVersionCode is synchronized, so concurrent first calls do not look it up in parallel.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import common.TaggedLogger;

public final class PackageVersionCache {

  public static final TaggedLogger LOGGER;

  public int cachedVersionCode = -1;

  public final Context context;

  public final synchronized int getVersionCode() {
    if (cachedVersionCode == -1) {
      try {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        cachedVersionCode = packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        // On failure the cache stays -1, so the next call tries the lookup again and this call
        // returns -1.
        LOGGER.log(Log.ERROR, "The current version of the app could not be retrieved", new Object[0]);
      }
    }
    return cachedVersionCode;
  }

  public PackageVersionCache(Context context) {
    this.context = context;
  }

  static {
    LOGGER = new TaggedLogger("PackageStateCache");
  }
}

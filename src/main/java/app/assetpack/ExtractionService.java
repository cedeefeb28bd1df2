package app.assetpack;

import android.content.Context;
import android.os.Bundle;

import common.RemoteService;
import common.TaggedLogger;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's side of the asset-pack service: the connection to the service and the bundles sent
 * with its calls.
 */
public final class ExtractionService {

  public static final TaggedLogger logger = new TaggedLogger("AssetPackService");

  public final Connection connection;

  public final String packageName;

  public ExtractionService(Context context, RemoteService service) {
    this.packageName = context.getPackageName();
    this.connection = new Connection(service);
  }

  /**
   * The per-call options; this app sets none, so each call gets a fresh empty bundle.
   */
  public static Bundle optionsBundle() {
    return new Bundle();
  }

  /**
   * One bundle per pack: its module_name and the version the app holds of it.
   */
  public static ArrayList<Bundle> packBundles(Map<String, Long> packs) {
    ArrayList<Bundle> bundles = new ArrayList<>();
    for (Map.Entry<String, Long> pack : packs.entrySet()) {
      Bundle bundle = new Bundle();
      bundle.putString("module_name", pack.getKey());
      bundle.putLong("version", pack.getValue());
      bundles.add(bundle);
    }
    return bundles;
  }

  /**
   * The bound service.
   */
  public static final class Connection {
    public final RemoteService service;

    public Connection(RemoteService service) {
      this.service = service;
    }
  }
}

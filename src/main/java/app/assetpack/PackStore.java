package app.assetpack;

import common.LazyValue;

import java.util.concurrent.Executor;

/**
 * Stores the asset packs; built by ExtractorProviderFactory. The task service and executor are
 * resolved on first use.
 */
public final class PackStore {
  public final PackStorage storage;

  public final LazyValue<PackService> taskService;

  public final SessionManager sessionManager;

  public final LazyValue<Executor> executor;

  public final ExtractionHelper helper;

  public PackStore(PackStorage storage, LazyValue<PackService> taskService, SessionManager sessionManager, LazyValue<Executor> executor, ExtractionHelper helper) {
    this.storage = storage;
    this.taskService = taskService;
    this.sessionManager = sessionManager;
    this.executor = executor;
    this.helper = helper;
  }
}

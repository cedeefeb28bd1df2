package app.assetpack;

/**
 * The locks held on packs. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class LockRegistry {
}

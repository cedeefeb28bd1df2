package app.assetpack;

/**
 * Where packs are stored on the device. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class PackStorage {
}

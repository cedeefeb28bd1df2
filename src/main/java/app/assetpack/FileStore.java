package app.assetpack;

/**
 * The files of extracted packs. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class FileStore {
}

package app.assetpack;

/**
 * The transferred chunks. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class ChunkStore {
}

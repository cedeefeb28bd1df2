package app.assetpack;

/**
 * The service that runs pack tasks. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class PackService {
}

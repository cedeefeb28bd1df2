package app.assetpack;

/**
 * Helps PackStore extract packs. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class ExtractionHelper {
}

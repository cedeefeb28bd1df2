package app.assetpack;

/**
 * Handles extraction events. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class EventHandler {
}

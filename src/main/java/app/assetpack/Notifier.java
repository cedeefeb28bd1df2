package app.assetpack;

/**
 * Tells the app about pack changes. Only held by the extraction looper and PackStore; nothing is called on it.
 */
public final class Notifier {
}

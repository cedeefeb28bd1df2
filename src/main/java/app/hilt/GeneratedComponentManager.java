package app.hilt;

/**
 * Owns a component and hands it out.
 */
public interface GeneratedComponentManager { Object generatedComponent(); }

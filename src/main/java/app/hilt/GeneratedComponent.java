package app.hilt;

/**
 * Marks the hand-written components.
 */
public interface GeneratedComponent {}

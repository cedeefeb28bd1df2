package app.common

/**
 * Has no members; it is only handed to the button listeners.
 */
interface DialogActions

/*
 * Unchecked exception for extraction failures that carries an integer error code, set to -1 by the
 * constructors that take no code.
 */
package app.assetpack;

public final class ExtractionException extends RuntimeException {

  /**
   * An explicit -1 cannot be told apart from a missing code.
   */
  public final int errorCode;

  public ExtractionException(String message) {
    super(message);
    errorCode = -1;
  }

  public ExtractionException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public ExtractionException(String message, Exception cause) {
    super(message, cause);
    errorCode = -1;
  }

  public ExtractionException(String message, Exception cause, int errorCode) {
    super(message, cause);
    this.errorCode = errorCode;
  }
}

/*
 * A checked exception whose four constructors pass any message and cause unchanged to Exception,
 * so each throwing method must declare or catch it.
 */
package cc.viridian.provider.exception;

public class CorebankException extends Exception {
  public CorebankException() {
    super();
  }

  public CorebankException(String message) {
    super(message);
  }

  public CorebankException(String message, Throwable cause) {
    super(message, cause);
  }

  public CorebankException(Throwable cause) {
    super(cause);
  }
}

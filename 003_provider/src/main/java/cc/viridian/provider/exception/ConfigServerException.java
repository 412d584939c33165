package cc.viridian.provider.exception;

/**
 * Checked, like CorebankException: the settings of an adapter could not be loaded or are
 * incomplete.
 */
public class ConfigServerException extends Exception {
  public ConfigServerException(String message) {
    super(message);
  }

  public ConfigServerException(String message, Throwable cause) {
    super(message, cause);
  }
}

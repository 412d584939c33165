/*
 * Names three adapter kinds: core bank, formatter and sender.
 */
package cc.viridian.provider.payload;

public enum ResponseAdapterCode {
  ADAPTER_COREBANK,
  ADAPTER_FORMATTER,
  ADAPTER_SENDER
}

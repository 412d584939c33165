package cc.viridian.provider.exception;

/**
 * Checked: a statement could not be sent.
 */
public class SenderException extends Exception
{
    public SenderException(String message)
    {
        super(message);
    }
}

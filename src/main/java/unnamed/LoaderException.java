package unnamed;

/**
 * A module or its request could not be had.
 */
public class LoaderException extends Exception
{
    public LoaderException(String message)
    {
        super(message);
    }
}

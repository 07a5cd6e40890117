package unnamed;

/**
 * Receives the result of an asynchronous step.
 */
public interface ResultCallback
{
    Object onResult(Object result);
}

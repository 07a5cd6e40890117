package unnamed;

/**
 * Resolves a request into what the module is to load.
 */
public interface RequestResolver
{
    Object resolve(AdRequest request) throws LoaderException;
}

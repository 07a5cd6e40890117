package unnamed;

/**
 * Asks for the module of the given class name.
 */
public final class AdRequest
{
    private final String name;

    public AdRequest(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }
}

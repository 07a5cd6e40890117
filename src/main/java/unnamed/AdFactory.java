package unnamed;

/**
 * A factory of ad presenters.
 */
public abstract class AdFactory implements ObjectFactory
{
}

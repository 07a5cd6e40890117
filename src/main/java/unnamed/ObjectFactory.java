package unnamed;

/**
 * Makes an object for a target.
 */
public interface ObjectFactory
{
    Object create(Object target);
}

package unnamed;

import java.util.LinkedHashSet;

/**
 * A set that keeps the order its elements were added in.
 */
public class LinkedSet extends LinkedHashSet
{
}

/*
 * Holds one shared ObjectContainer, built with argument 0 when the class loads.
 */
package arraymap;

public abstract class EmptyMapHolder {

    public static final ObjectContainer EMPTY = new ObjectContainer(0);
}

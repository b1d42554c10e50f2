/*
 * Abstract ListMapper subtype that adds nothing and leaves mapItems abstract.
 */
package app.mapping;

public abstract class BaseListMapper extends ListMapper {
}

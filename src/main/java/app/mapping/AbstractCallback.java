/*
 * Abstract one-argument callback base that adds no members of its own.
 */
package app.mapping;

import functions.Function1;

public abstract class AbstractCallback implements Function1 {
}

/*
 * Abstract base class that adds no members of its own to JsonHelper.
 */
package app.collections.sequence;

import app.ui4.JsonHelper;

public abstract class AbstractSequenceBase extends JsonHelper {
}

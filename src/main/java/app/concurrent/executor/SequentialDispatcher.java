/*
 * Final WorkDispatcher implementation that declares no members of its own.
 */
package app.concurrent.executor;

import dispatch.WorkDispatcher;

public final class SequentialDispatcher implements WorkDispatcher {
}

/*
 * Room contract for the session configuration: watch it as a flow and insert or replace it.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface SessionConfigDao {

    Flow observeSessionConfig();

    Object insertSessionConfig(SessionConfigEntity sessionConfigEntity, Continuation continuation);
}

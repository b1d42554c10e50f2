/*
 * Declares two marker interfaces; they have no members and define no behaviour.
 */
package app.di.components

/** Entry points through which activities and fragments reach the singleton component. */
interface ActivityEntryPoint

interface FragmentEntryPoint

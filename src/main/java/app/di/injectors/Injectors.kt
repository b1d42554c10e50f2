/*
 * Declares three marker interfaces; none carries a method of its own.
 */
package app.di.injectors

/** Entry points through which receivers, services and workers reach the singleton component. */
interface ReceiverInjector

interface ServiceInjector

interface WorkerInjector

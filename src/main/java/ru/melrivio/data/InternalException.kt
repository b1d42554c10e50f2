/*
 * Exception type that carries only a message, with no cause attached.
 */
package ru.melrivio.data

class InternalException(message: String) : Exception(message)

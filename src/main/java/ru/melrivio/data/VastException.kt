/*
 * Plain exception type holding just a message, with no cause.
 */
package ru.melrivio.data

class VastException(message: String) : Exception(message)

/*
 * Message-only exception type with no cause and no extra fields.
 */
package ru.melrivio.data

class NoContentException(message: String) : Exception(message)

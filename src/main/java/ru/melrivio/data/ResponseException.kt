/*
 * Exception carrying a message plus an integer code exposed as a property.
 */
package ru.melrivio.data

class ResponseException(val code: Int, message: String) : Exception(message)

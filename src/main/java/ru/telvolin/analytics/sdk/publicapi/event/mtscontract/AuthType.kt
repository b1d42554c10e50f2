/*
 * Encodes whether the user is authorized as the string "1" or "0".
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/** Авторизован ли пользователь*/
sealed class AuthType private constructor(val value: String){
    class Auth : AuthType("1")
    class NotAuth : AuthType("0")
}

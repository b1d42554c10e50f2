package ru.melrivio.data.model

/**
 * Класс для преставления ошибки от сервиса
 */
internal data class VastError(var error: List<String>) : VastResponse

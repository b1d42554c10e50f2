package ru.melrivio.data.model

/**
 * Моидель удобного для использоввания представления VAST.
 * Собраны сссылки на файлы видео и набор URL событий.
 */
data class VideoMedia(val mediaFiles: List<MediaFile>, val events: Map<String, List<String>>) :
    Media

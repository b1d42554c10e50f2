package ru.telvolin.analytics.sdk

/**
 * Выставляет количество попыток отправки события, отображенной вместе с ним.
 */
fun EmitterEvent.applyCount(): EmitterEvent {
    // attemptNumber is a Long, and toInt keeps only its low 32 bits. Returning this lets calls be
    // chained.
    event.meta.appMeta.attempt = attemptNumber.toInt()
    return this
}

fun EmitterEvent.putValue(key: String, value: Any): EmitterEvent {
    // An existing value under the same key is overwritten.
    this.event.mmEvent.contentObject.put(key, value)
    return this
}

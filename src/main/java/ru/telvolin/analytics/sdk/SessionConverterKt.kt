package ru.telvolin.analytics.sdk

/**
 * Copies a stored session entity into the Session model field by field; some fields are renamed,
 * e.g. sessionActiveTime becomes sessionActiveTimeStart.
 */
internal fun SessionEntity.toSessionData(): Session = Session(
    sessionId = this.sessionId,
    sessionIndex = this.sessionIndex,
    backgroundTimeStart = this.backgroundTimeStart,
    backgroundTimeout = this.backgroundTimeout,
    backgroundCount = this.backgroundCount,
    isForeground = this.isForeground,
    sessionActivationsCount = this.sessionCountActionForCurrentSession,
    sessionCount = this.sessionCountForDevice,
    eventIndexInSession = this.eventIndexInSession,
    isActive = this.isActive,
    sessionActiveTimeStart = this.sessionActiveTime,
    sessionActiveTimeout = this.sessionActiveTimeout,
    startTimestamp = this.startTimestamp,
    lifetime = this.lifetime
)

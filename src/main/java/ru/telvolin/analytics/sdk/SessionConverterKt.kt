package ru.telvolin.analytics.sdk

/**
 * Copies a stored session entity into the Session model field by field; some fields are renamed,
 * e.g. isForeground becomes foreground.
 */
fun SessionEntity.toSessionData(): Session = Session(
    sessionId = this.sessionId,
    sessionIndex = this.sessionIndex,
    backgroundTimeStart = this.backgroundTimeStart,
    backgroundTimeout = this.backgroundTimeout,
    backgroundCount = this.backgroundCount,
    foreground = this.isForeground,
    actionCount = this.sessionCountActionForCurrentSession,
    sessionCount = this.sessionCountForDevice,
    eventIndexInSession = this.eventIndexInSession,
    active = this.isActive,
    sessionActiveTime = this.sessionActiveTime,
    sessionActiveTimeLimit = this.sessionActiveTimeout,
    sessionStartTime = this.startTimestamp,
    lifeTimeLimit = this.lifetime
)

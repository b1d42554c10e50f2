/*
 * The quartile entries mark 25, 50 and 75 percent of playback between START and COMPLETE; the
 * other entries are state changes.
 */
package ru.melrivio.player

/**
 * Video playback events that have tracking URLs; eventName is the VAST Tracking event name the
 * URLs are keyed by.
 */
enum class VideoTrackingEvent(val eventName: String) {
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    MUTE("mute"),
    UNMUTE("unmute"),
    PAUSE("pause"),
    RESUME("resume")
}

/*
 * Enumerates the states a download can report, from NotScheduled to Error.
 */
package app.models;

public enum DownloadStatus {
    NotScheduled,
    Pending,
    Progress,
    Finished,
    Canceled,
    Error
}

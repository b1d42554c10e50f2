/*
 * Enumerates install steps, from NoAction through Installing.
 */
package app.models;

public enum InstallStep {
    NoAction,
    PendingDownload,
    Downloading,
    CopyingApk,
    Installing
}

/*
 * Enumerates five install states, from NonInstalled to UpToDate.
 */
package app.models;

public enum InstallState {
    NonInstalled,
    HasUpdate,
    ReadyToInstall,
    ReadyToUpdate,
    UpToDate
}

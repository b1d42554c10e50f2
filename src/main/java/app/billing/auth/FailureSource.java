/*
 * Source of a failure: network, app authentication, remote service or unknown.
 */
package app.billing.auth;

public enum FailureSource {
    Network,
    AppAuth,
    RemoteService,
    Unknown
}

/*
 * Connects the install referrer client's callbacks to a waiting coroutine. Once setup finishes
 * with a response code, the listener logs any error code through the handler, reads and parses the
 * referrer details only when the code is OK and the client is ready, then ends the connection. A
 * lost connection resumes the coroutine with null only if it is still active.
 */
package ru.telvolin.analytics.sdk;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges the install referrer service callbacks to a suspended coroutine: every callback resumes
 * the continuation while it still waits, with parsed details or null.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final CancellableContinuation continuation;
    public final ReferrerHandler handler;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient, ReferrerHandler referrerHandler, CancellableContinuation cancellableContinuation) {
        this.client = installReferrerClient;
        this.handler = referrerHandler;
        this.continuation = cancellableContinuation;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        Continuation continuation = this.continuation;
        ReferrerHandler referrerHandler = this.handler;
        referrerHandler.log("connection lost");
        // The check leaves a continuation that was already resumed or cancelled untouched, so a
        // disconnect that arrives after setup has finished causes no second resume.
        if (this.continuation.isActive()) {
            continuation.resumeWith(null);
        }
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Object result = null;
        // The codes follow the library's response constants: -1 service disconnected, 0 OK, 1
        // service unavailable, 2 feature not supported, 3 developer error.
        switch (responseCode) {
            case -1:
                this.handler.log("error:DISCONNECTED");
                break;
            case 0:
                if (this.client.isReady()) {
                    Object installReferrer;
                    // An exception from getInstallReferrer is turned into a failure value rather
                    // than thrown. In that case result stays null and parseDetails is still
                    // called, but with null.
                    try {
                        installReferrer = this.client.getInstallReferrer();
                    } catch (Throwable th) {
                        installReferrer = ResultKt.createFailure(th);
                    }
                    if (!(installReferrer instanceof Result.Failure)) {
                        result = installReferrer;
                    }
                    ReferrerDetails referrerDetails = (ReferrerDetails) result;
                    result = ReferrerHandler.parseDetails(referrerDetails);
                } else {
                    this.handler.log("is not ready");
                }
                // The connection is ended on the OK path whether or not the client was ready, and
                // an exception from endConnection is caught and dropped so it cannot stop the
                // resume below.
                InstallReferrerClient installReferrerClient = this.client;
                try {
                    installReferrerClient.endConnection();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                break;
            case 1:
                this.handler.log("error:UNAVAILABLE");
                break;
            case 2:
                this.handler.log("error:NOT_SUPPORTED");
                break;
            case 3:
                this.handler.log("error:DEVELOPER_ERROR");
                break;
            default:
                this.handler.log("unknown response:" + responseCode);
                break;
        }
        // Resumes in every case; the result stays null unless details were read
        this.continuation.resumeWith(result);
    }
}

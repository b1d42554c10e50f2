/*
 * Keeps one process-wide record of whether the app is in the foreground, fed by activity lifecycle
 * callbacks once a(Context) has registered it on the Application. A started activity marks the app
 * foreground. A stopped activity marks it background only when the process importance is not
 * foreground and no view of the sessions in c() holds window focus. Changes reach each session's
 * state publisher and the optional listener only after b() and until c().
 */
package com.iab.omid.library.corpmailru.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class b_2 implements Application.ActivityLifecycleCallbacks {

    public interface a_2 {
        void a(boolean isInForeground);
    }

    @SuppressLint("StaticFieldLeak")
    private static b_2 a = new b_2();

    /**
     * True while the app counts as background; it starts false, so the app is assumed foreground
     * until a stop proves otherwise.
     */
    private boolean c;
    private a_2 d;
    /**
     * Gate set by b() and cleared by c(); while false, state flips are recorded but not published.
     */
    private boolean b;

    private b_2() {
    }

    public static b_2 a() {
        return a;
    }

    private void e() {
        final boolean isInForeground = !c;

        for (final com.iab.omid.library.corpmailru.adsession.a_2 adSession : com.iab.omid.library.corpmailru.b.a_2.a().b()) {
            adSession.getAdSessionStatePublisher().a(isInForeground);
        }
    }

    public void a(Context context) {
        // Any non-Application context is ignored, so no lifecycle events, and no state changes,
        // ever arrive.
        if (context instanceof Application) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void a(a_2 listener) {
        this.d = listener;
    }

    public void b() {
        b = true;
        c = false;
        e();
    }

    public void c() {
        b = false;
        c = false;
        d = null;
    }

    public ActivityManager.RunningAppProcessInfo d() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);

        return processInfo;
    }

    private void a(boolean isInBackground) {
        // Only a real flip publishes, so repeated starts while already foreground cost nothing.
        if (c != isInBackground) {
            c = isInBackground;
            if (b) {
                e();

                if (d != null) {
                    // The listener takes the foreground flag, the inverse of c.
                    d.a(!c);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The user started a new Activity

        a(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The user stopped some Activity, check if the app is in background

        boolean inBackground = d().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        boolean noWindowFocus = true;

        for (com.iab.omid.library.corpmailru.adsession.a_2 session : com.iab.omid.library.corpmailru.b.a_2.a().c()) {
            if (session.e()) {
                View view = session.d();
                if (view != null && view.hasWindowFocus()) {
                    noWindowFocus = false;
                }
            }
        }

        // Example: a process importance of foreground makes this false, so a stop never flips to
        // background, whatever the focus.
        inBackground = inBackground && noWindowFocus;

        a(inBackground);
    }
}

/*
 * Mutable box for one AdActivityEngine, exposed by AdsModule. getActivityEngine returns null until
 * setActivityEngine is called, and each set replaces the previous reference.
 */
package ru.melrivio.presentation.activity;

public final class AdActivityEngineHolder {

    private AdActivityEngine activityEngine;

    public final AdActivityEngine getActivityEngine() {
        return this.activityEngine;
    }

    public final void setActivityEngine(final AdActivityEngine adActivityEngine) {
        this.activityEngine = adActivityEngine;
    }

}

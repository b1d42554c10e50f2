/*
 * Reloads app details whenever the observed lifecycle reaches ON_START. It launches an
 * UpdateAppDetailsBlock on the held view model and then calls its refresh method, ignoring every
 * other event.
 */
package market.ruplay.store.views.appdetails;

import async.CoroutineUtils;

final class AppDetailsViewModelImpl$lifecycleObserver$1 implements androidx.lifecycle.LifecycleEventObserver {
    public final AppDetailsViewModelImpl viewModel;

    public AppDetailsViewModelImpl$lifecycleObserver$1(AppDetailsViewModelImpl appDetailsViewModelImpl) {
        this.viewModel = appDetailsViewModelImpl;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event) {
        // ON_START fires on each start, so returning to the screen repeats both steps.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            AppDetailsViewModelImpl appDetailsViewModelImpl = this.viewModel;
            CoroutineUtils.launch(appDetailsViewModelImpl, new UpdateAppDetailsBlock(appDetailsViewModelImpl, false, null));
            this.viewModel.refresh();
        }
    }
}

/*
 * Zero-argument callback on an UpdateViewModel whose kind picks the action: kind 0 calls
 * ItemsLoader.init, and any other kind launches a SessionStopper. Both branches return A_2.a.
 */
package app.update;

import collections.A_2;

import loaders.ItemsLoader;

public final class SessionCloser implements qc.a_2 {
    public final int kind;
    public final UpdateViewModel viewModel;

    public SessionCloser(UpdateViewModel viewModel, int kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
      switch (this.kind) {
        case 0: {
          ItemsLoader.init(this.viewModel);
          return A_2.a;
        }

        default: {
          UpdateViewModel viewModel = this.viewModel;
          // The stopper is built with a null completion, and ItemsLoader.launch is given the
          // stopper to run.
          ItemsLoader.launch(viewModel, new SessionStopper(viewModel, null));
          return A_2.a;
        }
      }
    }
}

/*
 * Handles each State emitted to AppsApiClient: an error goes to showError, a done state sends the
 * router to its default screen, and an idle state moves the client's stateFlow to Idle. create
 * copies the collector with the emitted value, and invoke runs that new copy at once.
 */
package app.openbank;

import app.coroutine.state2.DoneState;
import app.coroutine.state2.ErrorState;
import app.coroutine.state2.IdleState;
import app.coroutine.state2.ReadyState;
import app.coroutine.state2.State;
import app.ui4.MiscUtils;

public final class StateCollector extends jc.i_2 implements qc.e_2 {

	public Object collectedState;

	public StateCollector(
			AppsApiClient appsApiClient,
			hc.c_2 continuation2
	) {
		super(2, continuation2);
		this.model = appsApiClient;
	}

	@Override
	public final hc.c_2 create(
			Object obj,
			hc.c_2 continuation2
	) {
		StateCollector openBankAppModel$observeState$1 = new StateCollector(this.model, continuation2);
		openBankAppModel$observeState$1.collectedState = obj;
		return openBankAppModel$observeState$1;
	}

	@Override
	public final Object invoke(
			Object obj, Object obj2
	) {
		return ((StateCollector) create((State) obj, (hc.c_2) obj2)).invokeSuspend(
				collections.A_2.a
		);
	}

	@Override
	public final Object invokeSuspend(
			Object obj
	) {
		dc.a_2.f(obj);
		// collectedState is the value create stored, so invokeSuspend must run on an instance made
		// by create.
		State state = (State) this.collectedState;
		if (state instanceof ErrorState) {
			Throwable th = ((ErrorState) state).error;
			this.model.showError(
					th,
					MiscUtils.toErrorState(
							th
					),
					true,
					false
			);
		}
		else if (state instanceof DoneState) {
			this.model.router.showDefaultScreen();
		}
		else if (state instanceof IdleState) {
			Fc.x0_2 stateFlowImpl2 = this.model.stateFlow;
			Object obj2;
			// Reads the current value and retries until h returns true for replacing it with
			// Idle.INSTANCE.
			do {
				obj2 = stateFlowImpl2.getValue();
			} while (!stateFlowImpl2.h(
					obj2,
					Idle.INSTANCE
			));
		}
		else if (!(state instanceof ReadyState)) {
			// nothing to do for the remaining states
		}
		return collections.A_2.a;
	}

	public final AppsApiClient model;
}

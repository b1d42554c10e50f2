package app.billing2;

import Bc.I_2;
import Bc.Q_2;

import actions.ActionSource;

import payment2.PaymentRepository;
import payment2.PaymentTokenCoroutine;

public final class DeferredAction implements ActionSource {
  public final int kind;
  public final Object payload;

  /**
   * Payload type must match kind: 0 expects a PurchaseSession, and any other kind expects a
   * PaymentRepository.
   */
  public DeferredAction(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object get() {
    // A wrong payload type for the chosen kind fails here with a ClassCastException.
    switch (this.kind) {
      case 0: {

        PurchaseSession session = (PurchaseSession)this.payload;
        return I_2.C(Q_2.c, new FetchAuthToken(session, null));
      }

      default: {

        PaymentRepository repository = (PaymentRepository)this.payload;
        return I_2.C(Q_2.c, new PaymentTokenCoroutine(repository, null));
      }
    }
  }
}

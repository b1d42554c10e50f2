/*
 * Supplies a payment token on demand for the SDK through ActionSource.get, which blocks the
 * calling thread while a coroutine runs on the IO dispatcher. The kind chosen at construction
 * decides how the payload is read: kind 0 runs FetchAuthToken for a PurchaseSession, and any other
 * kind asks a PaymentRepository for its token.
 */
package app.billing2;

import com.sdkit.welritec.paylibnative.api.ActionSource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import payment2.PaymentRepository;

public final class DeferredAction implements ActionSource {
  /**
   * Must match the payload's type: kind 0 needs a PurchaseSession, any other value needs a
   * PaymentRepository, or load throws ClassCastException.
   */
  public final int kind;
  public final Object payload;

  public DeferredAction(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object get() {
    try {
      return load();
    } catch (InterruptedException e) {
      // get cannot throw checked exceptions, so an interrupt while blocking is rethrown unchecked.
      throw new IllegalStateException(e);
    }
  }

  private Object load() throws InterruptedException {
    switch (this.kind) {
      case 0: {

        // Passed to FetchAuthToken, which does the work inside the blocking coroutine.
        PurchaseSession session = (PurchaseSession)this.payload;
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, completion) -> new FetchAuthToken(session).run(completion));
      }

      default: {

        // Every kind other than 0 lands here.
        PaymentRepository repository = (PaymentRepository)this.payload;
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, completion) -> repository.getWelritecToken(completion));
      }
    }
  }
}

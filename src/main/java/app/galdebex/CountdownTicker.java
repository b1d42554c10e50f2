/*
 * Counts down for a given span, sending the view model the remaining whole seconds about once a
 * second and a single finished effect at the end.
 */
package app.galdebex;

import android.os.CountDownTimer;

import app.state.TimerTickEffect;

public final class CountdownTicker extends CountDownTimer {
   public final MobileConfirmationViewModel owner;

   public CountdownTicker(long millisInFuture, MobileConfirmationViewModel owner) {
      super(millisInFuture, 1000L);
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      TimerFinishedEffect effect = TimerFinishedEffect.instance;
      this.owner.sendEffect(effect);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Integer division truncates: 4500 ms left gives 4 seconds.
      long seconds = millisUntilFinished / 1000L;
      MobileConfirmationViewModel owner = this.owner;
      TimerTickEffect effect = new TimerTickEffect(owner, seconds, 4);
      owner.sendEffect(effect);
   }
}

/*
 * Returns one field of a ServiceModule, chosen by the index fixed at construction, after handing
 * it to o_2.d. Nothing is kept here between calls: each get() reads the module field anew.
 */
package app.di2;

import app.di.ServiceModule;

import payment.flow.FinishCodeReceiver;
import payment.flow.WelritecStateManager;

import app.deeplink.DeeplinkLauncher;

import welritec.selection.Analytics;

import app.coroutine.state2.OpenBankAppInteractor;

import app.config.WelritecConfig;

import app.routing.GatewayHolder;

import io.ktor.utils.io.internal.o_2;

public final class ModuleProvider implements cc.a_2 {
  public final int caseIndex;
  public final ServiceModule module;

  public ModuleProvider(ServiceModule module, int caseIndex) {
    this.caseIndex = caseIndex;
    this.module = module;
  }

  @Override
  public final Object get() {
    // Index mapping: 0 welritecConfig, 1 deeplinkLauncher, 3 finishCodeReceiver, 5
    // openBankAppInteractor, 6 analytics, 7 welritecStateManager; 8 and any other unlisted index
    // fall to default and give gatewayHolder.
    switch (caseIndex) {
      case 0:
        WelritecConfig welritecConfig = module.welritecConfig;
        o_2.d(welritecConfig);
        return welritecConfig;
      case 1:
        DeeplinkLauncher deeplinkLauncher = module.deeplinkLauncher;
        o_2.d(deeplinkLauncher);
        return deeplinkLauncher;
      case 2:
        // Indexes 2 and 4 return null without reading a field; getClass() still throws
        // NullPointerException when module is null, just as the field reads in the other cases
        // would.
        module.getClass();
        return null;
      case 3:
        FinishCodeReceiver finishCodeReceiver = module.finishCodeReceiver;
        o_2.d(finishCodeReceiver);
        return finishCodeReceiver;
      case 4:
        module.getClass();
        return null;
      case 5:
        OpenBankAppInteractor openBankAppInteractor = module.openBankAppInteractor;
        o_2.d(openBankAppInteractor);
        return openBankAppInteractor;
      case 6:
        Analytics analytics = module.analytics;
        o_2.d(analytics);
        return analytics;
      case 7:
        WelritecStateManager welritecStateManager = module.welritecStateManager;
        o_2.d(welritecStateManager);
        return welritecStateManager;
      default:
        GatewayHolder gatewayHolder = module.gatewayHolder;
        o_2.d(gatewayHolder);
        return gatewayHolder;
    }
  }
}

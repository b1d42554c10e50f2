package app.billing2;

import android.content.Context;

import app.links.DeeplinkOpener;
import app.links.ThemeConfigProvider;

import com.sdkit.welritec.paylibnative.api.WelritecNative;

import dagger.hilt.android.EntryPointAccessors;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import serialization2.Index;

public final class PurchaseSession {
  public final String tag;

  public final Context context;

  public final WelritecNative imageLoader;

  public final Index repository;

  public final StateFlow stateSource;

  public PurchaseSession(Context context, String tag, String productId) {

    this.tag = tag;
    this.context = context;
    // Resolves the component from the context using ServiceKey, then pulls the token data source for
    // the repository.
    this.repository = EntryPointAccessors.fromApplication(context, ServiceKey.class).tokenDataSource();


    // The repository must already be assigned here, because the callbacks passed in capture this.
    // The SDK also took two callbacks whose bodies the tree does not hold (h0_2 kind 3, PlatformUtils);
    // the stand-in takes none. The tag is the application the SDK bills for.
    this.imageLoader = WelritecNative.Companion.create(context, new DeferredAction(this, 0), new DeeplinkOpener(this, 2), new ThemeConfigProvider(), () -> this.tag);
    // Reads the engine's store state only after imageLoader is built, since it depends on that
    // loader.
    MutableStateFlow state = this.imageLoader.engine().getStore().getState();
    this.stateSource = FlowKt.asStateFlow(state);
  }
}

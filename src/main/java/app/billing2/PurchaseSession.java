package app.billing2;

import Fc.Z_2;
import Fc.x0_2;

import android.content.Context;

import androidx.lifecycle.h0_2;

import app.store.data.PlatformUtils;

import app.links.DeeplinkOpener;
import app.links.ThemeConfigProvider;

import app.di.providers.AppComponent2;

import loader.ImageLoader;

import serialization2.Index;

public final class PurchaseSession {
  public final String tag;

  public final Context context;

  public final ImageLoader imageLoader;

  public final Index repository;

  public final Z_2 stateSource;

  public PurchaseSession(Context context, String tag, String productId) {

    this.tag = tag;
    this.context = context;
    // Resolves the component from the context using ServiceKey, then pulls the network factory for
    // the repository.
    AppComponent2 component = (AppComponent2)io.ktor.utils.io.v_2.o(context, ServiceKey.class);
    this.repository = (Index)component.networkFactory.get();


    // The repository must already be assigned here, because the callbacks passed in capture this.
    this.imageLoader = com.bumptech.glide.c_2.F(context, new DeferredAction(this, 0), new h0_2(this, 3), new DeeplinkOpener(this, 2), new ThemeConfigProvider(), new androidx.compose.foundation.lazy.layout.n_2(this, 2), new PlatformUtils(), 272);
    // Reads the engine's store state only after imageLoader is built, since it depends on that
    // loader.
    x0_2 state = this.imageLoader.engine().store.state;
    this.stateSource = new Z_2(state, 0);
  }
}

/*
 * Returns either a ContextHolder's context or its platform services; the kind passed at
 * construction fixes which.
 */
package app.di;

import holder.ContextHolder;

import inject.InstanceSource;

import io.ktor.utils.io.internal.o_2;

import platform.PlatformServices;

public final class ClientProvider implements InstanceSource {

  public final int kind;

  public final ContextHolder holder;

  public ClientProvider(ContextHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  /**
   * Kinds 2 and 4 read holder.servicesProvider, pass the value to o_2.d and cast it to
   * PlatformServices. Every other kind, including values outside 0 to 5, returns
   * holder.getContext().
   */
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return holder.getContext();
      case 1:
        return holder.getContext();
      case 2:
        Object services = holder.servicesProvider.get();
        o_2.d(services);
        return (PlatformServices) services;
      case 3:
        return holder.getContext();
      case 4:
        Object services2 = holder.servicesProvider.get();
        o_2.d(services2);
        return (PlatformServices) services2;
      case 5:
        return holder.getContext();
      default:
        return holder.getContext();
    }
  }
}

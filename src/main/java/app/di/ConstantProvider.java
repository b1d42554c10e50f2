/*
 * Returns DisplayMode.DEFAULT from every get call and holds no state.
 */
package app.di;

import config.DisplayMode;

import inject.InstanceSource;

public final class ConstantProvider implements InstanceSource {

  @Override
  public final Object get() {
    return DisplayMode.DEFAULT;
  }
}

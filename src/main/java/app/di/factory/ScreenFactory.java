/*
 * Supplies a new ProfileScreen on every get call, while InstanceHolder keeps one shared factory
 * instance.
 */
package app.di.factory;

public final class ScreenFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    return new ProfileScreen();
  }

  public static final class InstanceHolder {
    public static final ScreenFactory INSTANCE = new ScreenFactory();
  }
}

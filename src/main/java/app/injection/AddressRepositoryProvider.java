package app.injection;

public final class AddressRepositoryProvider implements h8.f_2<Object> {
  public final AppComponentImpl componentImpl;

  public AddressRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new AddressRepositoryFactory(componentImpl.componentImpl);
  }
}

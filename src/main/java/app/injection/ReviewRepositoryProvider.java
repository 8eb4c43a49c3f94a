package app.injection;

public final class ReviewRepositoryProvider implements h8.f_2<Object> {
  public final AppComponentImpl componentImpl;

  public ReviewRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new ReviewRepositoryFactory(componentImpl.componentImpl);
  }
}

package di.components;

/**
 * A component factory that creates a constant instance.
 *
 */
public final class ConstantFactory implements ComponentFactory {

  /**
   * The same object is returned on every create, and the container is ignored.
   */
  public final Object value;

  public ConstantFactory(Object value) {
    this.value = value;
  }

  @Override
  public final Object create(StreamCloser container) {
    return value;
  }
}

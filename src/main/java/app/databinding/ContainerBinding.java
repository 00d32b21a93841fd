/*
 * Abstract binding with one container reference. The first constructor stores the given ViewGroup,
 * the second leaves the field null, and the field is typed Object, so any reader must cast it
 * back.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public Object container;

  public ContainerBinding(Object _bindingComponent, View _root,
      ViewGroup container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  public ContainerBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}

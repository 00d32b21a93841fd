/*
 * Abstract base binding with no view fields; it forwards only its root and component and declares
 * no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

  public SimpleBaseBinding(View _root, Object _bindingComponent
  ) {
    super(_bindingComponent, _root, 0);
  }

}

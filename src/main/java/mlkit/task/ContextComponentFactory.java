/*
 * Shared, stateless factory that builds a new m_2 from the Context it fetches out of the given
 * container on each call.
 */
package mlkit.task;

import android.content.Context;

import di.components.g_2;
import di.components.x_2;

import mlkit.task.m_2;

public final class ContextComponentFactory implements g_2 {
  public static final ContextComponentFactory instance = new ContextComponentFactory();

  @Override
  public final Object g(x_2 container) {
    return new m_2(container.a(Context.class));
  }
}

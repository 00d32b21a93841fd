package mj;

import ej.n_2;
import ej.o_2;

import java.util.concurrent.Callable;

import app.network.v_2;

/**
 * Each public field is built from a Callable that returns a single shared instance from a nested
 * holder class.
 */
public final class a_2 {

  public static final v_2 a = kj.a_2.a(new h_2());
  public static final v_2 b = kj.a_2.a(new b_2());
  public static final v_2 c = kj.a_2.a(new c_2());
  /**
   * Assigned in the static block below so that o_2 is initialised first.
   */
  public static final v_2 d;

  static {
    // reading the field forces o_2 to be initialised before d is created
    int initTrigger = o_2.c;
    d = kj.a_2.a(new f_2());
  }

  /**
   * The instance is created once, when the holder class is first used, and the JVM makes this
   * thread-safe.
   */
  public static final class g_2 {
    public static final n_2 a = new n_2();
  }

  public static final class h_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return g_2.a;
    }

  }

  public static final class d_2 {
    public static final ej.f_2 a = new ej.f_2();
  }

  public static final class c_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return d_2.a;
    }

  }

  public static final class a_3 {
    public static final ej.b_2 a = new ej.b_2();
  }

  public static final class b_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return a_3.a;
    }
  }

  public static final class e_2 {
    public static final ej.g_2 a = new ej.g_2();
  }
  public static final class f_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return e_2.a;
    }

  }

}

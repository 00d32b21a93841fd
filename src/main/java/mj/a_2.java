package mj;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;

/**
 * Each public field is built from a Callable that returns a single shared instance from a nested
 * holder class.
 */
public final class a_2 {

  public static final Scheduler a = RxJavaPlugins.initSingleScheduler(new h_2());
  public static final Scheduler b = RxJavaPlugins.initComputationScheduler(new b_2());
  public static final Scheduler c = RxJavaPlugins.initIoScheduler(new c_2());
  /**
   * Assigned in the static block below so that TrampolineScheduler is initialised first.
   */
  public static final Scheduler d;

  static {
    // touching TrampolineScheduler initialises it before d is created
    TrampolineScheduler.instance();
    d = RxJavaPlugins.initNewThreadScheduler(new f_2());
  }

  /**
   * The instance is created once, when the holder class is first used, and the JVM makes this
   * thread-safe.
   */
  public static final class g_2 {
    public static final SingleScheduler a = new SingleScheduler();
  }

  public static final class h_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return g_2.a;
    }

  }

  public static final class d_2 {
    public static final IoScheduler a = new IoScheduler();
  }

  public static final class c_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return d_2.a;
    }

  }

  public static final class a_3 {
    public static final ComputationScheduler a = new ComputationScheduler();
  }

  public static final class b_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return a_3.a;
    }
  }

  public static final class e_2 {
    public static final NewThreadScheduler a = new NewThreadScheduler();
  }
  public static final class f_2 implements Callable {
    @Override
    public final Object call() throws Exception {
      return e_2.a;
    }

  }

}

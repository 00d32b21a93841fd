package com.lanreto.livechat.module.discovery;

/**
 * A no-op subscription handed to the tab observer; MainThreadObservable never emits through it.
 */
public final class DummySubscription extends oi.a_2 {}

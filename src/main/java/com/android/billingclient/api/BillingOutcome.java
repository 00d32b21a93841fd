/*
 * Immutable result of a billing step: a code, plus either a payload or an operation.
 */
package com.android.billingclient.api;

/**
 * A billing outcome as the app passes it on: a, the response code (0 is OK); b, its payload (a
 * purchase token or the purchases by product); d, the operation it answers, when given.
 */
public final class BillingOutcome {
    public final int a;
    public final Object b;
    public final int d;

    public BillingOutcome(Object payload, int code) {
        this.a = code;
        this.b = payload;
        // A payload outcome always has operation 0.
        this.d = 0;
    }

    public BillingOutcome(int code, int operation) {
        this.a = code;
        // An operation outcome always has a null payload.
        this.b = null;
        this.d = operation;
    }

    public final boolean c() {
        // True only for code 0; the payload plays no part.
        return a == 0;
    }
}

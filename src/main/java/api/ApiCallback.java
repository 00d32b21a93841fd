/*
 * Single-method callback, so callers can pass a lambda; failures are not reported through it.
 */
package api;

import results.ApiResult;

/** Receives the result of a request that succeeded. */
public interface ApiCallback {
    void onSuccess(ApiResult result);
}

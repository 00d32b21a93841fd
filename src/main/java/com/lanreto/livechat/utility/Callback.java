/*
 * A one-method generic interface that receives a single result value of type T.
 */
package com.lanreto.livechat.utility;

public interface Callback<T> {
    void onResult(T value);
}

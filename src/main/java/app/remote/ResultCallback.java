/*
 * Callback that receives either a typed result through onSuccess or an error message through
 * onError.
 */
package app.remote;

public interface ResultCallback<T> {
    void onError(String str);

    void onSuccess(T t);
}

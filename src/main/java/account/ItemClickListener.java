/*
 * A single-method interface, so a lambda can serve as this listener.
 */
package account;

/**
 * A session state listener: SessionManager runs onStart when the session starts.
 */
public interface ItemClickListener {
    void onStart();
}

/*
 * Combines Sequence with b_2 into one type, adding no members of its own.
 */
package reactive;

import app.disposable.b_2;

public interface StreamSource<T> extends Sequence<T>, b_2 {
}

/*
 * Checks that ObservableAndThen holds back the Maybe until the CompletableSubject completes: there
 * is no value before other.onComplete and the 5 arrives after it. An error from the completable
 * reaches the observer as its failure instead of the value.
 */
package app.rx;

import io.reactivex.Maybe;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;

import org.junit.Test;

public class ObservableAndThenTest {

    @Test
    public void sourceIsSubscribedOnlyAfterOtherCompletes() {
        CompletableSubject other = CompletableSubject.create();
        TestObserver<Integer> observer = new ObservableAndThen<>(Maybe.just(5), other).test();

        observer.assertNoValues();
        other.onComplete();
        observer.assertResult(5);

        CompletableSubject failing = CompletableSubject.create();
        IllegalStateException error = new IllegalStateException("other failed");
        TestObserver<Integer> failed = new ObservableAndThen<>(Maybe.just(5), failing).test();
        failing.onError(error);
        failed.assertFailure(IllegalStateException.class);
    }
}

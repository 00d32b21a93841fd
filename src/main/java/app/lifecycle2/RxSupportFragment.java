/*
 * Mirrors each Fragment lifecycle callback as a FragmentEvent on a public BehaviorSubject. Upward
 * events follow the super call, and downward events precede it. Most callbacks are final here, so
 * subclasses can override only onDestroy, onDestroyView and onResume.
 */
package app.lifecycle2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import io.reactivex.subjects.BehaviorSubject;
import androidx.fragment.app.Fragment;
import com.trello.rxlifecycle3.android.FragmentEvent;

public abstract class RxSupportFragment extends Fragment {
    /**
     * Replays the latest lifecycle event to each new subscriber and is empty until the first
     * callback emits.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override // Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override // Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    /**
     * Overridable. An override that skips super.onDestroy() also skips the DESTROY emission,
     * because the emission lives in this body.
     */
    @Override // Fragment
    public void onDestroy() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override // Fragment
    public void onDestroyView() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override // Fragment
    public final void onDetach() {
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override // Fragment
    public final void onPause() {
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    /**
     * Overridable. An override must call super.onResume() or RESUME is never published to
     * subscribers.
     */
    @Override // Fragment
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override // Fragment
    public final void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override // Fragment
    public final void onStop() {
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override // Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }
}

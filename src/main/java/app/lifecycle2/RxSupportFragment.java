package app.lifecycle2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Publishes each lifecycle step to lifecycleSubject so subscribers can tie their work to this
 * fragment.
 */
public abstract class RxSupportFragment extends androidx.fragment.app.l_2 {
    public final nj.a_2<yh.b_2> lifecycleSubject = new nj.a_2<>();

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Start-up events go out after super, so subscribers see a state that is already reached.
        this.lifecycleSubject.onNext(yh.b_2.ATTACH);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(yh.b_2.CREATE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Teardown events go out before super, while the fragment is still intact.
        this.lifecycleSubject.onNext(yh.b_2.DESTROY);
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        this.lifecycleSubject.onNext(yh.b_2.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        this.lifecycleSubject.onNext(yh.b_2.DETACH);
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        this.lifecycleSubject.onNext(yh.b_2.PAUSE);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(yh.b_2.RESUME);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(yh.b_2.START);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        this.lifecycleSubject.onNext(yh.b_2.STOP);
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(yh.b_2.CREATE_VIEW);
    }
}

package app.lifecycle2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Same lifecycle publishing as RxSupportFragment on the plain Fragment base; here every hook but
 * onAttach can be overridden.
 */
public abstract class RxFragment extends Fragment {
    public final nj.a_2<yh.b_2> lifecycleSubject = new nj.a_2<>();

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // ATTACH, CREATE, START, RESUME and CREATE_VIEW follow super, once the state is reached.
        this.lifecycleSubject.onNext(yh.b_2.ATTACH);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(yh.b_2.CREATE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Teardown events precede super, while the fragment is still intact.
        this.lifecycleSubject.onNext(yh.b_2.DESTROY);
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        this.lifecycleSubject.onNext(yh.b_2.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        this.lifecycleSubject.onNext(yh.b_2.DETACH);
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        this.lifecycleSubject.onNext(yh.b_2.PAUSE);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(yh.b_2.RESUME);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(yh.b_2.START);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        this.lifecycleSubject.onNext(yh.b_2.STOP);
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(yh.b_2.CREATE_VIEW);
    }
}

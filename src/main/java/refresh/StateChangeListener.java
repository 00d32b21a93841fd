package refresh;

import rh.h_2;
import sh.b_2;

public interface StateChangeListener {


    void onStateChanged(h_2 layout, b_2 oldState, b_2 newState);

}

package reactive;

import app.network.p_2;

public interface SingleProvider<T> {

    p_2<T> getSingle();
}

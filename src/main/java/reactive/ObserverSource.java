package reactive;

import gm.c_2;

public interface ObserverSource<T> extends Sequence<T>, c_2 {
}

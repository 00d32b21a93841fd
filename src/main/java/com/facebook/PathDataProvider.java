package com.facebook;

import java.util.concurrent.Callable;

/**
 * A value computed in the background (PathData waits for it).
 */
public interface PathDataProvider<T> extends Callable<T> {
}

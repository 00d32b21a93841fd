/*
 * Declares one no-argument action, d(), for implementers to supply.
 */
package com.bumptech.glide.manager;

/**
 * A component with one action, d().
 */
public interface g_2 {
    void d();
}

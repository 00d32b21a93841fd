/*
 * Counts down a counter shared by every image target in one batch and gives the batch's shared
 * bitmap list to the consumer once the last load ends. A loaded bitmap is added to the list, while
 * a cleared load only lowers the count, so the list can hold fewer bitmaps than were requested.
 * Bitmaps appear in the order their loads finish.
 */
package com.lanreto.livechat.module.live.present;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import io.reactivex.functions.Consumer;

import imaging.ImageTarget;

import java.util.ArrayList;
import java.util.List;

public final class BitmapLoadCallback extends ImageTarget<Bitmap> {
    public final List bitmaps;
    /**
     * One-element array shared with sibling callbacks; it holds the number of loads not finished
     * yet.
     */
    public final int[] counter;
    public final Consumer consumer;

    public BitmapLoadCallback(int[] counter, Consumer consumer, ArrayList bitmaps, String url) {
        super();
        this.counter = counter;
        this.consumer = consumer;
        this.bitmaps = bitmaps;
    }

    @Override
    public final void onLoaded(Bitmap obj) {
        Thread.currentThread().getName();
        this.bitmaps.add(obj);
        int[] counter = this.counter;
        int i = counter[0] - 1;
        counter[0] = i;
        // Only the callback that brings the count to zero delivers the list. An exception from the
        // consumer is printed and not rethrown.
        if (i == 0) {
            try {
                this.consumer.accept(this.bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int[] counter = this.counter;
        int i = counter[0] - 1;
        counter[0] = i;
        if (i == 0) {
            try {
                this.consumer.accept(this.bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

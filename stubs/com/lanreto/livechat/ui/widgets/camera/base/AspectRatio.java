// Stand-in for the camera view's aspect ratio (the camera view is a device stand-in): width and height terms.
package com.lanreto.livechat.ui.widgets.camera.base;

public final class AspectRatio {
    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }
}

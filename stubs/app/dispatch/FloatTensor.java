// Stand-in for the Facebook SDK's model tensor (the SDK's on-device models are not served): a float array of the given shape.
package app.dispatch;

public final class FloatTensor {
    public final int[] shape;
    public final float[] data;

    public FloatTensor(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        this.data = new float[count];
    }
}

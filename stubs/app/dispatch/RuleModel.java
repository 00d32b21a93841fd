// Stand-in for the Facebook SDK's on-device model (the SDK's models are not served): the named weight tensors of a model file.
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public final class RuleModel {
    /** Weight names of the model file that the model reads under another name. */
    public static final HashMap<String, String> weightKeyRenames = new HashMap<>();

    public final Map<String, FloatTensor> weights;

    public RuleModel(Map<String, FloatTensor> weights) {
        this.weights = weights;
    }

    public FloatTensor weight(String name) {
        return weights.get(name);
    }
}

package gift;

import app.model2.TextValue;

/**
 * The gift currently asked for: the demanded prop's id and the text that describes the demand.
 */
public final class GiftDemandInfo {
    public Demand demand;

    public static final class Demand {
        public String propId;
        public TextValue description;

        public TextValue getDescription() {
            return description;
        }
    }
}

/*
 * List entry of type 3 wrapping a prop, with a label, a position and a selection flag; updatedAt
 * starts at -1.
 */
package app.shop.catalog;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

public final class PropItem implements ListItem {
    public final int type = 3;
    public String label;
    public boolean selected;
    public VCProto$VPBProp prop;
    public long updatedAt = -1L;
    public int position;

    @Override
    public final int getType() {
        return this.type;
    }
}

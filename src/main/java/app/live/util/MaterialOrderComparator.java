/*
 * Orders materials by ascending height: a negative difference puts the left one first, so heights
 * 3 and 7 give -4. Any exception during the comparison is logged and treated as equal.
 */
package app.live.util;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;

import java.util.Comparator;

public final class MaterialOrderComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        VCProto$Material left = (VCProto$Material)o1;
        VCProto$Material right = (VCProto$Material)o2;
        int res;
        try {
            res = left.height - right.height;
        } catch (Exception e) {
            e.printStackTrace();
            res = 0;
        }

        return res;
    }
}

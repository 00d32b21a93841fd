/*
 * Plain data holder with no behaviour; config, sticker and material stay null until assigned.
 */
package beauty;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;

/**
 * One colour filter of the camera and call screens, read from its definition file (JSON): its
 * config (the filter's name) and sticker (the path of its files); material is the group folder's
 * thumbnail and picture.
 */
public class BeautyFilter {
    public Config config;
    public Sticker sticker;
    public VCProto$Material material;

    public static class Config {
        public String name;
    }

    public static class Sticker {
        public String stickerPath;
    }
}

/*
 * Keeps, in a final field set once by the constructor, the activity response a model was built
 * from.
 */
package model;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;

/**
 * Base of the models built from an activity response; keeps the response they were built from.
 */
public class ResponseModel {
    public final VCProto$ActivityResponse response;

    public ResponseModel(VCProto$ActivityResponse response) {
        this.response = response;
    }
}

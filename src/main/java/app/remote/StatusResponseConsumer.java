/*
 * Judges a response by a public int field named status, read by reflection: 1 is success and any
 * other value an error, for example "status: 0". A null response gives "empty response", and
 * nothing is reported without a callback.
 */
package app.remote;

import io.reactivex.functions.Consumer;

public final class StatusResponseConsumer implements Consumer<Object> {
    public final ResultCallback callback;

    public StatusResponseConsumer(ResultCallback resultCallback, String str) {
        this.callback = resultCallback;
    }

    @Override // Consumer
    public void accept(Object obj) throws Exception {
        int i = RequestFactory.DEFAULT_TYPE;
        if (obj != null) {
            obj.toString();
        }
        if (this.callback == null) {
            return;
        }
        if (obj != null) {
            // Responses without a readable "status" field count as successful.
            int i2 = 1;
            try {
                // getField finds only public fields, inherited ones included; if the field is
                // missing or getInt can't read it, the exception is printed and the default of 1
                // stands.
                i2 = obj.getClass().getField("status").getInt(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (i2 == 1) {
                this.callback.onSuccess(obj);
                return;
            }
            this.callback.onError("status: " + i2);
            return;
        }
        this.callback.onError("empty response");
    }
}

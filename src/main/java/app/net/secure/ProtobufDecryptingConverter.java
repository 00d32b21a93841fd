/*
 * Turns an encrypted response body back into a protobuf-nano message. convert reads the whole body
 * into memory and decrypts it with ByteCipher using key. It then merges the plaintext into a new
 * instance of messageClass, built through its no-argument constructor. The body is closed in every
 * case.
 */
package app.net.secure;

import ac.ByteCipher;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class ProtobufDecryptingConverter<T extends MessageNano> implements Converter {
    public final Class<T> messageClass;
    public final double key;

    public ProtobufDecryptingConverter(Class<T> messageClass, double key) {
        this.messageClass = messageClass;
        this.key = key;
    }

    public final T newMessage() {
        try {
            return messageClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Nanoproto instantiation failed", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody rb = (ResponseBody) o;
        try {
            T message = newMessage();
            InputStream is = rb.source().inputStream();
            byte[] buf = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // The stream is copied in 1024-byte chunks until read returns -1; an empty body yields
            // an empty array.
            while (true) {
                int read = is.read(buf);
                if (read == -1) {
                    break;
                }
                out.write(buf, 0, read);
            }

            byte[] nanoproto = out.toByteArray();
            nanoproto = ByteCipher.decrypt(nanoproto, key);

            return MessageNano.mergeFrom(message, nanoproto);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new RuntimeException(e);
        } finally {
            rb.close();
        }
    }
}

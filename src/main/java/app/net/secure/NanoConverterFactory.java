/*
 * Connects protobuf-nano messages to Retrofit. For a body type that is a plain Class assignable to
 * MessageNano, it supplies ProtobufEncryptingConverter for requests, built from nonce. For
 * responses it supplies ProtobufDecryptingConverter, built from key. Returning null for every
 * other type, including parameterized types, lets Retrofit try its next registered factory.
 */
package app.net.secure;

import com.google.protobuf.nano.MessageNano;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/* 封装nanopb转换过程 */
public final class NanoConverterFactory extends Converter.Factory {
    /**
     * Both values are only passed on: the request side derives an AES key string from nonce, and
     * the response side hands key to ByteCipher.
     */
    public final double nonce;
    public final double key;

    public NanoConverterFactory(double nonce, double key) {
        this.nonce = nonce;
        this.key = key;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> cls = (Class<?>) type;
        if (MessageNano.class.isAssignableFrom(cls)) {
            return new ProtobufEncryptingConverter(nonce);
        }
        else {
            return null;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> cls = (Class<?>) type;
        if (MessageNano.class.isAssignableFrom(cls)) {
            return new ProtobufDecryptingConverter((Class<MessageNano>) cls, key);
        }
        else {
            return null;
        }
    }
}

/*
 * Checks a control-centre GetApis response and turns it into its first API group. apply rejects
 * any status code but 1. It then loads an X.509 certificate from the app assets, checks the
 * SHA1withRSA signature in the response's extra field against the data bytes, and parses those
 * bytes as an ApiGroupList. When the list has groups and the AtomicBoolean given at construction
 * is true at call time, the whole response is also written to a file in the FileCache directory,
 * named by hashing the current control-centre URL.
 */
package app.remote;

import apiclient.ApiException;

import app.config.ServerConfig;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ApiGroup;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$ApiGroupList;
import com.lanreto.livechat.module.api.protocol.nano.ControlCenter$GetApisResponse;
import com.lanreto.livechat.utility.FileCache;

import app.remoteconfig2.ServerConfigManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiGroupVerifier implements io.reactivex.functions.Function {
    /**
     * Read on every apply call, so any holder of the same AtomicBoolean can turn caching on or off
     * between calls.
     */
    public final AtomicBoolean cacheEnabled;

    public ApiGroupVerifier(AtomicBoolean atomicBoolean) {
        this.cacheEnabled = atomicBoolean;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ControlCenter$GetApisResponse controlCenter$GetApisResponse = (ControlCenter$GetApisResponse) obj;
        // A code of 0, for example, throws "server status code:0" before any certificate or
        // signature work is done.
        if (controlCenter$GetApisResponse.code != 1) {
            throw new ApiException("server status code:" + controlCenter$GetApisResponse.code);
        }
        ControlCenter$ApiGroupList controlCenter$ApiGroupList;
        // Every exception in this block is caught below and rethrown as an ApiException with an
        // "unknown exception:" prefix. This includes the signature ApiException, so a bad
        // signature reaches callers as "unknown exception:verify server data failed:".
        try {
            InputStream open = MiApp.instance.getAssets().open("cert.x509.pem");
            X509Certificate x509Cert;
            try {
                x509Cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(open);
            } finally {
                // Runs even when certificate parsing throws, so the asset stream is never left
                // open.
                open.close();
            }
            // The payload is accepted only with a valid signature from the bundled certificate.
            byte[] bArr = controlCenter$GetApisResponse.data;
            // Rebuilds the certificate's public key through an RSA KeyFactory before it is used
            // for verification.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(x509Cert.getPublicKey().getEncoded());
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(generatePublic);
            signature.update(bArr);
            if (!signature.verify(controlCenter$GetApisResponse.extra)) {
                throw new ApiException("verify server data failed:");
            }
            // Parsing happens only after the signature check passes, so bytes without a valid
            // signature are never decoded; parse errors also end in the catch below.
            controlCenter$ApiGroupList = MessageNano.mergeFrom(new ControlCenter$ApiGroupList(), bArr);
        } catch (Exception e2) {
            e2.printStackTrace();
            throw new ApiException("unknown exception:" + e2.getMessage());
        }
        // A null list, a null groups array or an empty one all fall through to the "api group not
        // found" exception.
        if (controlCenter$ApiGroupList != null) {
            ControlCenter$ApiGroup[] controlCenter$ApiGroupArr = controlCenter$ApiGroupList.groups;
            if (controlCenter$ApiGroupArr != null && controlCenter$ApiGroupArr.length > 0) {
                // Write failures below are only printed; the group is still returned.
                if (this.cacheEnabled.get()) {
                    FileCache fileCache = FileCache.getInstance();
                    ServerConfig serverConfig = ServerConfigManager.getInstance().serverConfig;
                    FileOutputStream fileOutputStream = null;
                    // The cache file name depends on the current control-centre URL, which may be
                    // null.
                    String name = serverConfig != null ? serverConfig.ccApiUrl : null;
                    // The full response is serialized, including code, data and the signature
                    // bytes, not just the parsed list.
                    byte[] bytes = MessageNano.toByteArray(controlCenter$GetApisResponse);
                    String fileName = FileCache.hashKey(name);
                    File file = new File(fileCache.directory, fileName);
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream may still be null here if opening the file failed.
                        FileCache.closeQuietly(fileOutputStream);
                    }
                }
                // Only the first group is returned; any further groups are ignored.
                return controlCenter$ApiGroupList.groups[0];
            }
        }
        throw new ApiException("api group not found");
    }
}

/*
 * Maps an upload URL to the shared ApiService's uploadFile call, sending the held file as a
 * multipart form part named "file" under the file's own name.
 */
package app.remote;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.functions.Function;

public final class FileUploadMapper implements Function {
    public final File file;

    public FileUploadMapper(File file) {
        this.file = file;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        MediaType mediaType = MediaType.parse("application/otcet-stream");
        File file = this.file;
        // The body reads the file when the request is written, so the file must still exist then.
        RequestBody requestBody = RequestBody.create(mediaType, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return ApiClientFactory.getApiService().uploadFile(str, part);
    }
}

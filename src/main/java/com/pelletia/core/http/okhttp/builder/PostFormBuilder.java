/*
 * Builds a POST from the shared fields: a URL-encoded form when no file is set, otherwise a
 * multipart form with the fields first and the file as the last part. The shared build() adds the
 * headers and the id afterwards.
 */
package com.pelletia.core.http.okhttp.builder;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST of form fields; with a file it is sent as multipart. */
public class PostFormBuilder extends RequestBuilder<PostFormBuilder> {
    private String fileKey;
    private String fileName;
    private File file;

    /**
     * Holds a single file; calling this again replaces the earlier key, name and file.
     */
    public PostFormBuilder addFile(String key, String fileName, File file) {
        this.fileKey = key;
        this.fileName = fileName;
        this.file = file;
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (file != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null field value is sent as an empty string; the plain form branch below
                // follows the same rule.
                multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            multipart.addFormDataPart(fileKey, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}

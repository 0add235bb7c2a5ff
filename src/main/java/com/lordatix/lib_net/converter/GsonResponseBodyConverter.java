/*
 * Turns a Retrofit response body into T in two passes over the same text. The body is read once
 * into a String and parsed as a BaseResult envelope to check its status. A null parse or a
 * non-zero status ends in an ApiException; otherwise the text is parsed again with the TypeAdapter
 * for T. The body is closed on the error-status path and after the second parse.
 */
package com.lordatix.lib_net.converter;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_net.error.ApiException;
import com.lordatix.lib_net.error.ErrorType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * <p>
 * Description: Gson ResponseBody Converter<br>
 * </p>
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody responseBody) throws IOException {

        // string() consumes the body, which can be read only once, so the text is kept and reused
        // for both parses.
        String response = responseBody.string();

        /** this must be copied here since response will be closed in finally statement **/

        BaseResult<T> result = gson.fromJson(response, BaseResult.class);
        if (result == null) {
            throw new ApiException("empty response body", -999, ErrorType.ERROR_OTHER);
        }
        // Any non-zero status counts as an error: the raw response text becomes the exception
        // message and the status becomes its code.
        if (result.getStatus() != 0) {
            responseBody.close();
            throw new ApiException(response, result.getStatus(), ErrorType.ERROR_OTHER);
        }

        MediaType contentType = responseBody.contentType();
        Charset charset = UTF_8;
        if (contentType != null) {
            charset = contentType.charset(UTF_8);
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            // The adapter reads the whole document, envelope included, so T has to model the full
            // response; finally closes the body even if parsing throws.
            return adapter.read(jsonReader);
        } finally {
            responseBody.close();
        }
    }
}

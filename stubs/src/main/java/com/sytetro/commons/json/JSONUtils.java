// Stand-in for the SyteTro commons library (com.sytetro.commons): JSON reading and writing over Jackson.
package com.sytetro.commons.json;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JSONUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JSONUtils() {
    }

    public static String toJSON(Object object, boolean prettify) throws IOException {
        return writer(prettify).writeValueAsString(object);
    }

    public static void toJSON(OutputStream outputStream, Object object) throws IOException {
        toJSON(outputStream, object, false);
    }

    public static void toJSON(OutputStream outputStream, Object object, boolean prettify) throws IOException {
        writer(prettify).writeValue(outputStream, object);
    }

    public static <T> T toObject(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    public static <T> T toObject(String json, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    public static <T> T toObject(InputStream inputStream, Class<T> type) throws IOException {
        return MAPPER.readValue(inputStream, type);
    }

    public static <T> T toObject(InputStream inputStream, TypeReference<T> type) throws IOException {
        return MAPPER.readValue(inputStream, type);
    }

    public static <T> T toObject(java.io.File file, Class<T> type) throws IOException {
        return MAPPER.readValue(file, type);
    }

    public static <T> T toObject(java.io.File file, JavaType type) throws IOException {
        return MAPPER.readValue(file, type);
    }

    private static ObjectWriter writer(boolean prettify) {
        return prettify ? MAPPER.writerWithDefaultPrettyPrinter() : MAPPER.writer();
    }
}

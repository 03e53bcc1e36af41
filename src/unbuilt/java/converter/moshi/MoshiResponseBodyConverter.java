/*
 * Reads a response body into T through the given adapter, after skipping a leading UTF-8 byte
 * order mark. It rejects bodies that hold more than one JSON value.
 */
package converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonDataException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;

import retrofit2.Converter;

final class MoshiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Compared against the first bytes of the source only; a mark later in the stream is left for
     * the reader.
     */
    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter<T> adapter;

    MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            // Skip a leading UTF-8 byte order mark, if present.
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip((long) UTF8_BOM.size());
            }
            JsonReader reader = JsonReader.of(source);
            T fromJson = this.adapter.fromJson(reader);
            // Requires the reader to be at the end after one value. For example, a body of {"a":1}
            // {"b":2} parses the first object, then peek sees another object and JsonDataException
            // is thrown.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return fromJson;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // Closing in finally releases the body on success, on a parse failure and on the
            // trailing-data exception.
            value.close();
        }
    }
}

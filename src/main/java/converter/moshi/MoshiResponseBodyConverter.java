package converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.d_2;

import i.h0;

import j.g_2;

import java.io.IOException;

import l.h_2;

final class MoshiResponseBodyConverter<T> implements h_2<h0, T> {
    private static final j.h_2 UTF8_BOM = j.h_2.o("EFBBBF");
    private final JsonAdapter<T> adapter;

    MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T a(h0 value) throws IOException {
        g_2 source = value.p();
        try {
            // Skip a leading UTF-8 byte order mark, if present.
            if (source.j0(0, UTF8_BOM)) {
                source.skip((long) UTF8_BOM.H());
            }
            JsonReader reader = JsonReader.of(source);
            T fromJson = this.adapter.fromJson(reader);
            // Tokens after the first value, such as a second top-level document, are rejected
            // instead of being silently ignored.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return fromJson;
            }
            throw new d_2("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including adapter failures and the rejection
            // above.
            value.close();
        }
    }
}

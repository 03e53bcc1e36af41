package converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import i.a0;
import i.f0;

import j.e_2;

import java.io.IOException;

import l.h_2;

final class MoshiRequestBodyConverter<T> implements h_2<T, f0> {
    private static final a0 MEDIA_TYPE = a0.e("application/json; charset=UTF-8");
    private final JsonAdapter<T> adapter;

    MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public f0 a(T value) throws IOException {
        // The whole value is written into memory before the body is built, so an adapter exception
        // leaves no partly written body.
        e_2 buffer = new e_2();
        this.adapter.toJson(JsonWriter.of(buffer), value);
        return f0.create(MEDIA_TYPE, buffer.Q());
    }
}

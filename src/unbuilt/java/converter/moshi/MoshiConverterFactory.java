/*
 * Connects Moshi to Retrofit. For each body type, it asks one shared Moshi for a JsonAdapter,
 * narrowed by any JSON qualifier annotations. It can wrap the adapter in lenient, failOnUnknown
 * and serializeNulls modes, in that order, and hands it to the request or response converter. Both
 * static creators pass false for all three flags, so adapters are used as Moshi builds them.
 */
package converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Factory whose responseBodyConverter builds a MoshiResponseBodyConverter and whose requestBodyConverter builds a
 * MoshiRequestBodyConverter. Each call looks up a fresh adapter from the shared Moshi instance.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    /**
     * Builds a Moshi with no custom adapters registered.
     */
    public static MoshiConverterFactory create() {
        return createFromMoshi(new Moshi.Builder().build());
    }

    /**
     * A null Moshi fails at once with NullPointerException ("moshi == null") rather than on the
     * first conversion.
     */
    public static MoshiConverterFactory createFromMoshi(Moshi moshi) {
        Objects.requireNonNull(moshi, "moshi == null");
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    private final boolean failOnUnknown;
    private final boolean lenient;
    private final Moshi moshi;
    private final boolean serializeNulls;

    /**
     * Parameter order is lenient, failOnUnknown, serializeNulls, which differs from the field
     * order above.
     */
    private MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only qualifier annotations affect the lookup. For example, method annotations [@GET,
        // @Q], where @Q is a JSON qualifier, pass just {@Q}.
        JsonAdapter<Object> adapter = this.moshi.adapter(type, qualifierAnnotations(annotations));
        if (this.lenient) {
            adapter = adapter.lenient();
        }
        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (this.serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new MoshiResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only parameter annotations are scanned for qualifiers; method annotations are not used
        // here.
        JsonAdapter<Object> adapter = this.moshi.adapter(type, qualifierAnnotations(parameterAnnotations));
        if (this.lenient) {
            adapter = adapter.lenient();
        }
        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        if (this.serializeNulls) {
            adapter = adapter.serializeNulls();
        }
        return new MoshiRequestBodyConverter<>(adapter);
    }

    private static Set<? extends Annotation> qualifierAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;
        int length = annotations.length;
        for (int i = 0; i < length; i++) {
            Annotation annotation = annotations[i];
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        if (result != null) {
            return Collections.unmodifiableSet(result);
        }
        return Collections.emptySet();
    }
}

/*
 * Builds one Gson, with null strings read as empty, and shares it with every converter it creates.
 * Retrofit asks it for a converter per declared body or return type: response types are routed by
 * raw class, and every request type gets the same request converter.
 */
package com.evlavik.common.utils.http.retrofit.converter;

import com.evlavik.common.base.bean.BaseObjectBean;
import com.evlavik.common.utils.http.retrofit.entity.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands Retrofit the converters of this package: requests go out through
 * GsonSSORequestBodyConverter; replies of the version service (BaseObjectBean) are plain JSON
 * read by GsonVersionResponseBodyConverter, all others are read by GsonSSOResponseBodyConverter.
 */
public final class GsonSSOConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Private, so instances come only from create().
     */
    private GsonSSOConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonSSOConverterFactory create() {
        return new GsonSSOConverterFactory(new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // getRawType drops generics, so every parameterization of BaseObjectBean takes the version
        // path. The == comparison means subclasses don't.
        if (TypeToken.get(type).getRawType() == BaseObjectBean.class) {
            return new GsonVersionResponseBodyConverter<>(gson, type);
        }
        return new GsonSSOResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the declared parameter type. Annotations play no part in
        // the choice.
        return new GsonSSORequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}

/*
 * Converts Retrofit bodies with fastjson in both directions, closing each response body once it is
 * read.
 */
package com.syvavel.phone.http

import com.alibaba.fastjson.JSON
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Response bodies as the raw String, or parsed by fastjson into the declared type (a ResponseBody
 * is left to Retrofit as it is); @Body objects are sent as JSON.
 */
class RetrofitJsonConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        when (type) {
            // Returning null declines the type, so Retrofit uses another converter for it.
            ResponseBody::class.java -> null
            // use closes the body even when reading throws.
            String::class.java -> Converter<ResponseBody, String> { body -> body.use { it.string() } }
            else -> Converter<ResponseBody, Any> { body -> body.use { JSON.parseObject<Any>(it.string(), type) } }
        }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JSON.toJSONString(value))
    }
}

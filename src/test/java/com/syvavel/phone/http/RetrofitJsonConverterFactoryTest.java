/*
 * Checks RetrofitJsonConverterFactory without any server. A response read as String comes back
 * unchanged, and one read as a class is parsed into it. ResponseBody gets no converter, and the
 * null lets Retrofit use its own. A request object is written as JSON.
 */
package com.syvavel.phone.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aleck.microtalk.http.service.AccountService;
import com.syvavel.phone.model.FinishUserQuestionnaireDto;

import org.junit.Test;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitJsonConverterFactoryTest {
    private final RetrofitJsonConverterFactory factory = new RetrofitJsonConverterFactory();
    /**
     * Needed only as an argument; nothing is sent to its base URL.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
    /**
     * No annotations on the parameter or the method.
     */
    private final Annotation[] none = new Annotation[0];

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    @Test
    public void bodiesComeAsTextOrAsTheTypeTheCallerReads() throws Exception {
        String json = "{\"code\":0,\"data\":{\"addition\":30}}";
        assertEquals(json, factory.responseBodyConverter(String.class, none, retrofit).convert(body(json)));

        AccountService.AdditionResult typed = (AccountService.AdditionResult)
                factory.responseBodyConverter(AccountService.AdditionResult.class, none, retrofit).convert(body(json));
        // Nested fields are parsed too: code 0 and data.addition 30.
        assertEquals(0, typed.getCode());
        assertEquals(30, typed.getData().getAddition());

        assertNull(factory.responseBodyConverter(ResponseBody.class, none, retrofit));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestObjectsAreSentAsJson() throws Exception {
        FinishUserQuestionnaireDto dto = new FinishUserQuestionnaireDto();
        dto.user_id = "u1";
        dto.questionnaire_id = "q1";
        RequestBody request = ((Converter<Object, RequestBody>) factory.requestBodyConverter(
                FinishUserQuestionnaireDto.class, none, none, retrofit)).convert(dto);
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        // Only the two set fields appear, in alphabetical key order.
        assertEquals("{\"questionnaire_id\":\"q1\",\"user_id\":\"u1\"}", buffer.readUtf8());
    }
}

/* Stand-in for OkGo 3.x (com.lzy.net:okgo): not served by the registry; written from the app's calls. */
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/** Reads the whole reply body as a String (null when there is no body). */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return body.string();
    }
}

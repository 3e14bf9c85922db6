/*
 * Serialises a parameter map to JSON with Gson and wraps it in an OkHttp request body typed
 * application/json with UTF-8. A null map becomes the JSON text null.
 */
package com.zalbevex.myy.app.network;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitUtil {
    private final static MediaType MEDIA_TYPE_JSON=MediaType.parse("application/json;charset=UTF-8");
    public static RequestBody createJsonRequest(HashMap<String,Object> paramsMap){
        String strEntity=new Gson().toJson(paramsMap);
        return RequestBody.create(MEDIA_TYPE_JSON,strEntity);
    }
}

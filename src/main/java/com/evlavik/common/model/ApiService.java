/*
 * Declares Retrofit endpoints that are all POST requests, each returning an RxJava Observable of
 * the parsed response with the argument object sent as the body.
 */
package com.evlavik.common.model;

import com.evlavik.common.base.bean.BaseObjectBean;
import com.evlavik.common.model.request.AppDicInfoRequestObject;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.AppVersionObject;
import com.evlavik.common.model.response.AppVersionResponseObject;
import com.evlavik.common.model.response.DataIndexResponseObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

	@POST("api/dicList")
	@Headers("Content-Type:application/json;charset=UTF-8")
	Observable<DataIndexResponseObject> requestDicDataIndex(@Body AppDicInfoRequestObject dicInfoRequestObject);



	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseObjectBean<AppVersionResponseObject>> checkVersion(@Url String url, @Body BaseRequestObject baseRequestObject);

	@POST("api/appversion/checkupdate")
	Observable<BaseObjectBean<AppVersionObject>> checkVersion(@Body BaseRequestObject baseRequestObject);


}

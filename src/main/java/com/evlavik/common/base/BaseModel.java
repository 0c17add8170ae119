package com.evlavik.common.base;

import com.evlavik.common.model.response.DataIndexResponseObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * Common parent of the contracts' Model interfaces: each can load the dictionary.
 */
public interface BaseModel {
    Observable<DataIndexResponseObject> appDicInfo();
}

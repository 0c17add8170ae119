/*
 * Response envelope carrying a list of CityListResponseParam in data, with no count or query time,
 * next to the inherited ResponseBaseObject fields.
 */
package com.evlavik.model.response.areas;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CityListResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;

	private List<CityListResponseParam> data;

	public List<CityListResponseParam> getData() {
		return data;
	}

	public void setData(List<CityListResponseParam> data) {
		this.data = data;
	}
}

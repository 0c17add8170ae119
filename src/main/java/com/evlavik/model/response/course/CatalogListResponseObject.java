/*
 * Adds a list of CatalogListResponseParam entries under data to ResponseBaseObject, with no count
 * or paging fields; setData keeps the given list reference rather than copying it.
 */
package com.evlavik.model.response.course;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CatalogListResponseObject extends ResponseBaseObject implements Serializable {

	private static final long serialVersionUID = -8588966242283788946L;
	private List<CatalogListResponseParam> data;

	public List<CatalogListResponseParam> getData() {
		return data;
	}

	public void setData(List<CatalogListResponseParam> data) {
		this.data = data;
	}

}

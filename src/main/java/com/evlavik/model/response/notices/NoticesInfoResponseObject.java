/*
 * Response envelope carrying a single notice detail as its data payload, in addition to the
 * ResponseBaseObject fields; data is null until set.
 */
package com.evlavik.model.response.notices;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class NoticesInfoResponseObject extends ResponseBaseObject  implements  Serializable{



	private static final long serialVersionUID = -8588966242283788946L;

	private NoticesInfoResponseParam data ;

	public NoticesInfoResponseParam getData() {
		return data;
	}

	public void setData(NoticesInfoResponseParam data) {
		this.data = data;
	}
}

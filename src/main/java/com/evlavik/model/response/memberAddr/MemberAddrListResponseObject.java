/*
 * Wraps a list of member address entries as the data payload of a response, alongside whatever
 * ResponseBaseObject carries; data stays null until setData is called.
 */
package com.evlavik.model.response.memberAddr;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class MemberAddrListResponseObject extends ResponseBaseObject  implements  Serializable{



	private static final long serialVersionUID = -8588966242283788946L;

	private List<MemberAddrListResponseParam> data ;



	public List<MemberAddrListResponseParam> getData() {
		return data;
	}



	public void setData(List<MemberAddrListResponseParam> data) {
		this.data = data;
	}


}

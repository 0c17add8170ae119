package com.zalrerex.sdk.module;

import java.util.ArrayList;
import java.util.List;

/** The room's lines, and the operators of the line in use. */
public class NetWorkEntity {
    private List<CDNItem> cdnItems;
    private List<NetItem> operators;

    public NetWorkEntity(List<CDNItem> cdnItems, List<NetItem> operators) {
        this.cdnItems = cdnItems == null ? new ArrayList<CDNItem>() : cdnItems;
        this.operators = operators;
    }

    public List<CDNItem> getCdnItems() { return cdnItems; }

    public List<NetItem> getOperators() { return operators; }
}

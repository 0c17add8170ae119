/*
 * A mutable bean for one line. Its fields are filled through setters and read back through
 * getters, and no method checks them or links them together.
 */
package com.zalrerex.sdk.module;

import com.zalrerex.sdk.model.bean.StreamBean;

import java.util.ArrayList;
import java.util.List;

/** One line of the room: its source, operators, stream and whether it is the one in use. */
public class CDNItem {
    private String sourceName;
    private boolean isSelected;
    /**
     * This list starts empty, so getOperators returns a list rather than null unless setOperators
     * is given null.
     */
    private List<NetItem> operators = new ArrayList<>();
    private StreamBean stream;

    public String getSourceName() { return sourceName; }

    public void setSourceName(String sourceName) { this.sourceName = sourceName; }

    public boolean isSelected() { return isSelected; }

    public void setIsSelected(boolean selected) { this.isSelected = selected; }

    public List<NetItem> getOperators() { return operators; }

    public void setOperators(List<NetItem> operators) { this.operators = operators; }

    public StreamBean getStream() { return stream; }

    public void setStream(StreamBean stream) { this.stream = stream; }
}

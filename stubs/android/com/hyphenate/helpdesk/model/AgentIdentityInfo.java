/* Stand-in for the Easemob customer-service (help-desk) SDK (com.hyphenate:kefu-sdk): not served by
   the registry; written from the app's calls. */
package com.hyphenate.helpdesk.model;

/** The agent (customer-service staff member) a conversation is routed to. */
public class AgentIdentityInfo {
    private final String agentName;

    public AgentIdentityInfo(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }
}

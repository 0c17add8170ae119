/* Stand-in for the Easemob customer-service (help-desk) SDK (com.hyphenate:kefu-sdk): not served by
   the registry; written from the app's calls. */
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    private ContentFactory() {
    }

    /** Routing target naming one agent (the app passes the agent's e-mail). */
    public static AgentIdentityInfo createAgentIdentityInfo(String agentName) {
        return new AgentIdentityInfo(agentName);
    }
}

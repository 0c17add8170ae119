package com.evlavik.common.tab.listener;

/**
 * One tab of {@link com.evlavik.common.tab.CommonTabLayout}: title plus selected/unselected icon
 * resources (0 for a text-only tab). Same contract as FlycoTabLayout's entity, which the tab bar
 * draws with.
 */
public interface CustomTabEntity extends com.flyco.tablayout.listener.CustomTabEntity {
}

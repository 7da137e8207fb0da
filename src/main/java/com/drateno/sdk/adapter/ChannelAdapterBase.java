/*
 * Each adapter getter answers a Class, not an instance, so a channel only names its adapter types;
 * the channel test builds each one, checks that the instance is exactly of that class, and reads
 * the code and version strings.
 */
package com.drateno.sdk.adapter;

/**
 * A channel as the SDK core loads it: its code, its SDK version and the class of each of its
 * adapters, which the core creates with their no-argument constructors.
 */
public abstract class ChannelAdapterBase
{
    public abstract Class<?> getAccountAdapterClass();

    public abstract Class<?> getBasicAdapterClass();

    public abstract String getChannelCode();

    public abstract Class<?> getCommunityAdapterClass();

    public abstract Class<?> getExtraAdapterClass();

    public abstract Class<?> getPayAdapterClass();

    public abstract Class<?> getPushAdapterClass();

    public abstract String getSDKVersion();

    public abstract Class<?> getUIAdapterClass();
}

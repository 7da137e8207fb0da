package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;

/**
 * Adapter for channel code "Drateno". Every getter returns a fixed class or string, so an instance
 * keeps no state and construction has no side effects.
 */
public class ChannelAdapterDrateno extends ChannelAdapterBase
{
    public ChannelAdapterDrateno()
    {
    }

    @Override
    public Class<?> getAccountAdapterClass()
    {
        return a.class;
    }

    @Override
    public Class<?> getBasicAdapterClass()
    {
        return b.class;
    }

    @Override
    public String getChannelCode() {
        return "Drateno";
    }

    @Override
    public Class<?> getCommunityAdapterClass() {
        return c.class;
    }

    @Override
    public Class<?> getExtraAdapterClass()
    {
        return d.class;
    }

    @Override
    public Class<?> getPayAdapterClass()
    {
        return e.class;
    }

    @Override
    public Class<?> getPushAdapterClass()
    {
        return f.class;
    }

    @Override
    public String getSDKVersion() {
        return "6.5.5.5";
    }

    @Override
    public Class<?> getUIAdapterClass()
    {
        return g.class;
    }
}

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
        return AccountAdapterDrateno.class;
    }

    @Override
    public Class<?> getBasicAdapterClass()
    {
        return BasicAdapterDrateno.class;
    }

    @Override
    public String getChannelCode() {
        return "Drateno";
    }

    @Override
    public Class<?> getCommunityAdapterClass() {
        return CommunityAdapterDrateno.class;
    }

    @Override
    public Class<?> getExtraAdapterClass()
    {
        return ExtraAdapterDrateno.class;
    }

    @Override
    public Class<?> getPayAdapterClass()
    {
        return PayAdapterDrateno.class;
    }

    @Override
    public Class<?> getPushAdapterClass()
    {
        return PushAdapterDrateno.class;
    }

    @Override
    public String getSDKVersion() {
        return "6.5.5.5";
    }

    @Override
    public Class<?> getUIAdapterClass()
    {
        return UIAdapterDrateno.class;
    }
}

/*
 * Loads the Drateno channel by class name, as the SDK core does, then checks its code, its SDK
 * version, and that each of its seven adapter classes builds with a no-argument constructor.
 */
package com.drateno.sdk.channel;

import static org.junit.Assert.assertEquals;

import com.drateno.sdk.adapter.ChannelAdapterBase;

import org.junit.Test;

public class ChannelAdapterDratenoTest
{
    @Test
    public void sdkCoreLoadsChannelAndItsAdapters() throws Exception
    {
        ChannelAdapterBase channel = (ChannelAdapterBase) Class.forName("com.drateno.sdk.channel.ChannelAdapter" + "Drateno")
                .getDeclaredConstructor().newInstance();
        assertEquals("Drateno", channel.getChannelCode());
        assertEquals("6.5.5.5", channel.getSDKVersion());
        Class<?>[] adapters = {channel.getAccountAdapterClass(), channel.getBasicAdapterClass(), channel.getCommunityAdapterClass(),
                channel.getExtraAdapterClass(), channel.getPayAdapterClass(), channel.getPushAdapterClass(), channel.getUIAdapterClass()};
        for (Class<?> adapter : adapters)
        {
            // newInstance throws for an abstract class or for one without a no-argument
            // constructor, and that fails the test.
            assertEquals(adapter, adapter.getDeclaredConstructor().newInstance().getClass());
        }
    }
}

package com.drateno.sdk.channel;

/**
 * The Drateno channel's account adapter: the channel adds nothing of its own to the SDK core's.
 */
public class AccountAdapterDrateno
{
}

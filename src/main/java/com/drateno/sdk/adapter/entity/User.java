package com.drateno.sdk.adapter.entity;

/**
 * The player that the SDK core pays for; the Alipay channel reads nothing of it.
 */
public class User
{
}

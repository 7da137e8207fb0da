// Stand-in for the game-services SDK's HTTP client: a response header.
package com.bytedance.retrofit2.client;

public class Header
{
    private final String name;
    private final String value;

    public Header(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString()
    {
        return name + ": " + value;
    }
}

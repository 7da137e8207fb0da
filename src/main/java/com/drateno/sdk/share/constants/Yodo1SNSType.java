/*
 * Lists the share targets; Douyin is the only one.
 */
package com.drateno.sdk.share.constants;

public enum Yodo1SNSType
{
    Yodo1SNSTypeDouyin
}

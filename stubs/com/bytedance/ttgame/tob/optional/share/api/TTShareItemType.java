// Stand-in for the game-services SDK's share API: where it is shared.
package com.bytedance.ttgame.tob.optional.share.api;

public enum TTShareItemType
{
    DY
}

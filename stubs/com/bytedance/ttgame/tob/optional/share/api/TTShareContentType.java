// Stand-in for the game-services SDK's share API: what is shared.
package com.bytedance.ttgame.tob.optional.share.api;

public enum TTShareContentType
{
    IMAGE, VIDEO
}

// Stand-in for the game-services SDK's service marker: ServiceManager serves what extends it.
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IService
{
}

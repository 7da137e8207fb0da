// Stand-in for the game-services SDK's log service; AppLogServiceImpl implements it.
package com.bytedance.ttgame.tob.common.host.base.api.applog;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;

import java.util.Map;

public interface IAppLogService extends IService
{
    void setHeaderInfo(Map<String, Object> headerInfo);
}

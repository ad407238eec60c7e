package com.quadalio.core.api;

import com.quadalio.common.data.InternalBehavior;

/**
 * 全局拓展行为
 */
public interface IExtendedAction {

    /**
     * 发放奖励
     *
     * @param behavior behavior参数
     */
    void giveBehavioralRewards(InternalBehavior behavior);

}

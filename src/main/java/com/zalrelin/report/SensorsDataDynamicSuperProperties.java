package com.zalrelin.report;

import org.json.JSONObject;

/**
 * 动态公共属性接口，用来传入需要动态设置的公共属性
 *
 */
public interface SensorsDataDynamicSuperProperties {
    /**
     * 返回需要动态设置的公共属性
     *
     * @return 公共属性对象
     */
    JSONObject getDynamicSuperProperties();
}

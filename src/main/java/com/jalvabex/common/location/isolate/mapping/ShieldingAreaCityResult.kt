package com.jalvabex.common.location.isolate.mapping

//屏蔽城市结果
class ShieldingAreaCityResult(){
    //屏蔽的城市列表
    var shieldAreaList: List<ShieldingAreaCity>? = null
}

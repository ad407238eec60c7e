/*
 * Stores location-isolation settings in their own SharedPreferences file: a network environment
 * string, the shielded-area list kept as one string, and a regional-block flag. Each setter writes
 * with apply(), so the disk write happens in the background while later reads in the same process
 * already see the new value.
 */
package com.jalvabex.common.location.isolate

import android.content.SharedPreferences

import com.lanrolor.fantasyhouse.App

object LocationIsolateSharedPreferences {
    private const val PREFS_NAME = "location_isolate"

    private const val KEY_NET_ENV_STR = "key_net_env_str"//网络环境
    private const val KEY_SHIELDING_AREA_LIST = "key_shielding_area_list"//屏蔽城市列表
    private const val KEY_REGIONAL_BLOCK_ENABLE = "key_regional_block_enable"

    /**
     * Evaluated on first access to this object, so App.INSTANCE must already be assigned; mode 0
     * is Context.MODE_PRIVATE.
     */
    private val prefs: SharedPreferences = App.INSTANCE.getSharedPreferences(PREFS_NAME, 0)

    fun clearConfigData(){
        prefs.edit().clear().apply()
    }

    fun setNetEnvStr(netEnvStr: String?) {
        prefs.edit().putString(KEY_NET_ENV_STR, netEnvStr).apply()
    }

    fun getNetEnvStr(): String? {
        return prefs.getString(KEY_NET_ENV_STR, "")
    }

    fun setShieldingAreaList(shieldingAreaList: String?) {
        prefs.edit().putString(KEY_SHIELDING_AREA_LIST, shieldingAreaList).apply()
    }

    fun getShieldingAreaList(): String? {
        // Falls back to the literal "none" when no list has been stored.
        return prefs.getString(KEY_SHIELDING_AREA_LIST, "none")
    }

    fun setRegionalBlockEnable(enable:Boolean){
        prefs.edit().putBoolean(KEY_REGIONAL_BLOCK_ENABLE,enable).apply()
    }

    fun isRegionalBlockEnable():Boolean{
        // Blocking counts as enabled until false is explicitly stored.
        return prefs.getBoolean(KEY_REGIONAL_BLOCK_ENABLE,true)
    }

}

/*
 * Integer codes for the user behavior types the upgrade module reports.
 */
package com.zalrelin.appupgrade.constant;

/** 上报的用户行为类型 */
@SuppressWarnings("unused")
public class BehaviorConstant {
	public static final int TYPE_GET = 1;//获取升级信息
	public static final int TYPE_DOWNLOAD = 2;//下载升级文件
	public static final int TYPE_ACTIVATE = 3;//激活
	public static final int TYPE_ERROR = 4;//失败
}

/*
 * Enum of fixed name, value and description triples used as app-wide constants: status flags,
 * result codes, platform names, ID and passenger types. The constructor stores its code argument
 * in the value field, and all three fields are public and read directly. Several constants share
 * the same name and value, so a value alone does not identify which constant produced it.
 */
package com.landemex.airtravel.common;

/**
 * 常量
 * 
 */
public enum AppConstant {


	RESOURTCES_CONF_FILENAME("resources.properties", "resources.properties", "资源名称"),


	PAGE_SIZE("pageSize", "15", "单页条数"),


	CHARSET_UTF8("UTF-8", "UTF-8", "编码名称"),
	APP_PLATFORM_IOS("platform", "ios", "IOS平台"),
	APP_PLATFORM_ANDROID("platform", "android", "Android平台"),

	SESSION_USERINFO_NAME("name", "currOnUser", "当前登陆用户session对象名称"),
	SESSION_USERINFO_AC_RES("name", "userinfoAcRes", "当前登陆用户session对象访问权限名称"),
	WX_APP_KEY("code", "WX_APP_ID_PLACEHOLDER", "微信appkey"),

	/**
	 * Statuses are kept as strings: "0" is active, "-1" is idle and "-2" is soft-deleted.
	 */
	STATUS_ACTIVE("status", "0", "有效状态标示"),
	STATUS_IDLE("status", "-1", "无效状态标示"),
	STATUS_REMOVE("status", "-2", "软删除状态标示"),


	/**
	 * EXCUTE_* and AJAX_EXCUTE_* reuse the codes "-1", "0" and "1", so comparing by value cannot
	 * tell the two groups apart.
	 */
	EXCUTE_NOTLOGIN("code", "-1", "用户未登录状态"),
	EXCUTE_SUCCESS("code", "0", "执行成功状态"),
	EXCUTE_FAILURE("code", "1", "执行失败状态"),
	EXCUTE_NOTEXIST("code", "5", "数据不存在"),

	BACK_CODE_SUCCESS("code", "6000", "处理数据成功"),
	BACK_CODE_FAIL("code", "7000", "处理数据失败"),
	BACK_CODE_CHECKERROR("code", "9002","客户端与服务端验证失败--唯一码验证错误"),
	BACK_CODE_EXCEPTION("code", "7003", "未知错误"),
	BACK_CODE_8002("code", "8002", "密钥已过期"),
	BACK_CODE_8001("code", "8001", "设备不存在(需要用户重新登录)"),

	AJAX_EXCUTE_NOLOGIN("code", "-1", "用户未登录"),
	AJAX_EXCUTE_SUCCESS("code", "0", "AJAX执行成功"),
	AJAX_EXCUTE_FAILURE("code", "1", "AJAX执行失败"),

	ID_TYPE("type", "1", "身份证"),


	ID_POSSPERT_TYPE("type", "3", "护照"),

	/**
	 * ADULT_TYPE has the same "type"/"1" pair as ID_TYPE, so the meaning of "1" depends on which
	 * field is being read.
	 */
	ADULT_TYPE("type", "1", "成人"),
	CHILD_TYPE("type", "2", "儿童");

	public String name;
	public String value;

	public String desc;

	/**
	 *
	 * @param name
	 * 属性名称
	 * @param code
	 * 属性代码
	 * @param desc
	 * 属性描述
	 * 
	 */
	AppConstant(String name, String code, String desc) {
		this.name = name;
		this.value = code;
		this.desc = desc;
	}

}

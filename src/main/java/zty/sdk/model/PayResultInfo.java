package zty.sdk.model;

import zty.sdk.model.em.PayInfoEnum;

/**
 * Pay Result Info
 */
public class PayResultInfo {
	// 支付结果编码
	public PayInfoEnum.PayResult retCode;
	// 支付结果描述
	public String retMsg = "";
	// 用户状态信息
	public UserStatus userStatus;

}

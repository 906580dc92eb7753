package com.zennomex.icbcbean;

import com.zennomex.utils.createXML;

/**
 * 工商银行
 */
public class IcbcRequestBalanceXML {
	/**
	 * 请求报文
	 * 
	 * @param cXML
	 * @param obj
	 * @return
	 */
	public static createXML requestXML(createXML cXML, IcbcRequestBalanceData obj) {

		cXML.createTag("CMS");// 创建CMS套节
		cXML.createTag("eb");// 创建eb套节
		cXML.createTag("pub");// 创建pub套节
		// pub节点
		cXML.createTextTag("TransCode", obj.getTransCode()); //交易码
		cXML.createTextTag("CIS", obj.getCIS());
		cXML.createTextTag("BankCode", obj.getBankCode());
		cXML.createTextTag("ID", obj.getID()); // 操作人员
		cXML.createTextTag("TranDate", obj.getTranDate()); // 交易日期
		cXML.createTextTag("TranTime", obj.getTranTime()); // 交易时间
		cXML.createTextTag("fSeqno", obj.getfSeqno()); // 外部集团系统流水号
		cXML.closeLastTag(); // 关闭pub节点

		// in 节点
		cXML.createTag("in");// 创建in套节

		cXML.createTextTag("TotalNum", obj.getTotalNum()); // 	记录数
		cXML.createTextTag("BLFlag", obj.getBLFlag()); // 请求标志
		cXML.createTextTag("SynFlag", obj.getSynFlag()); // 是否实时查询

		cXML.createTag("rd");// 创建rd套节
		cXML.createTextTag("iSeqno", obj.getiSeqno()); // 记录明细数量
		cXML.createTextTag("AccNo", obj.getAccNo()); // 账号
		cXML.createTextTag("CurrType", obj.getCurrType()); // 币种
		cXML.createTextTag("ReqReserved3", obj.getReqReserved3()); // 账号类型
		cXML.createTextTag("AcctSeq", obj.getAcctSeq()); //账号顺序号
		cXML.createTextTag("MainAcctNo", obj.getMainAcctNo()); // 主账号
		cXML.closeLastTag(); // 关闭rd节点
		
		cXML.closeLastTag(); // 关闭in节点
		cXML.closeLastTag(); // 关闭eb节点
		cXML.closeLastTag(); // 关闭CMS节点
		return cXML;
	}
	
	
	/**
	 * 请求数据转XML
	 * 
	 * @param cXML
	 * @param obj
	 * @return
	 */
	public createXML icbcRequestXML(createXML cXML,IcbcRequestBalanceData obj) {
		return requestXML(cXML,obj);
	}
}

package com.zennomex.icbcbean;

import com.zennomex.utils.createXML;

/**
 * 工商银行
 */
public class IcbcRequestDetailXML {
	/**
	 * 请求报文
	 * 
	 * @param cXML
	 * @param obj
	 * @return
	 */
	public static createXML requestXML(createXML cXML, IcbcRequestDetailData obj) {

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

		cXML.createTextTag("AccNo", obj.getAccNo()); // 账号
		cXML.createTextTag("BeginDate", obj.getBeginDate()); // 起始日期
		cXML.createTextTag("EndDate", obj.getEndDate()); // 结束日期
		cXML.createTextTag("MinAmt", obj.getMinAmt()); // 最小金额
		cXML.createTextTag("MaxAmt", obj.getMaxAmt()); // 最大金额
		cXML.createTextTag("BankType", obj.getBankType()); // 银行类型
		cXML.createTextTag("NextTag", obj.getNextTag()); // 上下笔标识
		cXML.createTextTag("CurrType", obj.getCurrType()); // 币种
		cXML.createTextTag("DueBillNo", obj.getDueBillNo()); // 合同号
		cXML.createTextTag("AcctSeq", obj.getAcctSeq()); // 账号顺序号
		cXML.createTextTag("ComplementFlag", obj.getComplementFlag()); // 补登标志
		cXML.createTextTag("CardAccNoDef", obj.getCardAccNoDef()); // 卡主账号
		cXML.createTextTag("DesByTime", obj.getDesByTime()); // 以时间查询方式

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
	public createXML icbcRequestXML(createXML cXML,IcbcRequestDetailData obj) {
		return requestXML(cXML,obj);
	}
}

/*
 * Holds the string fields of a balance query and fills them from a JSON object in its constructor;
 * IcbcRequestBalanceXML then reads them through the getters to write the pub, in and rd elements.
 * Each value is read with optString, so a missing key leaves "" rather than null. Some keys differ
 * from the field names: CIS is taken from GroupCIS, and fSeqno and iSeqno both take PackageID.
 */
package com.zennomex.icbcbean;

import net.sf.json.JSONObject;

/**
 * Fields are set only by the constructor or the setters, and no value is validated or converted
 * from text.
 */
public class IcbcRequestBalanceData {
	
	/** 交易码 */
	private String TransCode;
	
	/** 客户集团编号 */
	private String CIS;
	
	/** 银行编号 */
	private String BankCode;
	
	/** 操作人员 */
	private String ID;
	
	/** 交易日期 */
	private String TranDate;
	
	/** 交易时间 */
	private String TranTime;
	
	/** 外部集团系统流水号 */
	private String fSeqno;
	
	/** 记录数 */
	private String TotalNum;
	
	/** 请求标志 */
	private String BLFlag;
	
	/** 是否实时查询 */
	private String SynFlag;
	
	/** 记录明细数量*/
	private String iSeqno;
	
	/** 账号 */
	private String AccNo;
	
	/** 币种 */
	private String CurrType;
	
	/** 账号类型 */
	private String ReqReserved3;
	
	/** 账号顺序号 */
	private String AcctSeq;
	
	/** 主账号*/
	private String MainAcctNo;

	public String getTransCode() {
		return TransCode;
	}

	public void setTransCode(String transCode) {
		TransCode = transCode;
	}

	/**
	 * Written as the CIS element of pub, and filled from the GroupCIS key rather than a CIS key.
	 */
	public String getCIS() {
		return CIS;
	}

	public void setCIS(String CIS) {
		this.CIS = CIS;
	}

	public String getBankCode() {
		return BankCode;
	}

	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getTranDate() {
		return TranDate;
	}

	public void setTranDate(String tranDate) {
		TranDate = tranDate;
	}

	public String getTranTime() {
		return TranTime;
	}

	public void setTranTime(String tranTime) {
		TranTime = tranTime;
	}

	/**
	 * The lower-case f after get is the exact name the XML builder calls, so renaming means
	 * changing both places.
	 */
	public String getfSeqno() {
		return fSeqno;
	}

	public void setfSeqno(String fSeqno) {
		this.fSeqno = fSeqno;
	}

	/**
	 * Returned as given text; no numeric range is checked before it is written into the in
	 * element.
	 */
	public String getTotalNum() {
		return TotalNum;
	}

	public void setTotalNum(String totalNum) {
		TotalNum = totalNum;
	}

	public String getBLFlag() {
		return BLFlag;
	}

	public void setBLFlag(String BLFlag) {
		this.BLFlag = BLFlag;
	}

	public String getSynFlag() {
		return SynFlag;
	}

	public void setSynFlag(String synFlag) {
		SynFlag = synFlag;
	}

	/**
	 * After construction this holds the same value as fSeqno, since both come from PackageID; it
	 * is written inside rd.
	 */
	public String getiSeqno() {
		return iSeqno;
	}

	public void setiSeqno(String iSeqno) {
		this.iSeqno = iSeqno;
	}

	public String getAccNo() {
		return AccNo;
	}

	public void setAccNo(String accNo) {
		AccNo = accNo;
	}

	public String getCurrType() {
		return CurrType;
	}

	public void setCurrType(String currType) {
		CurrType = currType;
	}

	/**
	 * Written into the rd element like the other account fields and read from the ReqReserved3 key
	 * of the same name.
	 */
	public String getReqReserved3() {
		return ReqReserved3;
	}

	public void setReqReserved3(String reqReserved3) {
		ReqReserved3 = reqReserved3;
	}

	public String getAcctSeq() {
		return AcctSeq;
	}

	public void setAcctSeq(String acctSeq) {
		AcctSeq = acctSeq;
	}

	public String getMainAcctNo() {
		return MainAcctNo;
	}

	public void setMainAcctNo(String mainAcctNo) {
		MainAcctNo = mainAcctNo;
	}

	/**
	 * Copies keys one at a time, and the order does not matter because each setter touches only
	 * its own field.
	 */
	public IcbcRequestBalanceData(JSONObject jsonObject){
		try {
			 // 交易码
			 setTransCode(jsonObject.optString("TransCode"));
			 // 客户集团编号
			 setCIS(jsonObject.optString("GroupCIS"));
			 // 外部集团系统流水号
			 setfSeqno(jsonObject.optString("PackageID"));
			 // 交易日期
			 setTranDate(jsonObject.optString("TranDate"));
			 // 交易时间
			 setTranTime(jsonObject.optString("TranTime"));
			 // 操作人员
			 setID(jsonObject.optString("ID"));
			 // 银行编号
			 setBankCode(jsonObject.optString("BankCode"));
			 // 账号
			 setAccNo(jsonObject.optString("AccNo"));
			 // 记录数
			 setTotalNum(jsonObject.optString("TotalNum"));
			 // 请求标志
			 setBLFlag(jsonObject.optString("BLFlag"));
			 // 是否实时查询
			 setSynFlag(jsonObject.optString("SynFlag"));
			 // 记录明细数量
			 setiSeqno(jsonObject.optString("PackageID"));
			 // 账号类型
			 setReqReserved3(jsonObject.optString("ReqReserved3"));
			 // 主账号
			 setMainAcctNo(jsonObject.optString("MainAcctNo"));
			 // 币种
			 setCurrType(jsonObject.optString("CurrType"));
			 // 账号顺序号
			 setAcctSeq(jsonObject.optString("AcctSeq"));
		} catch (Exception e) {
			// An exception here is only printed, so the object is still built, with the fields set
			// before the failure filled and the rest left null.
			e.printStackTrace();
		}
	}
}

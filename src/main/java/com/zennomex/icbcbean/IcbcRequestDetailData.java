/*
 * Carries the fields of a transaction detail query, copied from a JSON object by the constructor,
 * for IcbcRequestDetailXML to write into the pub and in elements. Every value is a String read
 * with optString, so absent keys become "" and dates and amounts are passed on unchecked. Url,
 * Version, GroupCIS and PackageID copy the form-level inputs, and the XML builder reads none of
 * them. GroupCIS and PackageID are also copied into CIS and fSeqno, which the builder does write.
 */
package com.zennomex.icbcbean;

import net.sf.json.JSONObject;

/**
 * Mutable bean in which the constructor is the only code that reads JSON; the setters can
 * overwrite any value afterwards.
 */
public class IcbcRequestDetailData {

	/**
	 * Copied from the Url key, but IcbcMainService opens its connection with Url taken from the
	 * JSON itself, not from this field.
	 */
	private String url;
	
	/** 版本 */
	private String Version;
	
	/**
	 * Read from the same key as CIS, so the two hold equal values after construction unless a
	 * setter changes one of them.
	 */
	private String GroupCIS;
	
	/**
	 * Read from the same key as fSeqno, so the two start out equal.
	 */
	private String PackageID;
	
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
	
	/** 查询账号 */
	private String AccNo;
	
	/** 起始日期 */
	private String BeginDate;
	
	/** 结束日期 */
	private String EndDate;
	
	/** 最小金额 */
	private String MinAmt;
	
	/** 最大金额 */
	private String MaxAmt;
	
	/** 银行类型 */
	private String BankType;
	
	/** 上下笔标识 */
	private String NextTag;
	
	/** 币种 */
	private String CurrType;
	
	/** 合同号 */
	private String DueBillNo;
	
	/** 账号顺序号 */
	private String AcctSeq;
	
	/** 补登标志 */
	private String ComplementFlag;
	
	/** 卡主账号 */
	private String CardAccNoDef;
	
	/** 以时间查询方式 */
	private String DesByTime;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getGroupCIS() {
		return GroupCIS;
	}

	public void setGroupCIS(String groupCIS) {
		GroupCIS = groupCIS;
	}

	public String getPackageID() {
		return PackageID;
	}

	public void setPackageID(String packageID) {
		PackageID = packageID;
	}

	public String getAccNo() {
		return AccNo;
	}

	public void setAccNo(String accNo) {
		AccNo = accNo;
	}

	/**
	 * Dates are plain text and go into the in element without any format check or ordering check
	 * against EndDate.
	 */
	public String getBeginDate() {
		return BeginDate;
	}

	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	/**
	 * Amount bounds stay strings; MinAmt is never compared with MaxAmt or parsed as a number here.
	 */
	public String getMinAmt() {
		return MinAmt;
	}

	public void setMinAmt(String minAmt) {
		MinAmt = minAmt;
	}

	public String getMaxAmt() {
		return MaxAmt;
	}

	public void setMaxAmt(String maxAmt) {
		MaxAmt = maxAmt;
	}

	public String getBankType() {
		return BankType;
	}

	public void setBankType(String bankType) {
		BankType = bankType;
	}

	/**
	 * Written verbatim as NextTag in the in element; an absent key gives "".
	 */
	public String getNextTag() {
		return NextTag;
	}

	public void setNextTag(String nextTag) {
		NextTag = nextTag;
	}

	public String getCurrType() {
		return CurrType;
	}

	public void setCurrType(String currType) {
		CurrType = currType;
	}

	public String getDueBillNo() {
		return DueBillNo;
	}

	public void setDueBillNo(String dueBillNo) {
		DueBillNo = dueBillNo;
	}

	public String getAcctSeq() {
		return AcctSeq;
	}

	public void setAcctSeq(String acctSeq) {
		AcctSeq = acctSeq;
	}

	public String getComplementFlag() {
		return ComplementFlag;
	}

	public void setComplementFlag(String complementFlag) {
		ComplementFlag = complementFlag;
	}

	public String getCardAccNoDef() {
		return CardAccNoDef;
	}

	public void setCardAccNoDef(String cardAccNoDef) {
		CardAccNoDef = cardAccNoDef;
	}

	/**
	 * DesByTime is the last element the builder writes inside in, before it closes that element.
	 */
	public String getDesByTime() {
		return DesByTime;
	}

	public void setDesByTime(String desByTime) {
		DesByTime = desByTime;
	}

	/**
	 * The pub getters below are filled from the same keys as in IcbcRequestBalanceData, so both
	 * builders write identical pub contents for the same input.
	 */
	public String getTransCode() {
		return TransCode;
	}

	public String getCIS() {
		return CIS;
	}

	public String getBankCode() {
		return BankCode;
	}

	public String getID() {
		return ID;
	}

	public String getTranDate() {
		return TranDate;
	}

	public String getTranTime() {
		return TranTime;
	}

	public String getfSeqno() {
		return fSeqno;
	}

	public void setTransCode(String transCode) {
		TransCode = transCode;
	}

	public void setCIS(String CIS) {
		this.CIS = CIS;
	}

	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setTranDate(String tranDate) {
		TranDate = tranDate;
	}

	public void setTranTime(String tranTime) {
		TranTime = tranTime;
	}

	public void setfSeqno(String fSeqno) {
		this.fSeqno = fSeqno;
	}

	/**
	 * Reads each key once with optString, so a missing key sets "" and never throws; extra keys in
	 * the input are ignored.
	 */
	public IcbcRequestDetailData(JSONObject jsonObject){
		try {
			// 请求路径
			setUrl(jsonObject.optString("Url"));
			// 版本
			setVersion(jsonObject.optString("Version"));
			// 外部集团系统流水号
			setPackageID(jsonObject.optString("PackageID"));
			// 集团客户编号
			setGroupCIS(jsonObject.optString("GroupCIS"));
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
			// 查询账号
			setAccNo(jsonObject.optString("AccNo"));
			// 起始日期
			setBeginDate(jsonObject.optString("BeginDate"));
			// 结束日期
			setEndDate(jsonObject.optString("EndDate"));
			// 最小金额
			setMinAmt(jsonObject.optString("MinAmt"));
			// 最大金额
			setMaxAmt(jsonObject.optString("MaxAmt"));
			// 银行类型
			setBankType(jsonObject.optString("BankType"));
			// 上下笔标识
			setNextTag(jsonObject.optString("NextTag"));
			// 币种
			setCurrType(jsonObject.optString("CurrType"));
			// 合同号
			setDueBillNo(jsonObject.optString("DueBillNo"));
			// 账号顺序号
			setAcctSeq(jsonObject.optString("AcctSeq"));
			// 补登标志
			setComplementFlag(jsonObject.optString("ComplementFlag"));
			// 卡主账号
			setCardAccNoDef(jsonObject.optString("CardAccNoDef"));
			// 以时间查询方式
			setDesByTime(jsonObject.optString("DesByTime"));
			
		} catch (Exception e) {
			// A failure is only printed, leaving any field not yet set as null, and the
			// half-filled object is still returned to the caller.
			e.printStackTrace();
		}
	}
}

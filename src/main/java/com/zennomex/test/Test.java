/*
 * Builds a JSON request for an account query with a date range and an amount range, then hands it
 * to IcbcMainService. The service is only called when SERVICE_NAME is DETAIL_QUERY or
 * BALANCE_QUERY.
 */
package com.zennomex.test;

import com.zennomex.icbc.IcbcMainService;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONObject;

public class Test {
    public static void main(String[] args) throws Exception {
        JSONObject json = new JSONObject();
        json.put("Url", "http://localhost:448/servlet/ICBCCMPAPIReqServlet");
        json.put("PackageID", "201904010000007");
        json.put("Version", "0.0.1.0");
        json.put("GroupCIS", "020000459999AAA");
        json.put("TransCode", "QACCBAL");//交易码：余额查询
        json.put("BankCode", "102");//银行代码
        json.put("ID", "test20181229.y.0200");
        json.put("TranDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));//交易日期，长度8
        // HH is the 24-hour clock, so 2:30:05.123 PM formats as 143005123, which gives the nine
        // characters.
        json.put("TranTime", new SimpleDateFormat("HHmmssSSS").format(new Date()));//交易时间，长度9
        json.put("AccNo", "0200000609027330386");//帐号
        json.put("BeginDate", "20190315");//起始日期
        json.put("EndDate", "20190401");//截止日期
        json.put("MinAmt", "0");//最小金额
        json.put("MaxAmt", "999999999999");//最大金额
        json.put("TotalNum", "1");
        json.put("SERVICE_NAME", "BALANCE_QUERY");//BALANCE_QUERY,DETAIL_QUERY

        // Both branches make the same call, so any other SERVICE_NAME value skips the service.
        if (json.optString("SERVICE_NAME").equals("DETAIL_QUERY")) {
            new IcbcMainService().IcbcMainService(json);
        } else if (json.optString("SERVICE_NAME").equals("BALANCE_QUERY")) {
            new IcbcMainService().IcbcMainService(json);
        }
    }
}

/*
 * Runs one query against a remote HTTP endpoint: SERVICE_NAME picks either a detail request or a
 * balance request, and the matching data bean and XML builder turn the input JSON into a GBK
 * request document. That XML is URL-encoded into a form body, together with header fields taken
 * straight from the input, and POSTed to the Url field. The reply is treated as Base64 text
 * wrapping XML, which XMLSerializer turns into JSON. A bad service name or a failed exchange
 * yields a JSONObject with status "F" instead of an exception.
 */
package com.zennomex.icbc;

import com.zennomex.icbcbean.IcbcRequestBalanceData;
import com.zennomex.icbcbean.IcbcRequestBalanceXML;
import com.zennomex.icbcbean.IcbcRequestDetailData;
import com.zennomex.icbcbean.IcbcRequestDetailXML;
import com.zennomex.utils.Base64Decode;
import com.zennomex.utils.createXML;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import net.sf.json.JSON;
import net.sf.json.JSONObject;
import net.sf.json.xml.XMLSerializer;

	/**
	 * 工商银行
	 */
	public class IcbcMainService {
		/**
		 * 主程序
		 * 
		 * @param obj 请求参数
		 * @throws Exception
		 */
		public JSONObject IcbcMainService(Object obj) throws Exception {

			// Every later value is read from this object with optString, which gives an empty
			// string for a missing key, so absent inputs reach the XML and the form body as empty
			// text.
			JSONObject jsonObject = JSONObject.fromObject(obj);
			// 创建XML模板用于数据封装
			createXML cXML = new createXML("GBK");
			String xml = "";
			// Only the input is upper-cased, so "detail_query" matches as well; a missing
			// SERVICE_NAME becomes "" and falls to the else branch.
			if (jsonObject.optString("SERVICE_NAME").toUpperCase()
					.equals("DETAIL_QUERY")) {// 交易明细查询
				IcbcRequestDetailData data = new IcbcRequestDetailData(jsonObject);
				// The builder fills the cXML instance created above and returns it, so toString
				// here yields the whole request document.
				xml = IcbcRequestDetailXML.requestXML(cXML, data).toString();//拼接请求参数的xml形式的文件
      
			} else if (jsonObject.optString("SERVICE_NAME").toUpperCase()
					.equals("BALANCE_QUERY")) {// 余额查询
				IcbcRequestBalanceData data = new IcbcRequestBalanceData(jsonObject);
				xml = IcbcRequestBalanceXML.requestXML(cXML, data).toString();
			}

			else {// 不存在接口服务名
				// Returns before any connection is opened, so nothing is sent for an unknown
				// service.
				return JSONObject.fromObject("{\"status\":\"F\",\"message\":\"接口服务名不存在，请检查！\"}");
			}
			BufferedReader reader = null;
			try {
				// -------------数据请求交易------------------------
				String strMessage = "";
				StringBuffer buffer = new StringBuffer();        //用于装载接收数据
				String url = jsonObject.optString("Url");//请求路径
				URL uploadServlet = new URL(url);
    
				HttpURLConnection servletConnection = (HttpURLConnection) uploadServlet
						.openConnection();                        //建立连接服务器的连接对象
				servletConnection.setRequestMethod("POST");
				servletConnection.setRequestProperty("Content-type",
						"application/x-www-form-urlencoded");//表示从客户端传过来的参数默认以普通的http请求的格式来表示
				// Output must be enabled before getOutputStream can send the POST body.
				servletConnection.setDoOutput(true);
				servletConnection.setDoInput(true);
				servletConnection.setAllowUserInteraction(true);

				StringBuffer sendData = new StringBuffer();
				sendData.append("Version=" + jsonObject.optString("Version"));
				sendData.append("&TransCode="+ jsonObject.optString("TransCode"));
				sendData.append("&BankCode=" + jsonObject.optString("BankCode"));
				sendData.append("&GroupCIS="+ jsonObject.optString("GroupCIS"));
				sendData.append("&ID=" + jsonObject.optString("ID"));
				sendData.append("&PackageID="+ jsonObject.optString("PackageID"));
				sendData.append("&reqData=");
				// Only reqData is URL-encoded, and in GBK to match the builder's charset, while
				// the header fields above are appended as given; for example "<CMS>" becomes
				// "%3CCMS%3E".
				sendData.append(URLEncoder.encode(xml, "GBK"));
				OutputStream output = servletConnection.getOutputStream();
				output.write(sendData.toString().getBytes());//将之前拼接好的请求参数放进去
				output.flush();
				output.close();
				// Reading the response is what completes the exchange; an HTTP error status or a
				// connection failure throws here and lands in the catch block.
				InputStream inputStream = servletConnection.getInputStream();//建立了输入流
				reader = new BufferedReader(new InputStreamReader(inputStream));
				// 取回反馈值
				while ((strMessage = reader.readLine()) != null) {//一次读取一行
					buffer.append(strMessage);
				}
				 // Lines were joined without separators, and every "reqData=" is removed, so a
				 // reply of "reqData=ABC" leaves "ABC" for decoding.
				 String res = buffer.toString().replace("reqData=", "");
				 
			// -------------交易结束，解析返回的XML数据------------------
		
				XMLSerializer xmlSerializer = new XMLSerializer();// 返回json对象
				// The decoded text must be well-formed XML, or the serializer throws and the
				// caller gets status "F".
				JSON json = xmlSerializer.read(Base64Decode
						.getstrFromBASE64(res));
				String responseXML = Base64Decode.getstrFromBASE64(res);
		
				JSONObject resultObj = new JSONObject();//生成json对象
				resultObj.put("status", "S");
				resultObj.put("result", json.toString());//接收的response信息
				resultObj.put("sentXML", xml);
				resultObj.put("responseXML", responseXML); 
				System.out.println(resultObj.toString());
				return resultObj;
			} catch (Exception e) {
				System.out.println(e.getMessage());
				JSONObject resultObj = new JSONObject();
				resultObj.put("status", "F");
				resultObj.put("message", "工行系统连接失败，请联系管理员！");
				resultObj.put("sentXML", xml);
				return resultObj;
			} finally {
				// reader stays null when the failure comes before the response stream is opened,
				// so a reader is closed only if one was created.
				if (reader != null) {
					reader.close();
				}
			}

		}

	}

/*
 * Runs IcbcMainService against a local HTTP server that is started once for the class; each test
 * builds a request whose Url points at a chosen port and then checks the returned status and
 * message, the sent and response XML text, and the parsed result.eb.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zennomex.icbc.IcbcMainService;

import java.net.ServerSocket;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * IcbcMainService 经 stubs/ 里的 NC 替身（stubs/accounts.txt 的数据）作答
 */
public class IcbcMainServiceTest {

	private static HttpServer nc;

	@BeforeClass
	public static void startNc() throws Exception {
		// Port 0 lets the system pick a free port, and every test reads it back through
		// nc.getAddress().getPort().
		nc = NcClientStub.start(0);
	}

	@AfterClass
	public static void stopNc() {
		// A delay of 0 stops the server without waiting for open exchanges to finish.
		nc.stop(0);
	}

	/**
	 * Only SERVICE_NAME, TransCode and the port differ between tests; the date range 20190315 to
	 * 20190401 and the MinAmt of 10000 are what the detail test's expected lines depend on.
	 */
	private static JSONObject request(String serviceName, String transCode, int port) {
		JSONObject json = new JSONObject();
		json.put("Url", "http://localhost:" + port + "/servlet/ICBCCMPAPIReqServlet");
		json.put("PackageID", "201904010000007");
		json.put("Version", "0.0.1.0");
		json.put("GroupCIS", "020000459999AAA");
		json.put("TransCode", transCode);
		json.put("BankCode", "102");
		json.put("ID", "test20181229.y.0200");
		json.put("TranDate", "20190402");
		json.put("TranTime", "101010000");
		json.put("AccNo", "0200000609027330386");
		json.put("BeginDate", "20190315");
		json.put("EndDate", "20190401");
		json.put("MinAmt", "10000");
		json.put("MaxAmt", "999999999999");
		json.put("TotalNum", "1");
		json.put("SERVICE_NAME", serviceName);
		return json;
	}

	private static JSONObject eb(JSONObject res) {
		JSONObject eb = res.getJSONObject("result").getJSONObject("eb");
		assertEquals("0", eb.getJSONObject("pub").getString("RetCode"));
		// 回复报文是GBK编码
		assertEquals("交易成功", eb.getJSONObject("pub").getString("RetMsg"));
		return eb;
	}

	@Test
	public void balanceQuery() throws Exception {
		JSONObject res = new IcbcMainService().IcbcMainService(request("BALANCE_QUERY", "QACCBAL", nc.getAddress().getPort()));
		assertEquals("S", res.getString("status"));
		// The rd in the sent XML is expected to carry the PackageID value as its iSeqno, followed
		// by the AccNo.
		assertTrue(res.getString("sentXML").contains("<rd><iSeqno>201904010000007</iSeqno><AccNo>0200000609027330386</AccNo>"));
		JSONObject rd = eb(res).getJSONObject("out").getJSONObject("rd");
		// 10000000 - 2500000 + 1250050 - 8800 + 300000
		assertEquals("9041250", rd.getString("Balance"));
		assertTrue(res.getString("responseXML").contains("<Balance>9041250</Balance>"));
	}

	@Test
	public void detailQueryReturnsOnlyLinesInRange() throws Exception {
		JSONObject res = new IcbcMainService().IcbcMainService(request("detail_query", "QHISD", nc.getAddress().getPort()));
		assertEquals("S", res.getString("status"));
		assertTrue(res.getString("sentXML").contains("<BeginDate>20190315</BeginDate><EndDate>20190401</EndDate>"));
		// 日期内的 -8800 低于最小金额，区间外的两笔不返回
		// XMLSerializer 把多个 rd 读成 out 数组
		JSONArray rds = eb(res).getJSONArray("out");
		assertEquals(2, rds.size());
		assertEquals("20190315", rds.getJSONObject(0).getString("Date"));
		assertEquals("2500000", rds.getJSONObject(0).getString("Amount"));
		assertEquals("20190320", rds.getJSONObject(1).getString("Date"));
	}

	@Test
	public void unknownServiceName() throws Exception {
		// TransCode is valid here, so the failure comes from the service name alone.
		JSONObject res = new IcbcMainService().IcbcMainService(request("TRANSFER", "QACCBAL", nc.getAddress().getPort()));
		assertEquals("F", res.getString("status"));
		assertEquals("接口服务名不存在，请检查！", res.getString("message"));
	}

	@Test
	public void unreachableNc() throws Exception {
		int port;
		// Binding to port 0 and closing the socket at the end of the try leaves a port that
		// nothing listens on, so the connection fails; the sentXML check shows that the request
		// XML is still returned on that failure.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		JSONObject res = new IcbcMainService().IcbcMainService(request("BALANCE_QUERY", "QACCBAL", port));
		assertEquals("F", res.getString("status"));
		assertEquals("工行系统连接失败，请联系管理员！", res.getString("message"));
		assertTrue(res.getString("sentXML").contains("<TransCode>QACCBAL</TransCode>"));
	}
}

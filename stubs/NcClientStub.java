/*
 * 银行 NC 客户端的替身（stand-in），只用于本地开发和测试，不是银行的程序。
 * 在 http://localhost:端口/servlet/ICBCCMPAPIReqServlet 上接收 IcbcMainService 发来的表单，
 * 解析 reqData 里的 CMS 报文，按 stubs/accounts.txt 的交易数据作答：
 * QACCBAL 余额查询、QHISD 交易明细查询；返回 reqData= 加上 GBK 编码回复报文的 BASE64。
 * 启动（在项目根目录）：java stubs/NcClientStub.java [端口，默认448]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NcClientStub {

	/** 交易数据文件，相对项目根目录 */
	static final String DATA_FILE = "stubs/accounts.txt";

	public static void main(String[] args) throws Exception {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 448);
		System.out.println("NC 替身已启动: http://localhost:" + server.getAddress().getPort()
				+ "/servlet/ICBCCMPAPIReqServlet");
	}

	/** 在本机回环地址的端口上启动，端口为0时由系统选择 */
	static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/servlet/ICBCCMPAPIReqServlet", NcClientStub::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange exchange) throws java.io.IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			Map<String, byte[]> form = readForm(exchange.getRequestBody());
			Document req = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(form.get("reqData")));
			byte[] body = ("reqData=" + Base64.getEncoder().encodeToString(answer(req))).getBytes(StandardCharsets.US_ASCII);
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	/** 读表单，值按%编码还原为原始字节（报文的编码由其XML声明决定） */
	static Map<String, byte[]> readForm(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		Map<String, byte[]> form = new HashMap<String, byte[]>();
		for (String pair : new String(buf.toByteArray(), StandardCharsets.ISO_8859_1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "ISO-8859-1")
						.getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		return form;
	}

	/** 按交易码作答，返回GBK编码的回复报文 */
	static byte[] answer(Document req) throws Exception {
		Element reqEb = child(req.getDocumentElement(), "eb");
		Element reqPub = child(reqEb, "pub");
		Element reqIn = child(reqEb, "in");
		String transCode = text(reqPub, "TransCode");

		Document rep = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element eb = add(add(rep, rep, "CMS"), rep, "eb");
		Element pub = add(eb, rep, "pub");
		for (String name : new String[] { "TransCode", "CIS", "BankCode", "ID", "TranDate", "TranTime", "fSeqno" }) {
			add(pub, rep, name).setTextContent(text(reqPub, name));
		}
		Element out = rep.createElement("out");
		String error = null;
		List<String[]> lines = readData();
		if ("QACCBAL".equals(transCode)) {// 余额查询
			NodeList rds = reqIn.getElementsByTagName("rd");
			for (int i = 0; i < rds.getLength(); i++) {
				Element rd = (Element) rds.item(i);
				String accNo = text(rd, "AccNo");
				List<String[]> acc = linesOf(lines, accNo);
				if (acc.isEmpty()) {
					error = "账号不存在: " + accNo;
					break;
				}
				long balance = 0;
				for (String[] l : acc) {
					balance += Long.parseLong(l[4]);
				}
				Element o = add(out, rep, "rd");
				add(o, rep, "iSeqno").setTextContent(text(rd, "iSeqno"));
				add(o, rep, "AccNo").setTextContent(accNo);
				add(o, rep, "CurrType").setTextContent(acc.get(0)[1]);
				add(o, rep, "Balance").setTextContent(String.valueOf(balance));
			}
		} else if ("QHISD".equals(transCode)) {// 交易明细查询
			String accNo = text(reqIn, "AccNo");
			List<String[]> acc = linesOf(lines, accNo);
			if (acc.isEmpty()) {
				error = "账号不存在: " + accNo;
			}
			String begin = text(reqIn, "BeginDate"), end = text(reqIn, "EndDate");
			String min = text(reqIn, "MinAmt"), max = text(reqIn, "MaxAmt");
			for (String[] l : acc) {
				long amount = Math.abs(Long.parseLong(l[4]));
				if ((begin.isEmpty() || l[2].compareTo(begin) >= 0) && (end.isEmpty() || l[2].compareTo(end) <= 0)
						&& (min.isEmpty() || amount >= Long.parseLong(min))
						&& (max.isEmpty() || amount <= Long.parseLong(max))) {
					Element o = add(out, rep, "rd");
					add(o, rep, "Date").setTextContent(l[2]);
					add(o, rep, "Time").setTextContent(l[3]);
					add(o, rep, "Drcrf").setTextContent(l[4].startsWith("-") ? "1" : "2");// 1借 2贷
					add(o, rep, "Amount").setTextContent(String.valueOf(amount));
					add(o, rep, "Summary").setTextContent(l[5]);
				}
			}
		} else {
			error = "不支持的交易码: " + transCode;
		}
		add(pub, rep, "RetCode").setTextContent(error == null ? "0" : "1");
		add(pub, rep, "RetMsg").setTextContent(error == null ? "交易成功" : error);
		if (error == null) {
			eb.appendChild(out);
		}

		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "GBK");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		t.transform(new DOMSource(rep), new StreamResult(bytes));
		return bytes.toByteArray();
	}

	/** 交易数据：账号,币种,日期,时间,金额(分),摘要 */
	static List<String[]> readData() throws Exception {
		List<String[]> lines = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				lines.add(line.split(",", 6));
			}
		}
		return lines;
	}

	static List<String[]> linesOf(List<String[]> lines, String accNo) {
		List<String[]> acc = new ArrayList<String[]>();
		for (String[] l : lines) {
			if (l[0].equals(accNo)) {
				acc.add(l);
			}
		}
		return acc;
	}

	static Element child(Element parent, String name) {
		return (Element) parent.getElementsByTagName(name).item(0);
	}

	static String text(Element parent, String name) {
		Element e = child(parent, name);
		return e == null ? "" : e.getTextContent().trim();
	}

	static Element add(org.w3c.dom.Node parent, Document doc, String name) {
		return (Element) parent.appendChild(doc.createElement(name));
	}
}

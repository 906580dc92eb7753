/*
 * Builds XML text in a StringBuilder: createTag pushes each opened name on a stack and
 * closeLastTag pops it to write the matching end tag, so opens and closes must nest; toString puts
 * a declaration naming the encoding in front but closes nothing left open.
 */
package com.zennomex.utils;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 拼接XML报文
 */
public class createXML {

	/** 文档编码 */
	private String encoding;

	/** 文档内容 */
	private StringBuilder body = new StringBuilder();

	/** 已打开未关闭的节点 */
	private Deque<String> openTags = new ArrayDeque<String>();

	public createXML(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * 在当前节点内打开一个节点
	 * 
	 * @param name 节点名
	 */
	public void createTag(String name) {
		body.append('<').append(name).append('>');
		openTags.push(name);
	}

	/**
	 * 在当前节点内写一个带文本的节点
	 * 
	 * @param name 节点名
	 * @param text 文本
	 */
	public void createTextTag(String name, String text) {
		body.append('<').append(name).append('>').append(escape(text))
				.append("</").append(name).append('>');
	}

	/**
	 * 关闭最后打开的节点
	 */
	public void closeLastTag() {
		body.append("</").append(openTags.pop()).append('>');
	}

	/** 转义文本中的特殊字符 */
	private static String escape(String text) {
		// "&" is replaced first so that the "&" of the entities added afterwards is not escaped
		// again; a null text throws NullPointerException.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toString() {
		return "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>" + body;
	}
}

package com.baidu.kirin;

/** Plain stand-in for the analytics service's update agent: it does nothing. */
public class StatUpdateAgent {
	public static void setTestMode() {
	}
}

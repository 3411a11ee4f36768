/*
 * Stateless string checks behind a shared instance; each returns false for null instead of
 * throwing.
 */
package com.selvirel.lrdj.core.util;

/**
 * 输入校验
 */
public class InputValidation
{
	private static InputValidation inputValidation = new InputValidation();

	public static InputValidation getInstance() {
		return inputValidation;
	}

	/**
	 * 长度正好为 length
	 */
	public Boolean inputLengthVal(String str, int length) {
		return str != null && str.length() == length;
	}

	/**
	 * 不为空
	 */
	public Boolean inputNullVal(String str) {
		return str != null && !"".equals(str);
	}

	/**
	 * 两次输入一致
	 */
	public Boolean inputEqualsVal(String str, String again) {
		// again may be null, and equals then gives false; only str must be non-null.
		return str != null && str.equals(again);
	}
}

/*
 * Formats a millisecond duration.
 */
package com.selvirel.lrdj.core.util;

/**
 * 字符串工具
 */
public class StringUtils
{
	/**
	 * 毫秒转为播放时间，例如 65000 为 "01:05"，一小时起为 "01:00:05"
	 */
	public static String generateTime(long time) {
		// Integer division drops leftover milliseconds, so 65999 still gives 01:05; hours are not
		// wrapped, so 90000000 ms gives 25:00:00.
		long totalSeconds = time / 1000;
		long seconds = totalSeconds % 60;
		long minutes = (totalSeconds / 60) % 60;
		long hours = totalSeconds / 3600;
		if (hours > 0) {
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format("%02d:%02d", minutes, seconds);
	}
}

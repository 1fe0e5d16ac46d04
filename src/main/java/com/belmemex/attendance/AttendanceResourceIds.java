/*
 * Holds one resource identifier constant, assigned once in a static initializer.
 */
package com.belmemex.attendance;

public final class AttendanceResourceIds {
	public static final int attendanceResId;
	static {
		attendanceResId = 2131886220;
	}
}

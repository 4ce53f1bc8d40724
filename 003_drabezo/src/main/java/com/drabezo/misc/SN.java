/*
 * Prints the value returned by Security.getDriveSN to standard output.
 */
package com.drabezo.misc;

import com.drabezo.Security;

public class SN {

	public static void main(String[] args) {
		System.out.println(Security.getDriveSN());
	}

}

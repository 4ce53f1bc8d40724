package com.drabezo.util;

import com.drabezo.Security;

public class SN {

	/** prints the drive serial number */
	public static void main(String[] args) {
		// Prints only what Security.getDriveSN returns.
		System.out.println(Security.getDriveSN());
	}

}

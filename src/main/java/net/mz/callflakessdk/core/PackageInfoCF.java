/*
 * Holds one registry entry as strings, parsed from the space-separated "date eula receiver" form
 * and printed back in that form.
 */
package net.mz.callflakessdk.core;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class PackageInfoCF {
	public String packageName;
	public String installationDate;
	public String isEulaEnabled;
	public String isReceiverEnabled;
	
	/**
	 * Tokens are read in order. When the string is short or empty, the missing fields become "0",
	 * "false" and "false", and extra tokens are ignored. This constructor leaves packageName null.
	 */
	public PackageInfoCF(String fullPackageInfo) {
		StringTokenizer st = new StringTokenizer(fullPackageInfo);
		try {
			installationDate = st.nextToken();
			isEulaEnabled = st.nextToken();
			isReceiverEnabled = st.nextToken();
		} catch (NoSuchElementException e) {
			if (installationDate == null)
				installationDate = "0";
			if (isEulaEnabled == null)
				isEulaEnabled = "false";
			if (isReceiverEnabled == null)
				isReceiverEnabled = "false";			
		}		
	}
	
	public PackageInfoCF() {
	}

	@Override
	public String toString() {
		return packageName + " " + toStringNoPackageName();
	}

	public String toStringNoPackageName() {
		return installationDate + " " + isEulaEnabled + " " + isReceiverEnabled;
	}
}

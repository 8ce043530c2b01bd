/*
 * Checked exception pairing an int error code with a message; getMessage prefixes the code, so 5
 * and "timeout" give "errorCode = 5 timeout".
 */
package com.android.toplist.io.exception;

public class RemoteException extends Exception {
	private static final long serialVersionUID = -1460894893738016580L;
	
	private int mErrorCode;
	
	public RemoteException(int errorCode, String message) {
		super(message);
		mErrorCode = errorCode;
	}
	
	public int getErrorCode() {
		return mErrorCode;
	}
	
	@Override
	public String getMessage() {
		return "errorCode = " + mErrorCode + " " + super.getMessage();
	}

}

// Stands in for the app store's billing service, which is not rebuilt here: the outcome of a
// billing call.
package de.ralvavia.lookji.ast.util;

/**
 * Keeps a success flag, not a response code.
 */
public class IabResult {
	private final boolean mSuccess;
	private final String mMessage;

	public IabResult(boolean success, String message) {
		mSuccess = success;
		mMessage = message;
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	public boolean isFailure() {
		return !mSuccess;
	}

	@Override
	public String toString() {
		return "IabResult: " + (mSuccess ? "success, " : "failure, ") + mMessage;
	}
}

// Stands in for the app store's billing service, which is not rebuilt here: one bought pack.
// The billing stand-in never creates one; only a test does.
package de.ralvavia.lookji.ast.util;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}

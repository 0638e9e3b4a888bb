// Stands in for the app store's billing service, which is not rebuilt here: the packs a user
// owns. The billing stand-in always hands over an empty one; only a test that builds its own
// Inventory and adds a Purchase to it has a pack owned.
package de.ralvavia.lookji.ast.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private final Set<String> mSkus = new HashSet<String>();

	/**
	 * Keeps only the SKU, so no Purchase can be read back.
	 */
	public void addPurchase(Purchase purchase) {
		mSkus.add(purchase.getSku());
	}

	public boolean hasPurchase(String sku) {
		return mSkus.contains(sku);
	}
}

/*
 * Holds static arrays of icon columns and camera image data, so every class in the package shares
 * one copy of the values last stored there.
 */
package de.ralvavia.lookji.ast;

class dataFieldsIcons {
	public static int[] zPK, zOpt, zParent, zDate,
			zEnt, zOrderNumber, zChildCount, zIsDefaultIcon,
			zInAppPurchase, zColorIndex, zTotalChildcount, zType;
	public static int[] zChildIcon, z1ChildIcon, z1Parent;
	public static String[] zParentID, CamImageDescription, CamImageParent;
	public static String lastRequest;
	public static String[] zID, zFileName;
	public static int[] CamImageID;
	static String[] resultzID;
	static int[] resultNumberChildren;
	public static int[] zIsTemporarilyCreated;
	public static int[] zDate1;
}

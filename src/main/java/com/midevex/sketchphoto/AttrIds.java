/*
 * Holds static int arrays of attribute ids, grouped the way a styled-attributes lookup takes them.
 * Every id is a raw literal except one platform attribute.
 */
package com.midevex.sketchphoto;

/**
 * Attribute resource id arrays.
 */

public final class AttrIds {

	public static final int[] attrIdsOne = { 2130771968, 2130771969,
			2130771970 };

	public static final int[] attrIdsTwo = { 2130771971, 2130771972,
			2130771973 };

	/**
	 * Sixteen ids, continuing the run of consecutive literals from the two arrays above.
	 */
	public static final int[] attrIdsThree = { 2130771974, 2130771975,
			2130771976, 2130771977, 2130771978, 2130771979, 2130771980,
			2130771981, 2130771982, 2130771983, 2130771984, 2130771985,
			2130771986, 2130771987, 2130771988, 2130771989 };

	/**
	 * Unlike the other arrays, this one names its only attribute through the platform constant
	 * rather than a literal.
	 */
	public static final int[] galleryItemBackgroundAttrs = { android.R.attr.galleryItemBackground };

	public static final int[] attrIdsFive = { 2130771990, 2130771991,
			2130771992, 2130771993 };

	public static final int[] attrIdsSix = { 2130771994, 2130771995,
			2130771996, 2130771997, 2130771998, 2130771999, 2130772000,
			2130772001, 2130772002, 2130772003, 2130772004 };
}
